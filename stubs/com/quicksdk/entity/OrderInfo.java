/*
 * Keeps set order fields in an insertion-ordered map; getCpOrderID gives null until set.
 */
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the QuickSDK order: holds what is set and prints its fields. */
public class OrderInfo {

    private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    public String getCpOrderID() { return (String) fields.get("cpOrderID"); }
    public void setCpOrderID(String id) { fields.put("cpOrderID", id); }
    public void setGoodsName(String name) { fields.put("goodsName", name); }
    public void setCount(int count) { fields.put("count", count); }
    public void setAmount(int amount) { fields.put("amount", amount); }
    public void setGoodsID(String id) { fields.put("goodsID", id); }
    public void setExtrasParams(String extras) { fields.put("extrasParams", extras); }

    @Override
    public String toString() {
        return "OrderInfo" + fields;
    }
}

/*
 * Filters ShadowLog's records to the given tags, keeping log order across tags, so calls to
 * different sides compare as one sequence; no tags give an empty list.
 */
package com.fy.jzdxc.an;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** The messages logged under the given tags, in order. */
final class Logged {

    static List<String> messages(String... tags) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Arrays.asList(tags).contains(item.tag)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }
}

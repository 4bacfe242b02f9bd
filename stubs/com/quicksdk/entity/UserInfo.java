package com.quicksdk.entity;

/** Stand-in for the QuickSDK signed-in user: holds what is set. */
public class UserInfo {

    private String token;
    private String uid;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }

    public String getUID() { return uid; }
    public void setUID(String uid) { this.uid = uid; }
}

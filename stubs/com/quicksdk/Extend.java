package com.quicksdk;

/** Stand-in for the QuickSDK channel information: the channel id it holds, 0 until a test sets another. */
public class Extend {

    private static final Extend INSTANCE = new Extend();
    private int channelType;

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() { return channelType; }
    public void setChannelType(int type) { channelType = type; }
}

/*
 * Application whose startup is entirely QuickSdkApplication's own onCreate.
 */
package com.fy.jzdxc.an;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

package com.quicksdk;

import android.app.Application;

/** Stand-in for the QuickSDK service's application class: a plain Application. */
public class QuickSdkApplication extends Application {
}

package com.quicksdk.notifier;

/** Stand-in for the QuickSDK service's logout result callback. */
public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}

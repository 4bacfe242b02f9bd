package com.quicksdk.notifier;

/** Stand-in for the QuickSDK service's exit result callback. */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}

package com.quicksdk.notifier;

/** Stand-in for the QuickSDK service's init result callback. */
public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}

// Stand-in for the QuickSDK channel SDK (sign-in, billing and real-name are not rebuilt here).
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}

// Stand-in for the QuickSDK channel SDK (sign-in, billing and real-name are not rebuilt here).
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... params);

    void onFailed(Object... params);
}

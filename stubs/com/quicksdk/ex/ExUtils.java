// Stand-in for the QuickSDK channel SDK (sign-in, billing and real-name are not rebuilt here).
package com.quicksdk.ex;

import android.util.Log;

public class ExUtils {
    public static void printThrowableInfo(Throwable throwable) {
        Log.e("QuickSDK", "exception", throwable);
    }
}

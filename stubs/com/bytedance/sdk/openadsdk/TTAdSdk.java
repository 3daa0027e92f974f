// Stand-in for the Pangle/GroMore ad SDK (an ad service is not rebuilt here): plain, and it answers
// after the call returns, on the main thread, as the real one does.
// init takes the app's config; start answers success once an app id is set, else fail.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    public static final String TAG = "TTAdSdk";
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static boolean isStarted() {
        return started;
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i(TAG, "init " + adConfig.appId + " " + adConfig.appName);
    }

    public static void start(final Callback callback) {
        answer(() -> {
            if (config == null || config.appId == null || config.appId.isEmpty()) {
                callback.fail(4000, "no app id: call init first");
            } else {
                started = true;
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}

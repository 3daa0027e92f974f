/*
 * Initialises the ad SDK with the app id and name kept in JSNativeCommon, then starts it. start
 * answers through a callback. Only a success triggers the reward video load, while a failure is
 * just logged, so no ad is preloaded until a later load.
 */
package org.cocos2dx.javascript.gameAD;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.javascript.common.JSNativeCommon;
import org.cocos2dx.lib.Cocos2dxActivity;

/** Starts the GroMore/Pangle ad SDK and, once it has started, preloads the reward video. */
public class GMAdManagerHolder {
    private static final String TAG = "GMAdManagerHolder";

    public static void StartSDK() {
        // init runs first so that the configuration is in place when start is called.
        TTAdSdk.init(Cocos2dxActivity.getContext(), new TTAdConfig.Builder()
                .appId(JSNativeCommon.ttAdAppID)
                .appName(JSNativeCommon.ttAdAppName)
                .build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // InstantAppActivityTest looks for this exact message under this tag, so rewording
                // it breaks that test.
                Log.i(TAG, "ad SDK started");
                JSNativeCommon.LoadGMAD(null);
            }

            @Override
            public void fail(int code, String message) {
                Log.e(TAG, "ad SDK start failed: " + code + " " + message);
            }
        });
    }
}

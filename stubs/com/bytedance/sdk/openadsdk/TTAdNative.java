// Stand-in for the Pangle/GroMore ad SDK (an ad service is not rebuilt here): plain, and it answers
// after the call returns, on the main thread, as the real one does.
// Until the SDK has started, or for an empty ad unit id, a load answers onError; else
// onRewardVideoAdLoad and onRewardVideoCached.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        Log.i(TTAdSdk.TAG, "load " + adSlot);
        TTAdSdk.answer(() -> {
            if (!TTAdSdk.isStarted()) {
                listener.onError(4000, "the ad SDK has not started");
                return;
            }
            if (adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty()) {
                listener.onError(40006, "no ad unit id");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }
}

// Stand-in for the Pangle/GroMore ad SDK (an ad service is not rebuilt here): plain, and it answers
// after the call returns, on the main thread, as the real one does.
// Showing reports onAdShow, onVideoComplete, onRewardVerify, onRewardArrived and onAdClose; once
// the mediation manager has destroyed the ad, showing reports onVideoError.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;
    private final MediationManager mediationManager = new MediationManager();

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public static class MediationManager {
        private boolean destroyed;

        public boolean isReady() {
            return !destroyed;
        }

        public void destroy() {
            destroyed = true;
        }
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored here and no ad screen opens, whereas the real SDK shows the video
     * over the given activity.
     */
    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener shown = listener;
        TTAdSdk.answer(() -> {
            if (!mediationManager.isReady()) {
                shown.onVideoError();
                return;
            }
            shown.onAdShow();
            shown.onVideoComplete();
            shown.onRewardVerify(true, 1, "", 0, "");
            shown.onRewardArrived(true, 0, new Bundle());
            shown.onAdClose();
        });
    }
}

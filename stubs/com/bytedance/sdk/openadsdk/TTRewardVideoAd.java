// Stand-in for the Pangle / bytedance ad SDK (com.bytedance.sdk.openadsdk, not served), in which no ad
// ever fills ("no fill"): a reward video ad; never handed out, as no ad fills, so no reward is granted.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {

	void setRewardAdInteractionListener(RewardAdInteractionListener listener);

	void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customSceneName);

	interface RewardAdInteractionListener {
		void onAdShow();

		void onAdVideoBarClick();

		void onAdClose();

		void onVideoComplete();

		void onVideoError();

		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

		void onSkippedVideo();
	}
}

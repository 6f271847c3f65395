// Stand-in for the Pangle / bytedance ad SDK (com.bytedance.sdk.openadsdk, not served), in which no ad
// ever fills ("no fill"): the loader and its listeners (see NoFillAdNative).
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {

	void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

	void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

	void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

	interface SplashAdListener {
		void onError(int code, String message);

		void onTimeout();

		void onSplashAdLoad(TTSplashAd ad);
	}

	interface NativeExpressAdListener {
		void onError(int code, String message);

		void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
	}

	interface RewardVideoAdListener {
		void onError(int code, String message);

		void onRewardVideoAdLoad(TTRewardVideoAd ad);

		void onRewardVideoCached();
	}
}

// Stand-in for the Pangle / bytedance ad SDK (com.bytedance.sdk.openadsdk, not served), in which no ad
// ever fills ("no fill"): each load posts the listener's onError(20001, "no fill") to the main looper,
// as a real SDK answers later, so the splash goes on, no banner shows and no reward is granted.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class NoFillAdNative implements TTAdNative {

	static final int NO_FILL_CODE = 20001;
	static final String NO_FILL_MESSAGE = "no fill";

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
		mainHandler.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE));
	}

	@Override
	public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
		mainHandler.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE));
	}

	@Override
	public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
		mainHandler.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE));
	}
}

// Stand-in for the Pangle / bytedance ad SDK (com.bytedance.sdk.openadsdk, not served), in which no ad
// ever fills ("no fill"): the entry point; every ad load answers "no fill" (see NoFillAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

	private static final TTAdManager adManager = new TTAdManager();

	private TTAdSdk() {
	}

	public static TTAdManager init(Context context, TTAdConfig config) {
		return adManager;
	}

	public static TTAdManager getAdManager() {
		return adManager;
	}
}

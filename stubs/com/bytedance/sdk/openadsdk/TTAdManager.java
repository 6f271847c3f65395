// Stand-in for the Pangle / bytedance ad SDK (com.bytedance.sdk.openadsdk, not served), in which no ad
// ever fills ("no fill"): its ad natives answer every load with "no fill".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

	TTAdManager() {
	}

	public TTAdNative createAdNative(Context context) {
		return new NoFillAdNative();
	}
}

// Stand-in for the Pangle / bytedance ad SDK (com.bytedance.sdk.openadsdk, not served), in which no ad
// ever fills ("no fill"): its constants.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

	public static final int VERTICAL = 1;

	private TTAdConstant() {
	}

	public enum RitScenes {
		CUSTOMIZE_SCENES,
	}
}

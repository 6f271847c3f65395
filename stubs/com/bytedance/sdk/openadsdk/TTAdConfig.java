// Stand-in for the Pangle / bytedance ad SDK (com.bytedance.sdk.openadsdk, not served), in which no ad
// ever fills ("no fill"): the SDK configuration (its settings are not used).
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

	private TTAdConfig() {
	}

	public static class Builder {
		public Builder appId(String appId) {
			return this;
		}

		public Builder appName(String appName) {
			return this;
		}

		public Builder asyncInit(boolean asyncInit) {
			return this;
		}

		public Builder supportMultiProcess(boolean supportMultiProcess) {
			return this;
		}

		public TTAdConfig build() {
			return new TTAdConfig();
		}
	}
}

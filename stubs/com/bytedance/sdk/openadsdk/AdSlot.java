// Stand-in for the Pangle / bytedance ad SDK (com.bytedance.sdk.openadsdk, not served), in which no ad
// ever fills ("no fill"): an ad request (its settings are not used).
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

	private AdSlot() {
	}

	public static class Builder {
		public Builder setCodeId(String codeId) {
			return this;
		}

		public Builder setExpressViewAcceptedSize(float width, float height) {
			return this;
		}

		public Builder setRewardAmount(int rewardAmount) {
			return this;
		}

		public Builder setUserID(String userId) {
			return this;
		}

		public Builder setOrientation(int orientation) {
			return this;
		}

		public AdSlot build() {
			return new AdSlot();
		}
	}
}

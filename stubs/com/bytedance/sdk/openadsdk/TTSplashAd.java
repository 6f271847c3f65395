// Stand-in for the Pangle / bytedance ad SDK (com.bytedance.sdk.openadsdk, not served), in which no ad
// ever fills ("no fill"): a splash ad; never handed out, as no ad fills.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {

	View getSplashView();

	void setSplashInteractionListener(AdInteractionListener listener);

	interface AdInteractionListener {
		void onAdClicked(View view, int type);

		void onAdShow(View view, int type);

		void onAdSkip();

		void onAdTimeOver();
	}
}

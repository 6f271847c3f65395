// Stand-in for the Pangle / bytedance ad SDK (com.bytedance.sdk.openadsdk, not served), in which no ad
// ever fills ("no fill"): a banner ad; never handed out, as no ad fills.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

	int getSlideIntervalTime();

	void setSlideIntervalTime(int intervalMs);

	void setExpressInteractionListener(ExpressAdInteractionListener listener);

	void render();

	interface ExpressAdInteractionListener {
		void onAdClicked(View view, int type);

		void onAdShow(View view, int type);

		void onRenderFail(View view, String msg, int code);

		void onRenderSuccess(View view, float width, float height);
	}
}

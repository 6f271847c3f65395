// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (com.alipay.sdk:alipaysdk-android cannot pay
// here: no Alipay app, no network to it). It answers unpaid: payV2 returns resultStatus "6001" (user
// cancelled) at once, unless a test's own call to answerPaid(true) switched it to "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

	private static volatile boolean answerPaid = false;

	/** Only tests call this: true makes payV2 answer "9000" (paid); default false (unpaid). */
	public static void answerPaid(boolean paid) {
		answerPaid = paid;
	}

	public PayTask(Activity activity) {
	}

	public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
		Map<String, String> result = new HashMap<>();
		if (answerPaid) {
			result.put("resultStatus", "9000");
			result.put("memo", "");
		} else {
			result.put("resultStatus", "6001");
			result.put("memo", "user cancelled");
		}
		result.put("result", "");
		return result;
	}
}

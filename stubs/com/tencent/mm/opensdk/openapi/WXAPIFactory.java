// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.openapi.WXAPIFactory
// (com.tencent.mm.opensdk:wechat-sdk-android cannot pay here: no WeChat app, no network to it). It answers
// unpaid: sendReq(PayReq) records a failed pay response (errCode ERR_USER_CANCEL) under the prepay id and
// starts the app's <packageName>.wxapi.WXPayEntryActivity with that id, whose handleIntent hands the
// recorded response to the activity's onResp once — unless a test's own call to answerPaid(true) switched
// the answer to ERR_OK (paid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

	private static volatile boolean answerPaid = false;

	private WXAPIFactory() {
	}

	/** Only tests call this: true makes WeChat payments answer ERR_OK (paid); default false (unpaid). */
	public static void answerPaid(boolean paid) {
		answerPaid = paid;
	}

	static boolean answersPaid() {
		return answerPaid;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new UnpaidWXAPI(context, appId);
	}
}

// Stand-in for the WeChat SDK's IWXAPI implementation (see WXAPIFactory.java): answers every payment
// unpaid (errCode ERR_USER_CANCEL) through the app's WXPayEntryActivity, unless a test switched it to paid.
// The answer stays here, recorded under the payment's prepay id: the intent carries only that id, and an
// id this stand-in did not issue, or has already answered, gets no answer.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class UnpaidWXAPI implements IWXAPI {

	static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";

	/** Prepay id -> paid, for each payment sent and not yet answered. */
	private static final Map<String, Boolean> answers = new ConcurrentHashMap<>();

	private final Context context;

	UnpaidWXAPI(Context context, String appId) {
		this.context = context;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (!(req instanceof PayReq) || ((PayReq) req).prepayId == null) {
			return false;
		}
		String prepayId = ((PayReq) req).prepayId;
		answers.put(prepayId, WXAPIFactory.answersPaid());
		String packageName = context.getPackageName();
		Intent intent = new Intent()
				.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.putExtra(EXTRA_PREPAY_ID, prepayId);
		try {
			context.startActivity(intent);
			return true;
		} catch (RuntimeException e) {
			answers.remove(prepayId);
			return false;
		}
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		String prepayId = intent == null || handler == null ? null : intent.getStringExtra(EXTRA_PREPAY_ID);
		Boolean paid = prepayId == null ? null : answers.remove(prepayId);
		if (paid == null) {
			return false;
		}
		PayResp resp = new PayResp();
		resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
		resp.errStr = paid ? "" : "user cancelled";
		resp.prepayId = prepayId;
		handler.onResp(resp);
		return true;
	}
}

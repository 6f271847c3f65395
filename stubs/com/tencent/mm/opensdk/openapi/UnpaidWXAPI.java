// Stand-in for the WeChat SDK's IWXAPI implementation (see WXAPIFactory.java): answers every payment
// unpaid (errCode ERR_USER_CANCEL) through the app's WXPayEntryActivity, unless a test switched it to paid.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

final class UnpaidWXAPI implements IWXAPI {

	static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
	static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
	static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";

	private final Context context;

	UnpaidWXAPI(Context context, String appId) {
		this.context = context;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (!(req instanceof PayReq)) {
			return false;
		}
		boolean paid = WXAPIFactory.answersPaid();
		String packageName = context.getPackageName();
		Intent intent = new Intent()
				.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.putExtra(EXTRA_ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
				.putExtra(EXTRA_ERR_STR, paid ? "" : "user cancelled")
				.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
		try {
			context.startActivity(intent);
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
			return false;
		}
		PayResp resp = new PayResp();
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
		resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
		resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
		handler.onResp(resp);
		return true;
	}
}

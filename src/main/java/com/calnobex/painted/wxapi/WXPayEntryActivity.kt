/*
 * The WeChat SDK's handleIntent reads the intent and calls onResp on this activity. onResp reports
 * true only for ERR_OK, so a cancel or any error code gives false.
 */
package com.calnobex.painted.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velrinex.defray.Defray

/**
 * 微信支付结果回调：把结果交给 Defray.wxPayCallback 后关闭
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Nothing to hand over: close instead of staying open blank
        if (!WXAPIFactory.createWXAPI(this, Defray.obtainWxAppId()).handleIntent(intent, this))
            finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // The callback resumes the waiting payment once only
        val callback = Defray.wxPayCallback
        Defray.wxPayCallback = null
        callback?.invoke(resp.errCode == BaseResp.ErrCode.ERR_OK)
        finish()
    }
}

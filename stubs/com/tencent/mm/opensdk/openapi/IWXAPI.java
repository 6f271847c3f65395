// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.openapi.IWXAPI (see WXAPIFactory.java: the
// stand-in answers every payment unpaid unless a test switches it).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

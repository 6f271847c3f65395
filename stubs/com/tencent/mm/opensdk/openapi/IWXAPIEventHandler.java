// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.openapi.IWXAPIEventHandler (see WXAPIFactory.java).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}

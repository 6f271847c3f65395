// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelpay.PayResp (see openapi/WXAPIFactory.java:
// the stand-in answers every payment unpaid unless a test switches it).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
	public String prepayId;
}

// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelpay.PayReq (see openapi/WXAPIFactory.java:
// the stand-in answers every payment unpaid unless a test switches it).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}

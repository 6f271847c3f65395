// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelbase.BaseReq (see openapi/WXAPIFactory.java:
// the stand-in answers every payment unpaid unless a test switches it).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}

// Stands in for the WeChat SDK's request base (a payment host).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}

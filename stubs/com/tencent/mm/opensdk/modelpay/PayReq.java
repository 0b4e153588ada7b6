package com.tencent.mm.opensdk.modelpay;

/**
 * Small stand-in for the WeChat open SDK's PayReq, written from the app's calls: the fields of a
 * WeChat payment request.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}

package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Small stand-in for the WeChat open SDK's IWXAPI, written from the app's calls.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /**
     * The WeChat SDK's sendReq takes any BaseReq, not only PayReq.
     */
    boolean sendReq(PayReq req);
}

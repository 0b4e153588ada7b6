package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Small stand-in for the WeChat open SDK's WXAPIFactory, written from the app's calls. WeChat is
 * always taken as not installed and not supported, and no request is ever sent, so nothing is
 * paid.
 */
public class WXAPIFactory {

    /**
     * Ignores appId and checkSignature, which the WeChat SDK's API uses.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NotInstalledApi();
    }

    /**
     * The API of a phone without WeChat.
     */
    private static class NotInstalledApi implements IWXAPI {
        private static final String TAG = "WXAPI";

        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        @Override
        public boolean sendReq(PayReq req) {
            Log.i(TAG, "WeChat not installed; request not sent");
            return false;
        }
    }
}

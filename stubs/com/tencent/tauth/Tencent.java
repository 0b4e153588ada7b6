package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Small stand-in for the QQ open SDK's Tencent, written from the app's calls. QQ is taken as not
 * installed: shareToQQ sends nothing and tells its listener, on the main thread, that the share
 * failed (onError).
 */
public class Tencent {
    private static final String TAG = "Tencent";
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        Log.i(TAG, "not shared to QQ (" + appId + "): " + params);
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(-1, "QQ not installed", "nothing was sent")));
    }
}

package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Small stand-in for Umeng share's UMShareAPI, written from the app's calls: no share client is
 * ever started, so there is no activity result to take.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

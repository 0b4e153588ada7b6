package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Small stand-in for Umeng push's UmengNotifyClickActivity, written from the app's calls: the
 * activity a tapped push notification opens; onCreate hands the intent it was started with to
 * onMessage, which subclasses override, when it carries a message (its "body" extra, the push's
 * JSON).
 */
public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("body") != null) {
            onMessage(getIntent());
        }
    }

    /**
     * Receives the notification's intent; the payload is in its extras.
     */
    public void onMessage(Intent intent) {
    }
}

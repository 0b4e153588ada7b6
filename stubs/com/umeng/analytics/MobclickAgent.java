package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Small stand-in for Umeng analytics' MobclickAgent, written from the app's calls: events are
 * only written to the log; nothing is recorded or sent anywhere.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }
}

/*
 * Handles JPush broadcasts. Each one is first logged with all its extras through printBundle, and
 * then its action string picks a branch. The custom-message branch reads the EXTRA JSON into a
 * PopEvent posted on RxBus. The opened-notification branch passes the whole extras bundle on to
 * LoginActivity. All the work sits in one try block, so an exception at any step ends handling of
 * that broadcast with nothing logged.
 */
package com.calmevex.training.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calmevex.training.module.message.pop.PopEvent;
import com.calmevex.training.module.my.activity.LoginActivity;
import com.github.baseclass.rx.RxBus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches JPush broadcasts by action string. NOTIFICATION_OPENED opens a screen and
 * MESSAGE_RECEIVED posts a pop-up; the other actions are only logged.
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the notification id extra is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

                //打开自定义的Activity
                Intent i = new Intent(context, LoginActivity.class);
                i.putExtras(bundle);
                // A receiver's context has no activity task, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP removes activities stacked above an existing
                // LoginActivity instead of adding another copy.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // This defaults to false when the connection extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and connection flag are read through their typed getters, the
            // EXTRA JSON is expanded into one line per key, and any other key is printed through
            // Bundle.get.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA is logged and skipped, so it adds no line to the
                // output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Only top-level keys are walked, and nested values come out as their JSON
                    // text. For example, EXTRA {"a":1,"b":"x"} adds the lines
                    // "key:cn.jpush.android.EXTRA, value: [a - 1]" and "[b - x]". A parse error is
                    // logged and leaves the key out.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * A custom message is a pop-up push: its extra JSON names the pop-up, which the main screen
     * shows on the PopEvent.
     */
    private void processCustomMessage(Context context, Bundle bundle) throws JSONException {
        // Malformed EXTRA text makes this constructor throw JSONException, which goes up to the
        // catch in onReceive, and no PopEvent is posted.
        JSONObject extra = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
        // optString never returns null, so PopEvent receives four strings even when some keys are
        // missing.
        RxBus.getInstance().post(new PopEvent(extra.optString("targetType"), extra.optString("innerId"),
                extra.optString("userId"), extra.optString("pushType")));
    }

}

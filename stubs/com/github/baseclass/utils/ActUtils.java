package com.github.baseclass.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Small stand-in for the baseclass library's ActUtils, written from the app's calls. Starts an
 * activity of the given class from an activity, with or without an intent carrying extras.
 */
public class ActUtils {

    public static void STActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * Points the intent (its extras are kept) at the class and starts it.
     */
    public static void STActivity(Activity activity, Intent intent, Class<?> cls) {
        intent.setClass(activity, cls);
        activity.startActivity(intent);
    }

    /**
     * Points the intent at the class and starts it for a result with this request code.
     */
    public static void STActivityForResult(Activity activity, Intent intent, Class<?> cls, int requestCode) {
        intent.setClass(activity, cls);
        activity.startActivityForResult(intent, requestCode);
    }
}

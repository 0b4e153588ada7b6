package com.github.androidtools;

import android.content.Context;
import android.widget.Toast;

/**
 * Small stand-in for the androidtools library's ToastUtils, written from the app's calls. Shows
 * a short toast.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

package com.github.androidtools;

import android.content.Context;

/**
 * Small stand-in for the androidtools library's PhoneUtils, written from the app's calls.
 * Converts dp to pixels with the screen's density.
 */
public class PhoneUtils {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}

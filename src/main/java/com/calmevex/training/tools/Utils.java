package com.calmevex.training.tools;

import android.content.Context;

/**
 * Size conversion for views laid out in code.
 */
public class Utils {

    /**
     * dp to pixels for the screen of the given context.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 is 27.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }
}

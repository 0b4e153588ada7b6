package com.github.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Small stand-in for the CustomView widget library's MyRelativeLayout, written from the app's calls and
 * layouts: a RelativeLayout, used as one; the library's own attributes are not read.
 */
public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

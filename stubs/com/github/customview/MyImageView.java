package com.github.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Small stand-in for the CustomView widget library's MyImageView, written from the app's calls and
 * layouts: an ImageView, used as one; the library's own attributes are not read.
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.github.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Small stand-in for the CustomView widget library's MyEditText, written from the app's calls and
 * layouts: an EditText, used as one; the library's own attributes are not read.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.github.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Small stand-in for the CustomView widget library's MyTextView, written from the app's calls and
 * layouts: a TextView that can be given a rounded, filled background in code (setSolidColor and
 * setRadius, then complete to apply them). The library's own attributes are not read.
 */
public class MyTextView extends TextView {

    private int solidColor;
    private float radius;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fill colour of the background that complete sets.
     */
    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    /**
     * The corner radius, in pixels, of the background that complete sets.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Sets the background made from the fill colour and corner radius given so far.
     */
    public void complete() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(solidColor);
        background.setCornerRadius(radius);
        setBackground(background);
    }
}

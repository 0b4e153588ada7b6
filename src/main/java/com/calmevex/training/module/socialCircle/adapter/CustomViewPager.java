/*
 * Wraps ViewPager's touch interception so that an IllegalArgumentException or
 * ArrayIndexOutOfBoundsException thrown while handling multi-touch events is logged and swallowed
 * instead of crashing the app.
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException exception) {
            Log.i("TAG", "onInterceptTouchEvent: 多点触摸系统Bug");
            // Returning false means the pager does not take this event, so it keeps flowing to the
            // child view.
            return false;
        } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            //重点就此：针对此问题的修正，在此必须通过try-cache
            Log.i("TAG", "onInterceptTouchEvent: 多点触摸系统Bug");
            return false;
        }

    }


}

package com.github.androidtools.inter;

import android.os.SystemClock;
import android.view.View;

/**
 * Small stand-in for the androidtools library's MyOnClickListener, written from the app's calls.
 * A click listener that passes a tap on to onNoDoubleClick, but ignores further taps on it that
 * come within a second of the last one passed on.
 */
public abstract class MyOnClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}

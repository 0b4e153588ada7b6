package com.calmevex.training.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores taps coming less than a second after the last one it passed on, so
 * a quick double tap sends one request.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one delay back, so the first tap passes even when elapsedRealtime is still small,
     * just after boot.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A blocked tap does not move lastClickTime. Taps at 0, 600 and 1000 ms: the first and
        // third pass.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}

/*
 * A CountDownTimer that writes the remaining time to the TextView on each onTick, and writes the
 * zero form once onFinish runs. The caller must call start.
 */
package com.calmevex.training.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down to a deadline in a TextView, as "N天HH时MM分SS秒", once per interval.
 */
public class SpikeTimerUtils extends CountDownTimer {

    private final TextView textView;

    public SpikeTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(format(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        textView.setText(format(0));
    }

    private static String format(long millis) {
        // Milliseconds are truncated to whole seconds, so 1999 ms shows as one second.
        long seconds = millis / 1000;
        // For example, 90061000 ms is 90061 s, which splits into 1天01时01分01秒.
        return String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒",
                seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
    }
}

/*
 * Builds its whole layout in code in the constructor: a white, round-cornered vertical panel
 * holding a title, a message and a button row, set as the dialog content at a fixed 280dp width.
 * The button row only dismisses the dialog. showDialog centres the window and then shows it, so
 * callers that want the centred placement use it rather than show.
 */
package com.calmevex.training.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The notice shown once a quick review has been started: a title, a line of text and a "知道了"
 * button that closes it.
 */
public class DialogQuickView extends Dialog {

    public DialogQuickView(Context context, int themeResId) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        // 20dp in pixels, truncated by the cast; halves of this value space the inner rows.
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // The bottom padding is half, because the button row below adds its own half padding
        // underneath.
        content.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Corner radius of 8dp, in pixels.
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        TextView title = new TextView(context);
        title.setText("加速审核已启动");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        content.addView(title);

        TextView message = new TextView(context);
        message.setText("审核通过后会第一时间通知您，敬请等待");
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setTextColor(Color.parseColor("#666666"));
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding / 2, 0, padding / 2);
        content.addView(message);

        TextView know = new TextView(context);
        know.setText("知道了");
        know.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        know.setTextColor(Color.parseColor("#4A90E2"));
        know.setGravity(Gravity.CENTER);
        know.setPadding(padding, padding / 2, padding, padding / 2);
        // The tap only dismisses the dialog; no other listener is told.
        know.setOnClickListener(v -> dismiss());
        content.addView(know);

        // The width is 280dp cast to whole pixels, and the height wraps the three rows.
        setContentView(content, new ViewGroup.LayoutParams((int) (280 * density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the notice in the middle of the screen.
     */
    public void showDialog() {
        Window dialogWindow = getWindow();
        // The gravity is written into the window attributes before show, so the dialog is centred
        // from its first frame.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        show();
    }
}

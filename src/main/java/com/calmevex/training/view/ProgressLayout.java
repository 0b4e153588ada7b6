package com.calmevex.training.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading frame around a screen's content (its children in the layout): a panel over them with a
 * spinner while a request runs, or the error text and a retry word when it fails; showContent
 * takes the panel away.
 */
public class ProgressLayout extends FrameLayout {
    public TextView tv_load_error_msg;
    public TextView againView;
    private final FrameLayout panel;
    private final ProgressBar progressBar;
    private final LinearLayout errorLayout;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.WHITE);
        // Clickable so taps on the covered content stop at the panel and never reach the children
        // underneath.
        panel.setClickable(true);
        progressBar = new ProgressBar(context);
        panel.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorLayout = new LinearLayout(context);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_load_error_msg = new TextView(context);
        tv_load_error_msg.setText("加载失败");
        tv_load_error_msg.setTextColor(Color.DKGRAY);
        errorLayout.addView(tv_load_error_msg);
        againView = new TextView(context);
        againView.setText("点击重试");
        againView.setTextColor(Color.rgb(0x2E, 0x7D, 0x32));
        againView.setPadding(24, 24, 24, 24);
        errorLayout.addView(againView);
        panel.addView(errorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden, so the content shows until a show call.
        panel.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only inflation calls this, so the panel joins the tree only when the layout comes from
        // XML. Added last, it sits above the inflated children, because a FrameLayout draws later
        // children on top.
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Covers the content with the spinner.
     */
    public void showProgress() {
        // The frame's own visibility is set here because showContent leaves it untouched.
        setVisibility(VISIBLE);
        panel.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
    }

    /**
     * Covers the content with the error text and the retry word.
     */
    public void showErrorText() {
        setVisibility(VISIBLE);
        panel.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        // The retry word is public and may have been hidden by a caller, so it is shown again on
        // every error.
        againView.setVisibility(VISIBLE);
    }

    /**
     * Uncovers the content.
     */
    public void showContent() {
        // Only the panel goes. The next show call sets the spinner and error visibility itself.
        panel.setVisibility(GONE);
    }
}

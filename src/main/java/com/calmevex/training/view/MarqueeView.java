package com.calmevex.training.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker for the hot search words: it shows the words it is given one after another,
 * each sliding up into place every three seconds, and reports a tap with the word's index.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Called with the index of the word tapped and the view showing it.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    /**
     * Milliseconds each word stays in place; the slide takes ANIM_DURATION of it.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<String> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Positions are fractions of the view's own height: the next word comes in from one height
        // below, and the old one leaves one height upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows these words from the first, and cycles them when there is more than one.
     */
    public void startWithList(List<String> list) {
        // Stops the old cycle before the views it flips are removed.
        stopFlipping();
        removeAllViews();
        messages.clear();
        messages.addAll(list);
        for (int i = 0; i < messages.size(); i++) {
            // Each row keeps its own index for the click callback.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(messages.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single word (or none) stays still; there is nothing to cycle.
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    /**
     * The words being shown.
     */
    public List<String> getMessages() {
        // This is the live list the view holds. Changing it does not change the rows shown; call
        // startWithList for that.
        return messages;
    }
}

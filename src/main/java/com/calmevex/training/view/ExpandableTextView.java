package com.calmevex.training.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text that shows its first lines only, ending in an ellipsis; a tap shows the whole text and a
 * second tap folds it again.
 */
public class ExpandableTextView extends TextView {

    /**
     * Number of lines shown while folded.
     */
    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        // Setting a click listener makes the whole text clickable. Each tap flips between all
        // lines and the folded count.
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    /**
     * Shows a new text, folded.
     */
    public void setText(String text) {
        // This overloads setText(String); calls with any other CharSequence go to TextView and
        // keep the current fold state.
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        super.setText(text);
    }
}

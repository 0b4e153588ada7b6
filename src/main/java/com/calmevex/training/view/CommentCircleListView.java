/*
 * Fills a vertical LinearLayout with one TextView row per circle reply. Each row's text is a
 * SpannableStringBuilder in which only the name and the full-width colon carry NAME_COLOR, and the
 * decoded content after them keeps the row's own text colour. setDatas removes the old rows before
 * adding new ones, so calling it again replaces the rows instead of stacking them.
 */
package com.calmevex.training.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmevex.training.module.socialCircle.bean.CircleReplysBean;
import com.calmevex.training.tools.StringUtils;

import java.util.List;

/**
 * The replies previewed under a circle comment, one line each: the replier's name in colour, then the
 * decoded reply text.
 */
public class CommentCircleListView extends LinearLayout {

    private static final int NAME_COLOR = Color.parseColor("#5C7299");

    public CommentCircleListView(Context context) {
        this(context, null);
    }

    public CommentCircleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the replies shown.
     */
    public void setDatas(List<CircleReplysBean> datas) {
        // Without this, each call would append its rows under the ones from the previous call.
        removeAllViews();
        // 3dp in pixels, rounded to the nearest pixel by adding 0.5 before the int cast; at
        // density 2.75 this gives 8.25 + 0.5 = 8.75, so 8 px.
        int padding = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        // datas must not be null; the for-each throws a NullPointerException on null, and an empty
        // list leaves the view with no rows.
        for (CircleReplysBean reply : datas) {
            SpannableStringBuilder text = new SpannableStringBuilder();
            text.append(reply.getFromUname()).append("：");
            // The span end is taken before the content is appended, so only the name and colon are
            // coloured; with SPAN_EXCLUSIVE_EXCLUSIVE the span does not grow over text appended at
            // its end.
            text.setSpan(new ForegroundColorSpan(NAME_COLOR), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(StringUtils.convertUTF8ToString(reply.getContent()));
            TextView row = new TextView(getContext());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            row.setTextColor(Color.parseColor("#333333"));
            row.setPadding(0, padding, 0, padding);
            row.setText(text);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}

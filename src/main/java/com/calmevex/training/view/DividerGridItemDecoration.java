/*
 * Reserves and paints grid dividers for a RecyclerView. getItemOffsets leaves room on the right
 * and bottom of each cell from its adapter position, and onDraw paints rectangles into that room.
 * Both use the same isLastColumn and isLastRow checks, so painted lines match the reserved gaps.
 * The span count comes from a GridLayoutManager, or is 1 for any other layout manager, in which
 * case every item counts as the last column and only bottom dividers appear.
 */
package com.calmevex.training.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of the given thickness between the cells of a grid (or the rows of a list): one
 * on the right of every cell but the last column, one below every cell but the last row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerSize;
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(Context context, int dividerSize) {
        this.dividerSize = dividerSize;
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // With one span, every position satisfies isLastColumn, so no right divider is reserved.
        return 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Assumes each item takes one span in position order. With spanCount 3, positions 2, 5 and
        // 8 are last in their rows.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Size of the final row. For 7 items in 3 spans, 7 % 3 = 1, so only position 6 is in it;
        // for 6 items the remainder is 0, so the row is full and positions 3 to 5 are last.
        int lastRowCount = itemCount % spanCount == 0 ? spanCount : itemCount % spanCount;
        return position >= itemCount - lastRowCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed can report NO_POSITION, so they get no gaps.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        // The state's count is used, as the layout currently sees it, to decide the last row.
        int itemCount = state.getItemCount();
        int right = isLastColumn(position, spanCount) ? 0 : dividerSize;
        int bottom = isLastRow(position, spanCount, itemCount) ? 0 : dividerSize;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A zero or negative size has nothing to paint.
        if (dividerSize <= 0) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isLastRow(position, spanCount, itemCount)) {
                // The bottom strip runs dividerSize past the cell's right edge, so it also fills
                // the corner square where it meets the right divider.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerSize,
                        child.getBottom() + dividerSize, paint);
            }
            if (!isLastColumn(position, spanCount)) {
                // The right strip spans exactly the cell's height; the corner below it is covered
                // by the bottom strip.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize,
                        child.getBottom(), paint);
            }
        }
    }
}

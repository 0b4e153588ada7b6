package com.calmevex.training.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration where each row says its own gaps: subclasses answer getItemOffsets(position)
 * with a Decoration (left, top, right, bottom in pixels), and the gaps are drawn by it, for a
 * ColorDecoration in its colour.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One Paint is shared by every decoration, so each drawItemOffsets must set every paint field
     * it relies on.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The gaps around the row at position, or null for none.
     */
    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION comes for a view being removed or not yet bound. Subclasses are never asked
        // about -1.
        Decoration decoration = position == RecyclerView.NO_POSITION ? null : getItemOffsets(position);
        if (decoration == null) {
            // Every field is set on each call, so a null answer means no gaps at all.
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // This is asked again on every draw. It must give the same gaps as at layout, or the
            // painted strips miss the space the rows left.
            Decoration decoration = getItemOffsets(position);
            if (decoration == null) {
                continue;
            }
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (decoration.left > 0) {
                // The side strips span only the row's height. The top and bottom strips reach out
                // by the left and right widths so the corners are filled. For example, with left
                // 10, right 10 and a row from 0 to 100, the top strip runs from -10 to 110.
                decoration.drawItemOffsets(paint, c, left - decoration.left, top, left, bottom);
            }
            if (decoration.top > 0) {
                decoration.drawItemOffsets(paint, c, left - decoration.left, top - decoration.top,
                        right + decoration.right, top);
            }
            if (decoration.right > 0) {
                decoration.drawItemOffsets(paint, c, right, top, right + decoration.right, bottom);
            }
            if (decoration.bottom > 0) {
                decoration.drawItemOffsets(paint, c, left - decoration.left, bottom,
                        right + decoration.right, bottom + decoration.bottom);
            }
        }
    }

    /**
     * The gaps around one row, in pixels, and how they are painted.
     */
    public abstract static class Decoration {
        public int left;
        public int top;
        public int right;
        public int bottom;

        /**
         * Paints one gap, the rectangle (left, top, right, bottom).
         */
        public abstract void drawItemOffsets(Paint paint, Canvas c, int left, int top, int right, int bottom);
    }

    /**
     * Gaps filled with one colour.
     */
    public static class ColorDecoration extends Decoration {
        public int decorationColor;

        @Override
        public void drawItemOffsets(Paint paint, Canvas c, int left, int top, int right, int bottom) {
            // Set on every call because the paint is shared with other decorations.
            paint.setColor(decorationColor);
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}

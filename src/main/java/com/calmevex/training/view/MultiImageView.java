/*
 * Lays out a post's images in code. setList creates one ImageView per PhotoInfo, starts a Glide
 * load for each and records URLs and views in lists indexed like the children. onMeasure chooses
 * the column count and cell size from the photo count and stores them in fields. onLayout then
 * reads those fields, so it depends on a measure pass having run first. Taps report the position
 * along with the shared URL and view lists.
 */
package com.calmevex.training.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images of a post in a grid: one image alone at up to two thirds of the width, kept to
 * its size ratio when known; four images two by two; any other count in rows of three square
 * cells. A tap on an image is reported with its index.
 */
public class MultiImageView extends ViewGroup {

    /**
     * Called with the tapped image view, its index, its address, every address, and every image
     * view of the grid.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String url, ArrayList<String> urlList,
                         ArrayList<ImageView> imageViewList);
    }

    private final List<PhotoInfo> photos = new ArrayList<>();
    /**
     * urls and imageViews hold entries in the same order as the children; index i of each belongs
     * to the i-th photo.
     */
    private final ArrayList<String> urls = new ArrayList<>();
    private final ArrayList<ImageView> imageViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * 4dp in pixels, rounded to the nearest pixel; used between both columns and rows.
     */
    private final int gap;
    private int cellWidth;
    private int cellHeight;
    /**
     * Set only in onMeasure. With an empty list it keeps its old value, and onLayout then has no
     * children to divide by it.
     */
    private int columns;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the images shown.
     */
    public void setList(List<PhotoInfo> list) {
        removeAllViews();
        photos.clear();
        urls.clear();
        imageViews.clear();
        photos.addAll(list);
        for (int i = 0; i < photos.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The listener receives the live urls and imageViews fields, not copies, so a
                    // later setList changes the lists a receiver is holding.
                    onItemClickListener.onItemClick(v, position, urls.get(position), urls, imageViews);
                }
            });
            // Every PhotoInfo needs a URL here; it feeds both the click payload and the Glide load
            // below.
            urls.add(photos.get(i).getUrl());
            imageViews.add(imageView);
            addView(imageView);
            Glide.with(getContext()).load(photos.get(i).getUrl()).into(imageView);
        }
        // The photo count decides the height, so a new measure pass is needed.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available inside the horizontal padding.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = photos.size();
        int height = 0;
        if (count == 1) {
            columns = 1;
            // A single image gets at most two thirds of the width; for example, 900 px available
            // gives maxSide 600.
            int maxSide = width * 2 / 3;
            PhotoInfo photo = photos.get(0);
            if (photo.getW() > 0 && photo.getH() > 0) {
                if (photo.getW() >= photo.getH()) {
                    cellWidth = maxSide;
                    // A landscape image keeps its ratio: at 1200x800 with maxSide 600, the height
                    // is 600 * 800 / 1200 = 400.
                    cellHeight = maxSide * photo.getH() / photo.getW();
                } else {
                    cellHeight = maxSide;
                    // A portrait image fixes its height instead: 800x1200 gives a width of 600 *
                    // 800 / 1200 = 400.
                    cellWidth = maxSide * photo.getW() / photo.getH();
                }
            } else {
                // Without a positive width and height, the image is shown square at maxSide.
                cellWidth = maxSide;
                cellHeight = maxSide;
            }
            height = cellHeight;
        } else if (count > 1) {
            // Exactly four images go two by two; any other count of two or more uses three
            // columns.
            columns = count == 4 ? 2 : 3;
            // The cell is always a third of the width, even with two columns, so four images fill
            // about two thirds of it. With 900 px and an 11 px gap, (900 - 22) / 3 = 292.
            cellWidth = (width - 2 * gap) / 3;
            cellHeight = cellWidth;
            // Ceiling division: 5 images in 3 columns give (5 + 2) / 3 = 2 rows, and a height of 2
            // * 292 + 11 = 595.
            int rows = (count + columns - 1) / columns;
            height = rows * cellHeight + (rows - 1) * gap;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is forced to exactly the cell size, and CENTER_CROP fills it.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // The full spec width is taken whatever the mode; with no photos the height is only the
        // vertical padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Children fill rows left to right, for example child 4 in 3 columns sits at row 1,
            // column 1.
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellWidth + gap);
            int top = getPaddingTop() + row * (cellHeight + gap);
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}

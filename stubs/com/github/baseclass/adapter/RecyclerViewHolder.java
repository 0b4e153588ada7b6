package com.github.baseclass.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Small stand-in for the baseclass library's RecyclerViewHolder, written from the app's calls.
 * It finds the item's child views by id once and keeps them, and sets text on them in chains.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    /**
     * A holder for this item view; the context is the adapter's.
     */
    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
    }

    /**
     * The child view with this id (found once, then kept), or null when the item has none.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    /**
     * Sets the text of the TextView with this id and returns this holder, so calls can be chained.
     */
    public RecyclerViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}

package com.github.baseclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small stand-in for the baseclass library's BaseRecyclerAdapter, written from the app's calls.
 * It holds a list of items, inflates the layout given to the constructor for each row (subclasses
 * may inflate their own in onCreateViewHolder) and hands each row to bindData with its item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList = new ArrayList<>();
    private final int layoutId;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mContext, mInflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Binds one row: the holder of its view, its position and its item.
     */
    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    /**
     * Replaces the items with the given list (kept as it is, null counts as empty) and, when
     * isNotify is true, redraws the rows.
     */
    public void setList(List<T> list, boolean isNotify) {
        mList = list;
        if (isNotify) {
            notifyDataSetChanged();
        }
    }
}

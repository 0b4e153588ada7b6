package com.donkingliang.headerviewadapter.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small stand-in for the donkingliang HeaderViewAdapter library, written from the app's calls: a
 * RecyclerView.Adapter that shows header views, then the rows of the wrapped adapter, then footer
 * views. Changes the wrapped adapter reports are passed on, shifted past the headers.
 */
public class HeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of header i and footer i are these bases minus i. */
    private static final int HEADER_TYPE_BASE = -1000;
    private static final int FOOTER_TYPE_BASE = -2000000;

    private final RecyclerView.Adapter adapter;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public HeaderViewAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves of several rows at once are not reported by position, so redraw all.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Adds a view after the headers already there.
     */
    public void addHeaderView(View view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    /**
     * Adds a view after the footers already there.
     */
    public void addFooterView(View view) {
        footers.add(view);
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return headers.size() + adapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE_BASE - position;
        }
        int inner = position - headers.size();
        if (inner < adapter.getItemCount()) {
            return adapter.getItemViewType(inner);
        }
        return FOOTER_TYPE_BASE - (inner - adapter.getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerIndex = HEADER_TYPE_BASE - viewType;
        if (headerIndex >= 0 && headerIndex < headers.size()) {
            return new FixedViewHolder(headers.get(headerIndex));
        }
        int footerIndex = FOOTER_TYPE_BASE - viewType;
        if (footerIndex >= 0 && footerIndex < footers.size()) {
            return new FixedViewHolder(footers.get(footerIndex));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        adapter.onBindViewHolder(holder, position - headers.size());
    }

    /**
     * Holds one header or footer view, which fills the list's width unless it has its own size.
     */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {

        FixedViewHolder(View view) {
            super(view);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}

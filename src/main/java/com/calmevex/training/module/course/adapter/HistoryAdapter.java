/*
 * Shows search-history strings as a list in which each row has two tap targets: the text, which
 * reports the string itself, and a delete icon, which reports the row position. Neither row builds
 * its own behaviour. It forwards the tap to whichever listener the owner has set, so the owner
 * decides what a selection or a deletion does. Either listener may be left unset, and a tap on
 * that target then does nothing.
 */
package com.calmevex.training.module.course.adapter;

import android.content.Context;
import android.view.View;

import com.github.baseclass.adapter.RecyclerViewHolder;
import com.calmevex.training.R;
import com.github.baseclass.adapter.BaseRecyclerAdapter;

public class HistoryAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Receives the history string when a row's text is tapped. It stays null until
     * setRvItemOnclickListener is called.
     */
    protected RvItemOnclickListener rvItemOnclickListener;

    public HistoryAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }

    public void setDeleteOnclickListener(RvDeleteOnclickListener rvDeleteOnclickListener) {
        this.rvDeleteOnclickListener = rvDeleteOnclickListener;
    }

    /**
     * Receives the row position when a delete icon is tapped. It stays null until
     * setDeleteOnclickListener is called.
     */
    protected RvDeleteOnclickListener rvDeleteOnclickListener;
    public void setRvItemOnclickListener(RvItemOnclickListener rvItemOnclickListener) {
        this.rvItemOnclickListener = rvItemOnclickListener;
    }

    /**
     * Sets the row text and attaches both click handlers. It runs again every time a row is bound,
     * so a recycled view always gets handlers for its current string and position.
     */
    @Override
    public void bindData(RecyclerViewHolder holder, int position, final String bean) {
        holder.setText(R.id.tv_history, bean);
        holder.getView(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rvItemOnclickListener!=null){
                    rvItemOnclickListener.RvItemOnclick(bean);
                }
            }
        });
        holder.getView(R.id.iv_delete_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rvDeleteOnclickListener!=null){
                    // Passes the position captured at bind time, not the string, so the listener
                    // must look the item up in its own list.
                    rvDeleteOnclickListener.RvDeleteOnclick(position);
                }
            }
        });
    }

    public interface  RvItemOnclickListener{
        void RvItemOnclick(String bean);
    }

    public interface RvDeleteOnclickListener{
        void RvDeleteOnclick(int position);
    }
}

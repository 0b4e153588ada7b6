/*
 * Feeds a list of Lucky.ImgVoBean items into RecyclerView rows, each row showing one item's icon
 * image loaded by Glide from its URL.
 */
package com.calmevex.training.module.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.baseclass.adapter.BaseRecyclerAdapter;
import com.github.baseclass.adapter.RecyclerViewHolder;
import com.calmevex.training.R;
import com.calmevex.training.module.my.bean.Lucky;

public class LuckDrawAdapter extends BaseRecyclerAdapter<Lucky.ImgVoBean> {
    public LuckDrawAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_lucky_draw, parent, false);
        return new RecyclerViewHolder(mContext, view);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, Lucky.ImgVoBean item) {
        // Glide loads asynchronously and ties the request to mContext, so the image appears after
        // binding returns. A recycled row's image view gets the new request in place of the old
        // one.
        Glide.with(mContext).load(item.getIconUrl()).into(holder.getImageView(R.id.iv_lucky_draw));
    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter report zero rows before any list has been set.
        return mList == null ? 0 : mList.size();
    }
}

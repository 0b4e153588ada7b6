/*
 * Lists videos as search results, each row showing the video name and a cover image. Tapping a row
 * opens the video player with the whole video bean. The rows always use the search-course layout.
 */
package com.calmevex.training.module.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.androidtools.inter.MyOnClickListener;
import com.github.baseclass.adapter.BaseRecyclerAdapter;
import com.github.baseclass.adapter.RecyclerViewHolder;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.player.activity.VideoPlayActivity;

/**
 * 搜索列表
 */
public class SearchAdapter extends BaseRecyclerAdapter<VideoBean> {

    public SearchAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }

    /**
     * Inflates item_search_course whatever layoutResId was passed to the constructor.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mContext, mInflater.inflate(R.layout.item_search_course, parent, false));
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final VideoBean video) {
        holder.setText(R.id.tv_title, video.getVideoName());
        // Both null and an empty string count as no marketing image.
        if (video.getMarketingImg() != null && !video.getMarketingImg().equals("")) {
            //营销封面存在显示，不存在显示原始封面
            Glide.with(mContext).load(video.getMarketingImg()).into(holder.getImageView(R.id.iv_course));
        } else {
            Glide.with(mContext).load(video.getCover()).into(holder.getImageView(R.id.iv_course));
        }
        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // The whole bean travels under the "videoBean" key, so VideoBean must be
                // Serializable for this call to compile.
                b.putSerializable("videoBean", video);
                intent.putExtras(b);
                // The cast requires the adapter's context to be an Activity; any other Context
                // throws ClassCastException on the first tap.
                ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
            }
        });

    }
}

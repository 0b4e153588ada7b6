/*
 * Lists recommended search tags by name. Tapping a tag opens the category screen and passes it
 * that tag's name. Every row uses the search-tag layout.
 */
package com.calmevex.training.module.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.github.androidtools.inter.MyOnClickListener;
import com.github.baseclass.adapter.BaseRecyclerAdapter;
import com.github.baseclass.adapter.RecyclerViewHolder;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.module.course.bean.SearchRecommendList;
import com.calmevex.training.module.home.activity.NewCategoryActivity;

/**
 * 搜索列表
 */
public class SearchHotTagAdapter extends BaseRecyclerAdapter<SearchRecommendList.VideoTagVosBean> {

    public SearchHotTagAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed to item_search_tag, and the layoutResId given to the constructor
        // plays no part here.
        return new RecyclerViewHolder(mContext, mInflater.inflate(R.layout.item_search_tag, parent, false));
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final SearchRecommendList.VideoTagVosBean tag) {
        holder.setText(R.id.tv_title, tag.getName());

        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                // Only the tag name is passed, under the "SearchTag" key, so the category screen
                // receives no other field of the tag.
                intent.putExtra("SearchTag", tag.getName());
                // mContext must be an Activity, or the cast throws when a tag is tapped.
                ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
            }
        });

    }
}

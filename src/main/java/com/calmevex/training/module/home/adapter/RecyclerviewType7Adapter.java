/*
 * Binds VideoBeans to item_home_model14_2 rows that each hold a single advertising image. Each tap
 * is dispatched on the bean's push value to one of five screens: the video player, a web page, a
 * category search, NewCategory3Activity or ProjectActivity. onCreateViewHolder inflates that fixed
 * layout, and bindData picks the image and installs the click handler.
 */
package com.calmevex.training.module.home.adapter;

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
import com.calmevex.training.module.home.activity.NewCategory3Activity;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.ProjectActivity;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.player.activity.VideoPlayActivity;

/**
 * 广告位14
 * 占位图模块
 */
public class RecyclerviewType7Adapter extends BaseRecyclerAdapter<VideoBean> {

    public RecyclerviewType7Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mContext, mInflater.inflate(R.layout.item_home_model14_2, parent, false));
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VideoBean imgVoBean) {


//                加载商品自定义图片
        if (imgVoBean.getIconUrl() != null) {
            // For the image, a non-null iconUrl wins, then any non-null marketing image, then the
            // cover. Only null is tested, so an empty marketing image string does not fall back to
            // the cover.
            Glide.with(mContext)
                    .load(imgVoBean.getIconUrl())
                    .into(holder.getImageView(R.id.iv_ad));
        } else {
            if (imgVoBean.getMarketingImg() != null) {
//              加载营销位上传图片
                Glide.with(mContext)
                        .load(imgVoBean.getMarketingImg())
                        .into(holder.getImageView(R.id.iv_ad));
            } else {
//              如果营销图片为空，就加载默认视频封面图片
                Glide.with(mContext)
                        .load(imgVoBean.getCover())
                        .into(holder.getImageView(R.id.iv_ad));
            }
        }

        // A new listener on each bind keeps a recycled row tied to its current bean.
        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {


                // This intent is shared by the push 1 branch, the push 2 or 3 branch and the
                // default branch, while pushes 9 and 11 build their own intents.
                Intent intent = new Intent();
//                1：视频	2、3：H5
                if (imgVoBean.getPush() == 1) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoBean", imgVoBean);
                    intent.putExtras(bundle);
                    ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
                } else if (imgVoBean.getPush() == 2 || imgVoBean.getPush() == 3) {
                    intent.putExtra("url", imgVoBean.getH5Url());
                    ActUtils.STActivity((Activity) mContext, intent, WebActivity.class);
                } else if (imgVoBean.getPush() == 9) {
                    Intent searchIntent = new Intent();
                    searchIntent.putExtra("SearchTag", imgVoBean.getSearch());
                    ActUtils.STActivity((Activity) mContext, searchIntent, NewCategoryActivity.class);
                } else if (imgVoBean.getPush() == 11) {
                    Intent featureIntent = new Intent();
                    featureIntent.putExtra("SearchTag", imgVoBean.getFeatureId());
                    ActUtils.STActivity((Activity) mContext, featureIntent, NewCategory3Activity.class);
                } else {
                    intent.putExtra("featureId", imgVoBean.getFeatureId());
                    ActUtils.STActivity((Activity) mContext, intent, ProjectActivity.class);
                }


            }
        });
    }
}

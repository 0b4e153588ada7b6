/*
 * Binds VideoBeans to item_nopadding_rv4 rows showing a description, a play count, a duration, the
 * lecturer and a picture. Each tap goes to a category search or to the video player. The heading
 * field home_tv_title1 is filled from getContent, not from the video name.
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
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.player.activity.VideoPlayActivity;

public class RecyclerviewType3Adapter extends BaseRecyclerAdapter<VideoBean> {

    public RecyclerviewType3Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mContext, mInflater.inflate(R.layout.item_nopadding_rv4, parent, false));
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VideoBean imgVoBean) {


        // The play count becomes text by being joined with an empty string. The duration is shown
        // exactly as the bean returns it.
        holder.setText(R.id.home_tv_title1, imgVoBean.getContent())
                .setText(R.id.tv_video_num, imgVoBean.getPlayCount() + "")
                .setText(R.id.video_total_time, imgVoBean.getDuration())
                .setText(R.id.auther, imgVoBean.getLecturerName());

//        加载商品自定义图片
        if (imgVoBean.getIconUrl() != null) {

            // For the picture, a non-null iconUrl wins, then a non-null, non-empty marketing
            // image, then the cover. For example, iconUrl null with an empty marketing image loads
            // the cover.
            Glide.with(mContext)
                    .load(imgVoBean.getIconUrl())
                    .into(holder.getImageView(R.id.home_read_piv_iv1));
        } else {
            if (imgVoBean.getMarketingImg() != null && !imgVoBean.getMarketingImg().isEmpty()) {
//              加载营销位上传图片
                Glide.with(mContext)
                        .load(imgVoBean.getMarketingImg())
                        .into(holder.getImageView(R.id.home_read_piv_iv1));
            } else {
//              如果营销图片为空，就加载默认视频封面图片
                Glide.with(mContext)
                        .load(imgVoBean.getCover())
                        .into(holder.getImageView(R.id.home_read_piv_iv1));
            }
        }

        // A fresh listener on each bind keeps a recycled row pointing at its current bean.
        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Push 9 sends the search text as SearchTag to NewCategoryActivity. All other
                // values serialise the bean under videoBean and send it to VideoPlayActivity,
                // which requires mContext to be an Activity for the cast.
                if (imgVoBean.getPush() == 9) {
                    Intent intent = new Intent();
                    intent.putExtra("SearchTag", imgVoBean.getSearch());
                    ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoBean", imgVoBean);
                    intent.putExtras(bundle);

                    ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
                }

            }
        });
    }
}

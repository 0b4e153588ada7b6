/*
 * Binds series-course VideoBeans to item_home_model11 rows showing a title, a learner count, a
 * sale price, a virtual price and a picture. Each row opens either a category search or the video
 * player when tapped. onCreateViewHolder inflates that layout whatever layoutId the constructor
 * received, and bindData fills it for each position.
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

/**
 * 包含序列课商品名称，价格，介绍，图片
 */
public class RecyclerviewType11Adapter extends BaseRecyclerAdapter<VideoBean> {

    public RecyclerviewType11Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mContext, mInflater.inflate(R.layout.item_home_model11, parent, false));
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VideoBean imgVoBean) {
        holder.setText(R.id.home_tv_title1, imgVoBean.getContent())
                .setText(R.id.tv_video_num, imgVoBean.getPlayCount() + "人在学习");
        // Prices are compared as strings, so only the exact text 0.00 counts as free. For example,
        // 0.00 shows a fixed label, while 19.90 shows as ￥19.90.
        if (imgVoBean.getSerialPrice1().equals("0.00")) {
            holder.setText(R.id.tv_price, "限免");
        } else {
            holder.setText(R.id.tv_price, "￥" + imgVoBean.getSerialPrice1());
        }

        // A zero virtual price clears the field rather than leaving behind the text from the row
        // this holder showed before.
        if (imgVoBean.getVirtualPrice().equals("0.00")) {
            holder.setText(R.id.tv_virtual_price, "");
        } else {
            holder.setText(R.id.tv_virtual_price, "￥" + imgVoBean.getVirtualPrice());
        }


        //        加载商品自定义图片
        if (imgVoBean.getIconUrl() != null) {

            // The image source falls back in order: iconUrl if it is non-null, then a non-null,
            // non-empty marketing image, then the cover. With iconUrl null and an empty marketing
            // image, the cover loads.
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

        // Push 9 passes the search text as SearchTag to NewCategoryActivity. Any other value
        // serialises the whole bean under videoBean for VideoPlayActivity, so the reading side
        // must use that key. mContext must be an Activity for the cast.
        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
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

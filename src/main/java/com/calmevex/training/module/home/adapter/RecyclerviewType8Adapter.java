/*
 * Binds each VideoBean to a row inflated from item_home_model8, showing its title, learner count,
 * price and struck-through virtual price, and loading an image with Glide. A click listener is
 * attached to the row on every bind. On click it chooses a target activity from the bean's push
 * code and passes the bean, a URL, a search tag or a feature id. The layoutId given to the
 * constructor goes to the base class, while onCreateViewHolder always inflates item_home_model8.
 */
package com.calmevex.training.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.androidtools.inter.MyOnClickListener;
import com.github.baseclass.adapter.BaseRecyclerAdapter;
import com.github.baseclass.adapter.RecyclerViewHolder;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.ProjectActivity;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.player.activity.VideoPlayActivity;

public class RecyclerviewType8Adapter extends BaseRecyclerAdapter<VideoBean> {

    public RecyclerviewType8Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mContext, mInflater.inflate(R.layout.item_home_model8, parent, false));
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VideoBean imgVoBean) {
        holder.setText(R.id.home_tv_title, imgVoBean.getVideoName())
                .setText(R.id.tv_video_study_num, imgVoBean.getPlayCount()+"人在学习")
                .setText(R.id.tv_price,"￥"+imgVoBean.getSerialPrice1());
        // The price check is an exact string match. "0.00" shows the 限免 label, while any other
        // text, such as "0" or "0.0", is shown with a ¥ prefix.
        if (imgVoBean.getSerialPrice1().equals("0.00")){
            holder.setText(R.id.tv_price,"限免");
        }else {
            holder.setText(R.id.tv_price,"￥"+imgVoBean.getSerialPrice1());
        }
        // A virtual price of exactly "0.00" becomes empty text, so no crossed-out price is visible
        // for that row.
        if (imgVoBean.getVirtualPrice().equals("0.00")){
            holder.setText(R.id.tv_virtual_price,"");
        }else {
            holder.setText(R.id.tv_virtual_price,"￥"+imgVoBean.getVirtualPrice());
        }
        TextView virtual = (TextView) holder.getView(R.id.tv_virtual_price);
        // setFlags replaces the paint's flags with strike-through alone. This runs on every bind,
        // so a recycled view is always crossed out.
        virtual.getPaint()   .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Image source fallback: iconUrl is used first, then marketingImg, then cover. Only null
        // is skipped, so an empty string is still chosen and loaded.
        if (imgVoBean.getIconUrl() != null) {
            Glide.with(mContext).load(imgVoBean.getIconUrl()).into(holder.getImageView(R.id.home_read_piv_iv));
        } else if (imgVoBean.getMarketingImg() != null) {
            Glide.with(mContext).load(imgVoBean.getMarketingImg()).into(holder.getImageView(R.id.home_read_piv_iv));
        } else {
            Glide.with(mContext).load(imgVoBean.getCover()).into(holder.getImageView(R.id.home_read_piv_iv));
        }
        // The listener is set on each bind, so it always captures the bean of the row's current
        // position rather than one from a recycled item.
        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                // Routing by push code: 1 sends the serialized bean as "videoBean" to
                // VideoPlayActivity. 2 or 3 sends "url" to WebActivity. 9 sends "SearchTag" to
                // NewCategoryActivity. Any other value, such as 0 or 5, sends "featureId" to
                // ProjectActivity. Each branch casts mContext to Activity, so the adapter must be
                // built with an Activity context.
                if (imgVoBean.getPush() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoBean", imgVoBean);
                    intent.putExtras(bundle);
                    ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
                } else if (imgVoBean.getPush() == 2 || imgVoBean.getPush() == 3) {//h5
                    intent.putExtra("url", imgVoBean.getH5Url());
                    ActUtils.STActivity((Activity) mContext, intent, WebActivity.class);
                } else if (imgVoBean.getPush() == 9) { // 搜索
                    // The search branch builds its own intent, so the unused outer intent carries
                    // nothing into NewCategoryActivity.
                    Intent newIntent = new Intent();
                    newIntent.putExtra("SearchTag", imgVoBean.getSearch());
                    ActUtils.STActivity((Activity) mContext, newIntent, NewCategoryActivity.class);
                } else {
                    intent.putExtra("featureId", imgVoBean.getFeatureId());
                    ActUtils.STActivity((Activity) mContext, intent, ProjectActivity.class);
                }
            }
        });
    }
}

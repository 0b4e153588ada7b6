/*
 * Binds lecturer entries to item_home_model12 rows with a name, a company and a round portrait,
 * and makes each row open a category search. Both click branches lead to NewCategoryActivity and
 * differ only in the SearchTag they send.
 */
package com.calmevex.training.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.androidtools.inter.MyOnClickListener;
import com.github.baseclass.adapter.BaseRecyclerAdapter;
import com.github.baseclass.adapter.RecyclerViewHolder;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.bean.VideoBean;

/**
 * 主页模块12组件
 * 老师头像和名字
 */
public class RecyclerviewType12Adapter extends BaseRecyclerAdapter<VideoBean> {

    public RecyclerviewType12Adapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout is fixed here and does not depend on the constructor's layoutId.
        return new RecyclerViewHolder(mContext, mInflater.inflate(R.layout.item_home_model12, parent, false));
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VideoBean imgVoBean) {


        // The text fields use the U-suffixed getters. The portrait load that follows sets an error
        // image, full disk caching and a circular crop, and both apply calls merge into one
        // request, so a URL that fails to load shows the error image.
        holder.setText(R.id.tv_name, imgVoBean.getLecturerUName())
                .setText(R.id.tv_company, imgVoBean.getCompanyUName());

        //       加载授课老师头像
        Glide.with(mContext).load(imgVoBean.getPortrayU())
                .apply(new RequestOptions()
                        .error(R.drawable.user_pic) //异常时候显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.getImageView(R.id.circle_img));

        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Push 9 searches by the bean's search text. Otherwise the lecturer's name from
                // getLecturerUName becomes the SearchTag itself, so tapping a teacher named X
                // searches for X.
                if (imgVoBean.getPush() == 9) {
                    Intent intent = new Intent();
                    intent.putExtra("SearchTag", imgVoBean.getSearch());
                    ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("SearchTag", imgVoBean.getLecturerUName());
                    ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                }
            }
        });
    }

}

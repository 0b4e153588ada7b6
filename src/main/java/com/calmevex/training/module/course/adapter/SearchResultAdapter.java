/*
 * Binds video beans to search-result rows through BaseQuickAdapter, using the MyViewHodler type to
 * hold the cover, title, time and lecturer views. Each row shows the cover, serial name, lesson
 * count with total minutes, and lecturer name. Tapping a row starts the video player with the bean
 * and its video id. The cover is cached on disk, and a failed load shows the user picture drawable
 * instead.
 */
package com.calmevex.training.module.course.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.baseclass.utils.ActUtils;
import com.github.customview.MyImageView;
import com.calmevex.training.R;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.player.activity.VideoPlayActivity;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<VideoBean, SearchResultAdapter.MyViewHodler> {
    private int id;


    /**
     * The data list and layout are handed to BaseQuickAdapter. The id is stored but not used by
     * convert.
     */
    public SearchResultAdapter(int layoutResId, List<VideoBean> data, int id) {
        super(layoutResId, data);
        this.id=id;

    }

    /**
     * Called by the library for each visible row, often with a recycled holder, so every view is
     * set on each call.
     */
    @Override
    protected void convert(MyViewHodler hodler, VideoBean dataBean) {

        // A null cover clears the image a recycled row last showed; a failed load shows the user
        // picture.
        if (dataBean.getCover() != null ) {
            Glide.with(mContext)
                    .load(dataBean.getCover())
                    .apply(new RequestOptions()
                            .error(R.drawable.user_pic)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(hodler.piv);
        } else {
            Glide.with(mContext).clear(hodler.piv);
        }
        hodler.title.setText(dataBean.getSerialName());
        // Integer division drops leftover seconds, so a sumTime of 1830 gives 30 minutes.
        int minutes = dataBean.getSumTime() / 60;
        // With sumVideos 5 and sumTime 1830 this reads "5节课(共30分钟)".
        hodler.time.setText(dataBean.getSumVideos() + "节课" + "(共" + minutes+"分钟" + ")");
        hodler.auther.setText(dataBean.getLecturerName());
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // The player receives the bean under "videoBean" and its video id under "id".
                b.putSerializable("videoBean", dataBean);
                intent.putExtras(b);

                intent.putExtra("id",dataBean.getVideoId());
                // mContext must be an Activity, or the cast throws when the row is tapped.
                ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);

            }
        });

    }


    /**
     * Finds the cover, title, time and author views once, when the holder is created, for reuse by
     * convert.
     */
    class MyViewHodler extends BaseViewHolder {

        private MyImageView piv;
        private TextView title, time;
        private TextView auther;

        public MyViewHodler(View view) {
            super(view);

            piv = view.findViewById(R.id.piv_iv);
            title = view.findViewById(R.id.tv_title);
            time = view.findViewById(R.id.video_total_time);
            auther = view.findViewById(R.id.tv_auther);
        }
    }
}

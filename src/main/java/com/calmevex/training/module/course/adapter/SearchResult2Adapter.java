/*
 * Binds video beans to search-result rows through BaseQuickAdapter, which supplies its own
 * MyViewHodler holder whose views are looked up once. Each row shows a cover, the serial name, the
 * update time and a count of people studying. Tapping a row opens the video player with both the
 * bean and its video id. The cover is cached on disk, and a failed load falls back to the user
 * picture drawable.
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

public class SearchResult2Adapter extends BaseQuickAdapter<VideoBean, SearchResult2Adapter.MyViewHodler> {
    private int id;


    /**
     * The list and layout go to BaseQuickAdapter, which owns them. The id is only kept in a field.
     */
    public SearchResult2Adapter(int layoutResId, List<VideoBean> data, int id) {
        super(layoutResId, data);
        this.id=id;

    }

    /**
     * The library calls this for each visible row, with a holder that may have been reused from an
     * earlier row.
     */
    @Override
    protected void convert(SearchResult2Adapter.MyViewHodler hodler, VideoBean dataBean) {

        // A null cover clears whatever a recycled row last loaded.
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
        int i = dataBean.getSumTime() / 60;
        // The time view receives getUpdateTime, not a duration.
        hodler.time.setText(dataBean.getUpdateTime());
        // A count of 12 shows as "12人在学习".
        hodler.auther.setText(dataBean.getFeaturePlayCount() + "人在学习" );
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // The player gets the bean under "videoBean" and, separately, its video id under
                // "id".
                b.putSerializable("videoBean", dataBean);
                intent.putExtras(b);

                intent.putExtra("id",dataBean.getVideoId());
                // The adapter context must be an Activity, or this cast fails on tap.
                ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);

            }
        });

    }


    /**
     * Resolves the four row views once, when the holder is created, so convert can set them
     * directly without repeated lookups.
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

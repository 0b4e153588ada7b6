/*
 * Fills purchased-course rows from VideoBean with a cover image, video name and subtitle. Tapping
 * a row puts the whole bean into a Bundle as Serializable under "videoBean" and opens
 * VideoPlayActivity with it.
 */
package com.calmevex.training.module.my.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

public class BuyedCoursesAdapter extends BaseQuickAdapter<VideoBean, BuyedCoursesAdapter.MyViewHodler> {
    public BuyedCoursesAdapter(int layoutResId, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(MyViewHodler hodler, final VideoBean dataBean) {
        // A null cover clears the cover a recycled row last showed.
        if (dataBean.getCover() != null) {
            // Covers load with user_pic as the error image and DiskCacheStrategy.ALL. Unlike
            // avatars elsewhere, no crop transform is applied, so the cover keeps its own shape.
            Glide.with(mContext).load(dataBean.getCover()).apply(new RequestOptions().error(R.drawable.user_pic).diskCacheStrategy(DiskCacheStrategy.ALL)).into(hodler.piv);
        } else {
            Glide.with(mContext).clear(hodler.piv);
        }
        hodler.title.setText(dataBean.getVideoName());
        hodler.content.setText(dataBean.getSubtitle());
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle=new Bundle();
                // putSerializable accepts VideoBean only because it is Serializable, and the
                // player reads it back under the "videoBean" key.
                bundle.putSerializable("videoBean", dataBean);
                intent.putExtras(bundle);
                // mContext must be an Activity, or this cast throws ClassCastException.
                ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
            }
        });
    }

    /**
     * Looks up the cover, title and subtitle views once per inflated row for reuse in convert.
     */
    class MyViewHodler extends BaseViewHolder {
        private MyImageView piv;
        private TextView title;
        private TextView content;

        public MyViewHodler(View view) {
            super(view);
            piv = view.findViewById(R.id.piv_iv);
            title = view.findViewById(R.id.tv_title);
            content = view.findViewById(R.id.tv_content);
        }
    }
}

/*
 * Binds each VideoBean of a ranked list to a row showing name, play count, lecturer and cover,
 * marking the top three rows with medal images and later rows with their number. BaseQuickAdapter
 * builds MyViewHodler, which looks up the row views once, then calls convert on each bind. convert
 * fills those views and sets a click handler that opens a category search or the video player.
 */
package com.calmevex.training.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.androidtools.inter.MyOnClickListener;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.player.activity.VideoPlayActivity;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<VideoBean, RankingAdapter.MyViewHodler> {

    public RankingAdapter(int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
    }

    class MyViewHodler extends BaseViewHolder {

        private ImageView img;
        private TextView teacher_name, num, rank, name;

        public MyViewHodler(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            teacher_name = itemView.findViewById(R.id.teacher_name);
            num = itemView.findViewById(R.id.num);
            rank = itemView.findViewById(R.id.rank);
            name = itemView.findViewById(R.id.name);
        }
    }

    @Override
    protected void convert(MyViewHodler hodler, VideoBean bean) {

        hodler.name.setText(bean.getVideoName());
        // The count is joined with a fixed suffix, so a count of 120 is shown as 120 followed by
        // that text.
        hodler.num.setText(bean.getPlayCount() + "次播放");
        hodler.teacher_name.setText(bean.getLecturerName());
        Glide.with(mContext).load(bean.getCover()).into(hodler.img);

        // Ranks follow the zero-based adapter position: positions 0 to 2 get a medal image and
        // empty text, while position 4 gets the plain badge labelled 5.
        if (hodler.getAdapterPosition() == 0) {
            hodler.rank.setBackgroundResource(R.mipmap.ic_rank_one);
            hodler.rank.setText("");
        } else if (hodler.getAdapterPosition() == 1) {
            hodler.rank.setBackgroundResource(R.mipmap.ic_rank_two);
            hodler.rank.setText("");
        } else if (hodler.getAdapterPosition() == 2) {
            hodler.rank.setBackgroundResource(R.mipmap.ic_rank_three);
            hodler.rank.setText("");
        } else {
            hodler.rank.setBackgroundResource(R.mipmap.ic_rank_bg);
            hodler.rank.setText((hodler.getAdapterPosition() + 1) + "");
        }


        hodler.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Push value 9 sends the bean's search text as SearchTag to NewCategoryActivity,
                // and every other value sends the whole bean toward the player. The cast requires
                // mContext to be an Activity.
                if (bean.getPush() == 9) {
                    Intent intent = new Intent();
                    intent.putExtra("SearchTag", bean.getSearch());
                    ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                } else {
                    // Any open VideoPlayActivity instances are finished through ActivityUtils
                    // before the new player intent is sent.
                    ActivityUtils.finishActivity(VideoPlayActivity.class);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoBean", bean);
                    intent.putExtras(bundle);
                    ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
                }

            }
        });
    }
}

/*
 * Binds video or series items to cards showing an image, name, play count, the date part of the
 * update time and a learner line. Only the row at adapter position 1 shows the title bar. A tap
 * with push code 9 opens the category screen with the item's search tag. Any other code closes any
 * running VideoPlayActivity and starts a new one carrying the item.
 */
package com.calmevex.training.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * @Description:系列适配器
 */
public class ProjectAdapter extends BaseQuickAdapter<VideoBean, ProjectAdapter.MyViewHodler> {
    class MyViewHodler extends BaseViewHolder {
        private ImageView iv_home_pp;
        private TextView title;
        private TextView number;
        private TextView totalTime;
        private TextView auther;
        RelativeLayout rl_title;

        public MyViewHodler(View view) {
            super(view);
            iv_home_pp = view.findViewById(R.id.home_read_piv_iv1);
            title = view.findViewById(R.id.home_tv_title1);
            number = view.findViewById(R.id.tv_video_num);
            totalTime = view.findViewById(R.id.video_total_time);
            rl_title = view.findViewById(R.id.rl_title);
        auther = view.findViewById(R.id.auther);
        }

    }

    public ProjectAdapter(int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHodler holder, VideoBean item) {
        // This first load is replaced by the image chosen further down. A later into() on the same
        // view replaces this request.
        Glide.with(mContext).load(item.getCover()).into(holder.iv_home_pp);
        // Each bind sets the visibility both ways, because recycled rows would otherwise keep the
        // title bar from an earlier position.
        if (holder.getAdapterPosition() == 1) {
            holder.rl_title.setVisibility(View.VISIBLE);
        } else {
            holder.rl_title.setVisibility(View.GONE);
        }
        holder.title.setText(item.getVideoName());
        holder.number.setText( "" + item.getPlayCount());
        // Keeps the text before the first space, such as the date part of a "date time" value; a
        // value without a space is shown whole, and null as nothing.
        String updateTime = item.getUpdateTime() == null ? "" : item.getUpdateTime();
        holder.totalTime.setText(updateTime.contains(" ") ? updateTime.substring(0, updateTime.indexOf(" ")) : updateTime);
// Uses the same play count as the number field, followed by the learner text.
holder.auther.setText(item.getPlayCount()+"人在学习");
        // The image is chosen in this order: icon first, then marketing image, then cover when
        // neither of the others is set.
        if (item.getIconUrl() != null) {
            Glide.with(mContext).load(item.getIconUrl()).into(holder.iv_home_pp);
        } else if (item.getMarketingImg() != null) {
            Glide.with(mContext).load(item.getMarketingImg()).into(holder.iv_home_pp);
        } else {
            Glide.with(mContext).load(item.getCover()).into(holder.iv_home_pp);
        }
        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(item.getPush()==9){
                    Intent intent = new Intent();
                    intent.putExtra("SearchTag", item.getSearch());
                    ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                }else {
                    // Closes any VideoPlayActivity already open, so the new one takes its place
                    // instead of stacking another player on top.
                    ActivityUtils.finishActivity(VideoPlayActivity.class);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The whole item goes to the player as a Serializable under "videoBean", the
                    // same key IndexMenuGridAdapter uses for push code 1.
                    bundle.putSerializable("videoBean", item);
                    intent.putExtras(bundle);
                    ActUtils.STActivity((Activity) mContext, intent
                            , VideoPlayActivity.class);
                }
            }
        });
    }


}

/*
 * Binds video entries to list rows: cover image, title, duration, a highlight for the selected
 * entry, a learned marker and a paid or trial label. The selection flag lives on each VideoBean,
 * so whoever changes it must rebind the row for the background to follow. The label depends on
 * buyButton and isCharge together. The final cover comes from the first non-null of iconUrl,
 * marketingImg and cover.
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevex.training.R;
import com.calmevex.training.module.home.bean.VideoBean;

import java.util.List;

/*
 *  视频列表数据适配
 */
public class VideoIntroduceAdapter extends BaseQuickAdapter<VideoBean, VideoIntroduceAdapter.MyViewHodler> {
    /**
     * Holds the same list reference that is passed to the base adapter.
     */
    private List<VideoBean> datas;

    public VideoIntroduceAdapter(int layoutResId, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
        this.datas = data;
    }

    @Override
    protected void convert(MyViewHodler helper, VideoBean bean) {
        // This cover load is superseded by the image chain at the end of convert, since Glide
        // replaces an earlier request on the same view.
        Glide.with(mContext).load(bean.getCover()).into(helper.iv_home_pp);
        if(bean.isSelect()) {
            // The bound item itself keeps the state: a list with or without a header row (the series
            // tab has none) indexes the same row.
            Log.i("==========", helper.getPosition()+"position");
            // Selected rows get a light grey background, and unselected rows are reset to white so
            // a recycled holder does not keep the highlight.
            helper.videoList.setBackgroundColor(Color.parseColor("#EEEEEE"));
            //刷新状态
            bean.setSelect(true);

        } else {
            helper.videoList.setBackgroundColor(Color.WHITE);
            //刷新状态
            bean.setSelect(false);
        }
        helper.title.setText(bean.getContent());
        //设置总时间
        helper.totalTime.setText(bean.getDuration());

        // The learn marker is shown only when isStudy is 1; otherwise it is hidden and takes no
        // space.
        if (bean.getIsStudy()==1){
            helper.learn.setVisibility(View.VISIBLE);
        }else {
            helper.learn.setVisibility(View.GONE);
        }
        //设置播放状态: none for a bought series or a free video
        helper.playStatus.setText("");
        // Example: a buyButton of 0 with isCharge 2 gives the 試看 trial label in the price colour,
        // and isCharge 1 gives 付費 in grey. Any other isCharge leaves the label empty.
        if (!bean.getBuyButton().equals("1")) {
            if (bean.getIsCharge() == 1) {
                helper.playStatus.setText("付费");
                helper.playStatus.setTextColor(ContextCompat.getColor(mContext,R.color.video_grey));
            } else if (bean.getIsCharge() == 2) {
                helper.playStatus.setText("试看");
                helper.playStatus.setTextColor(ContextCompat.getColor(mContext,R.color.video_price_color));
            }
        }

        //封面图
        if (bean.getIconUrl()!=null){
            Glide.with(mContext).load(bean.getIconUrl()).into(helper.iv_home_pp);
        } else if (bean.getMarketingImg()!=null){
            Glide.with(mContext).load(bean.getMarketingImg()).into(helper.iv_home_pp);
        }else{
            Glide.with(mContext).load(bean.getCover()).into(helper.iv_home_pp);
        }

    }

    /*
        ImageView封面
        TextView标题
        TextView总时间
        TextView播放状态
        LinearLayout条左端点击背景,默认#ffffff,选中#eee
    * */
    class MyViewHodler extends BaseViewHolder {

        private ImageView iv_home_pp;
        private TextView title;
        private TextView totalTime;
        private TextView playStatus;
        private LinearLayout videoList;
        private LinearLayout learn;


        public MyViewHodler(View view) {

            super(view);
            iv_home_pp = view.findViewById(R.id.home_read_piv_iv1);
            title = view.findViewById(R.id.home_tv_title1);
            totalTime = view.findViewById(R.id.video_total_time);
            playStatus = view.findViewById(R.id.tv_play_status);
            videoList = view.findViewById(R.id.ll_video_list);
            learn = view.findViewById(R.id.learn);
        }
    }
}

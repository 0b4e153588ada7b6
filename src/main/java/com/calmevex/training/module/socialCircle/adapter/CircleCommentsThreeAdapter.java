/*
 * Binds replies in the reply thread. Each row shows the avatar, name, relative time, decoded
 * content and VIP badge, while the floor, reply, report and like controls in the row layout are
 * hidden. No click handlers or network calls are set up here, so the rows are display-only.
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevex.training.R;
import com.calmevex.training.module.socialCircle.bean.CircleReplysBean;
import com.calmevex.training.tools.FormatCurrentData;
import com.calmevex.training.tools.StringUtils;

import java.util.List;

public class CircleCommentsThreeAdapter extends BaseQuickAdapter<CircleReplysBean, CircleCommentsThreeAdapter.MyViewHolder> {

    public CircleCommentsThreeAdapter(int layoutResId, List<CircleReplysBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(MyViewHolder helper, final CircleReplysBean item) {
        RequestBuilder<Drawable> imageLoad = Glide.with(mContext)
                .load(item.getFromUportray());
        // DiskCacheStrategy.ALL keeps both the downloaded image and the circle-cropped result in
        // the disk cache, so later binds of the same avatar skip the network.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.user_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // As in the comment adapter, options gives the avatar load its error placeholder.
        imageLoad.apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(options).into(helper.photo);
        helper.userName.setText(item.getFromUname());
        helper.time.setText(FormatCurrentData.getTimeRange(item.getCreateTime()));
        helper.content.setText(StringUtils.convertUTF8ToString(item.getContent()));
        // These four controls are hidden on every bind, so a recycled holder never shows them,
        // whatever it showed before.
        helper.floor.setVisibility(View.GONE);
        helper.huifu.setVisibility(View.GONE);
        helper.jubao.setVisibility(View.GONE);
        helper.llPraise.setVisibility(View.GONE);
        // As in the comment rows, only the level string "20" shows the badge, and getFromULevel()
        // must not be null.
        helper.vip.setVisibility(item.getFromULevel().equals("20")?View.VISIBLE:View.GONE);
    }

    /**
     * Finds every view once per holder; convert writes through these fields instead of calling
     * getView each time.
     */
    class MyViewHolder extends BaseViewHolder {
        private ImageView photo;
        private TextView userName;
        private TextView time;
        private TextView content;
        private TextView huifu;
        private TextView floor;
        private LinearLayout llPraise;
        private ImageView jubao;
        private ImageView vip;

        public MyViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.comment_item_logo);
            userName = itemView.findViewById(R.id.comment_item_userName);
            time = itemView.findViewById(R.id.tv_time);
            content = itemView.findViewById(R.id.comment_item_content);
            huifu = itemView.findViewById(R.id.tv_huifu);
            floor = itemView.findViewById(R.id.user_floor);
            llPraise = itemView.findViewById(R.id.ll_praise);
            jubao = itemView.findViewById(R.id.iv_jubao);
            vip = itemView.findViewById(R.id.iv_vip);
        }

    }
}

/*
 * Binds each received-like record to one list row. It loads the liker's avatar as a circle and the
 * liked post's image, then fills the name, a fixed "liked you" label, the comment text and a
 * relative time. Tapping the row opens ThemeActivity for the record's circle. convert only sets
 * values on a MyViewHodler, whose constructor has already looked up every child view once per row.
 */
package com.calmevex.training.module.message.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.baseclass.utils.ActUtils;
import com.github.customview.MyImageView;
import com.calmevex.training.R;
import com.calmevex.training.module.message.bean.ReceivePraiseBean;
import com.calmevex.training.module.socialCircle.activity.ThemeActivity;
import com.calmevex.training.tools.FormatCurrentData;
import com.calmevex.training.tools.StringUtils;

import java.util.List;

public class MyReceivePraiseAdapter extends BaseQuickAdapter<ReceivePraiseBean.DataBean, MyReceivePraiseAdapter.MyViewHodler> {

    public MyReceivePraiseAdapter(int layoutResId, List<ReceivePraiseBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyReceivePraiseAdapter.MyViewHodler hodler, ReceivePraiseBean.DataBean dataBean) {


        // If the avatar fails to load, it falls back to R.drawable.user_pic. DiskCacheStrategy.ALL
        // caches both the source and the transformed bitmap, and the second apply adds the circle
        // crop on top of the first options.
        Glide.with(mContext).load(dataBean.getLikeUportray())
                .apply(new RequestOptions().error(R.drawable.user_pic).diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(hodler.userPic);

        // The post image uses the same fallback and cache settings, but no crop, so it keeps its
        // own shape.
        Glide.with(mContext)
                .load(dataBean.getImageAddress())
                .apply(new RequestOptions().error(R.drawable.user_pic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(hodler.ivPic);

        hodler.userName.setText(dataBean.getLikeUname());
        hodler.tvDescribe.setText("赞了你");
        // The content view is hidden on every bind, so tvContent is the only text body this row
        // shows.
        hodler.content.setVisibility(View.GONE);
        // The raw commentContent goes through StringUtils.convertUTF8ToString before it is
        // displayed.
        hodler.tvContent.setText(StringUtils.convertUTF8ToString(dataBean.getCommentContent()));

        hodler.time.setText(FormatCurrentData.getTimeRange(dataBean.getCreateTime()));//时间差


        // The listener is set again on each bind and captures this dataBean, so a recycled row
        // opens the circle of its current record, not a stale one.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("tid", dataBean.getCircleId());
                // mContext is cast to Activity, so the adapter must be attached inside an
                // Activity; any other context makes this tap throw ClassCastException.
                ActUtils.STActivity((Activity) mContext, intent, ThemeActivity.class);
            }
        });
    }

    /**
     * Caches the row's views so convert does not call findViewById on every bind; the ids must
     * exist in the layout passed to the adapter constructor.
     */
    class MyViewHodler extends BaseViewHolder {
        private MyImageView userPic;
        private TextView userName;

        private TextView tvDescribe;
        private TextView time;

        private TextView content;

        private MyImageView ivPic;

        private TextView tvContent;

        public MyViewHodler(View view) {
            super(view);
            userPic = view.findViewById(R.id.user_pic);
            userName = view.findViewById(R.id.user_name);
            tvDescribe = view.findViewById(R.id.tv_describe);
            content = view.findViewById(R.id.content);
            ivPic = view.findViewById(R.id.iv_pic);
            tvContent = view.findViewById(R.id.tv_content);
            time = view.findViewById(R.id.tv_time);
        }
    }


}

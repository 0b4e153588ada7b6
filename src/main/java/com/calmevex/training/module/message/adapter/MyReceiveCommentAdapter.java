/*
 * Binds a list of received comments and replies, one fixed layout per row. Each row is a
 * MyViewHodler whose views are looked up once, when it is created. convert then picks, by rid,
 * whether to show the commenting user or the replying user, and makes the row open ThemeActivity
 * at that comment.
 */
package com.calmevex.training.module.message.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.baseclass.utils.ActUtils;
import com.github.customview.MyImageView;
import com.calmevex.training.R;
import com.calmevex.training.module.message.bean.ReceiveCommentBean;
import com.calmevex.training.module.socialCircle.activity.ThemeActivity;
import com.calmevex.training.tools.FormatCurrentData;
import com.calmevex.training.tools.StringUtils;

import java.util.List;

/**
 * 我收到的评论列表  适配器
 */
public class MyReceiveCommentAdapter extends BaseQuickAdapter<ReceiveCommentBean.DataBean, MyReceiveCommentAdapter.MyViewHodler> {
    public MyReceiveCommentAdapter(int layoutResId, @Nullable List<ReceiveCommentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHodler helper, final ReceiveCommentBean.DataBean item) {
        // If loading fails, the post image falls back to user_pic; DiskCacheStrategy.ALL caches
        // both the source and the resized result.
        Glide.with(mContext).load(item.getImageAddress()).apply(new RequestOptions().error(R.drawable.user_pic).diskCacheStrategy(DiskCacheStrategy.ALL)).into(helper.ivPic);
        // rid 0 is shown as a comment, using the from-user's name, avatar and content. Any other
        // rid is shown as a reply, using getUrUname, getUrUportray and getRcontent.
        if (item.getRid() == 0) {
            helper.tvDescribe.setText("评论了你");
            helper.userName.setText(item.getFromUname());
            Glide.with(mContext).load(item.getFromUportray()).apply(RequestOptions.bitmapTransform(new CircleCrop())
            ).into(helper.userPic);
            helper.content.setText(StringUtils.convertUTF8ToString(item.getContent()));
        } else {
            helper.tvDescribe.setText("回复了你");
            helper.userName.setText(item.getUrUname());
            Glide.with(mContext).load(item.getUrUportray()).apply(RequestOptions.bitmapTransform(new CircleCrop())
            ).into(helper.userPic);
            helper.content.setText(StringUtils.convertUTF8ToString(item.getRcontent()));
        }
        // Filled from getCommentContent after the branch, the same way for comments and replies.
        helper.tvContent.setText(StringUtils.convertUTF8ToString(item.getCommentContent()));
        helper.time.setText(FormatCurrentData.getTimeRange(item.getCreateTime()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                // Both the comment id and the post id go to ThemeActivity, under "commentId" and
                // "tid"; the post list's row tap sends only "tid".
                intent.putExtra("commentId", item.getId());
                intent.putExtra("tid", item.getCircleId());
                ActUtils.STActivity((Activity) mContext, intent, ThemeActivity.class);

            }
        });
    }

    /**
     * Named as the adapter's holder type so that convert receives it with its fields already
     * resolved. findViewById returns null for an id missing from the row layout, and convert would
     * then throw.
     */
    class MyViewHodler extends BaseViewHolder {
        private MyImageView userPic;
        private TextView userName;
        private TextView tvDescribe;
        private TextView content;
        private MyImageView ivPic;
        private TextView tvContent;
        private TextView time;

        public MyViewHodler(View itemView) {
            super(itemView);

            userPic = itemView.findViewById(R.id.user_pic);
            userName = itemView.findViewById(R.id.user_name);
            tvDescribe = itemView.findViewById(R.id.tv_describe);
            content = itemView.findViewById(R.id.content);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvContent = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);

        }
    }
}

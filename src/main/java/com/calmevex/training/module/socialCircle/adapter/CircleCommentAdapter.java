/*
 * Binds each top-level circle comment into a list row and previews at most three of its replies in
 * a CommentCircleListView. The row shows the avatar, floor, author, relative time, decoded
 * content, reply count, VIP badge and like state. A tap on the like area sends one request through
 * ApiRequest.getCircleCommentPraise; on success the bean's like flag and count are changed in
 * place. The report icon opens JuBaoActivity and a tap on the whole row opens
 * CircleCommentsThreeActivity, both carrying the bean's id. The bean is the state shared by the
 * click handlers and later rebinds.
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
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
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.activity.JuBaoActivity;
import com.calmevex.training.module.socialCircle.activity.CircleCommentsThreeActivity;
import com.calmevex.training.module.socialCircle.bean.CircleCommentsBean;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.tools.FormatCurrentData;
import com.calmevex.training.tools.StringUtils;
import com.calmevex.training.view.CommentCircleListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The second type argument makes the base adapter pass a MyViewHodler to convert, so its cached
 * fields can be used there.
 */
public class CircleCommentAdapter extends BaseQuickAdapter<CircleCommentsBean, CircleCommentAdapter.MyViewHodler> {
    onCommentClickListener onCommentClick;

    public CircleCommentAdapter(int layoutResId, List<CircleCommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHodler helper, final CircleCommentsBean item) {
        RequestBuilder<Drawable> imageLoad = Glide.with(mContext)
                .load(item.getFromUportray());
        RequestOptions options = new RequestOptions()
                .error(R.drawable.user_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The circle-crop transform and the options with the error drawable and disk cache.
        imageLoad.apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(options).into((ImageView) helper.getView(R.id.comment_item_logo));
        // The reply block depends only on the reply count: a count of zero hides it even if
        // getCircleReplys() has entries.
        if (item.getReplyNum()!=0){
            helper.getView(R.id.ll_comment).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ll_comment).setVisibility(View.GONE);
        }
        helper.tvTime.setText(FormatCurrentData.getTimeRange(item.getCreateTime()));
        // The floor number is shown with a fixed suffix, and the content goes through
        // StringUtils.convertUTF8ToString before display rather than being shown as stored.
        helper.setText(R.id.user_floor,item.getFloor()+"楼")
                .setText(R.id.comment_item_userName, item.getFromUname())
                .setText(R.id.comment_item_content, StringUtils.convertUTF8ToString(item.getContent()));
        Log.i("CircleCommentAdapter",item.getReplyNum()+"");
        helper.setText(R.id.commentTv,"共"+item.getReplyNum()+"条回复>");
        // The reply-count link appears only at three or more replies, matching the three-row
        // preview cap below. With a count of 2 only the preview shows; with 5 the link shows that
        // count.
        helper.commentTv.setVisibility(item.getReplyNum()>=3?View.VISIBLE:View.GONE);
        // The VIP badge shows only for the level string "20". getFromULevel() must not be null,
        // since equals is called on it.
        helper.vip.setVisibility(item.getFromULevel().equals("20")?View.VISIBLE:View.GONE);
        // A commentLikeButton of 1 shows the liked icon; any other value shows the unliked one.
        helper.ivPraise.setBackgroundResource(item.getCommentLikeButton()==1?R.mipmap.circle_praised:R.mipmap.circle_zan);
        helper.tvPraiseAmount.setText(item.getLikeNum()+"");
        LinearLayout praise = helper.getView(R.id.ll_praise);
        // This is the position at bind time. The success handlers compare it with the holder's
        // current position to tell whether the holder still shows this comment.
        final int position = helper.getLayoutPosition();
        praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches send this same map to the same call; only the local update on
                // success differs.
                Map map = new HashMap();
                map.put("commentId",item.getId()+"");

                // A flag of 0 means not yet liked: success sets it to 1 and adds one like, so 4
                // likes become 5.
                if (item.getCommentLikeButton()==0){
                    ApiRequest.getCircleCommentPraise(map, new MyCallBack<Object>(mContext) {
                        @Override
                        public void onSuccess(Object model) {
                            item.setCommentLikeButton(1);
                            item.setLikeNum(item.getLikeNum()+1);
                            // The handler captures helper, so if the holder is recycled for another
                            // comment before the response arrives, only item changes; it shows when
                            // bound again.
                            if (helper.getLayoutPosition() != position) return;
                            helper.tvPraiseAmount.setText(item.getLikeNum()+" ");
                            helper.ivPraise.setBackgroundResource(R.mipmap.circle_praised);
                            helper.ivPraise.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.like_anim));
                        }
                    });
                }else {
                    // Any non-zero flag takes this branch: success clears it and removes one like,
                    // so 5 becomes 4. No failure method is overridden here, so on failure the row
                    // keeps its previous state.
                    ApiRequest.getCircleCommentPraise(map, new MyCallBack<Object>(mContext) {
                        @Override
                        public void onSuccess(Object model) {
                            item.setCommentLikeButton(0);
                            item.setLikeNum(item.getLikeNum()-1);
                            if (helper.getLayoutPosition() != position) return;
                            helper.tvPraiseAmount.setText(item.getLikeNum()+" ");
                            helper.ivPraise.setBackgroundResource(R.mipmap.circle_zan);
                            helper.ivPraise.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.like_anim));
                        }
                    });
                }
            }
        });
        // The report screen gets the comment id plus fixed topic id and report type values.
        // mContext must be an Activity, or the cast throws.
        helper.jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("circleTopicId","0");
                intent.putExtra("commentId",item.getId());
                intent.putExtra("jubaoType","2");
                ActUtils.STActivity((Activity) mContext,intent,JuBaoActivity.class);
            }
        });
        // The position is read when the row is clicked, not when it is bound, and is sent along
        // with the comment id to the reply thread screen.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("comments_two_id",item.getId());
                intent.putExtra("position",helper.getPosition());
                ActUtils.STActivity((Activity) mContext,intent,CircleCommentsThreeActivity.class);
            }
        });

        LinearLayout llCommentOne = helper.getView(R.id.ll_comment_one);
        LinearLayout llComment = helper.getView(R.id.ll_comment);
        CommentCircleListView commentList = helper.getView(R.id.commentList);
        // The inline preview is capped at the first three replies. For example, 5 replies show the
        // first 3, 2 show both, and an empty list shows none. subList is a view over the bean's
        // list, not a copy, and getCircleReplys() must not be null.
        if (item.getCircleReplys().size()>=3){
            commentList.setDatas(item.getCircleReplys().subList(0, 3));
        }else {
            commentList.setDatas(item.getCircleReplys());
        }

    }

    /**
     * Looks up the row's views once per holder so convert can reach them as fields; an id that is
     * absent from the layout leaves its field null.
     */
    class MyViewHodler extends BaseViewHolder {
        private TextView title, number, totalTime,auther,tvTime,tvPraiseAmount;
        private ImageView ivPraise,jubao,vip;
        private TextView commentTv;

        public MyViewHodler(View v) {
            super(v);
            title = v.findViewById(R.id.home_tv_title1);
            number = v.findViewById(R.id.tv_video_num);
            totalTime = v.findViewById(R.id.video_total_time);
            auther = v.findViewById(R.id.auther);
            tvTime = v.findViewById(R.id.tv_time);
            ivPraise = v.findViewById(R.id.iv_praise);
            tvPraiseAmount = v.findViewById(R.id.tv_praise_amount);
            jubao = v.findViewById(R.id.iv_jubao);
            vip = v.findViewById(R.id.iv_vip);
            commentTv = v.findViewById(R.id.commentTv);
        }

    }

    /**
     * Replaces any listener set before; passing null clears it.
     */
    public void setCommentClickListener(onCommentClickListener onCommentClick) {
        this.onCommentClick = onCommentClick;
    }

    /**
     * Callback type for setCommentClickListener; it receives the tapped comment bean.
     */
    public interface onCommentClickListener {
        void onItemClick(CircleCommentsBean circleCommentsBean);
    }
}

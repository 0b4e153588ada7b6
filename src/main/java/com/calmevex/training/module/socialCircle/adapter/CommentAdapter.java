/*
 * Binds video comments with like and reply controls, and previews up to three replies in a
 * CommentListView. A like tap sends the comment id and the stored user id to ApiRequest.getpraise.
 * On success the bean is marked liked, its count is raised and the row is rebound. Tapping the
 * reply area, the reply block or the count text posts a PopwindowEvent on RxBus carrying the
 * comment id and the bound position, leaving the response to its subscribers.
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.listener.OnMultiClickListener;
import com.calmevex.training.module.socialCircle.bean.CommentData;
import com.calmevex.training.module.socialCircle.event.PopwindowEvent;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.tools.StringUtils;
import com.calmevex.training.view.CommentListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseQuickAdapter<CommentData, CommentAdapter.MyViewHodler> {

    public CommentAdapter(int layoutResId, List<CommentData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHodler helper, final CommentData item) {
        // A likeType of 1 selects the praise drawable; every other value, including 2, selects
        // praised.
        if (item.getLikeType() == 1){
            helper.getView(R.id.iv_praise).setBackgroundResource(R.drawable.praise);
        }else {
            helper.getView(R.id.iv_praise).setBackgroundResource(R.drawable.praised);
        }
        RequestBuilder<Drawable> imageLoad = Glide.with(mContext)
                .load(item.getFromUimg());
        RequestOptions options = new RequestOptions()
                .error(R.drawable.user_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        imageLoad.apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(options).into((ImageView) helper.getView(R.id.comment_item_logo));
        // The reply block follows only the reply count: 0 hides it, and any other value shows it.
        if (item.getReplyNum()!=0){
            helper.getView(R.id.ll_comment).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ll_comment).setVisibility(View.GONE);
        }
        // Unlike CircleCommentAdapter, this adapter sets the reply-count text on every bind and
        // never hides commentTv.
        helper.setText(R.id.comment_item_userName,item.getFromUname())
                .setText(R.id.comment_item_time,item.getReplyTime())
                .setText(R.id.commentTv,"共"+item.getReplyNum()+"条回复>")
                .setText(R.id.comment_item_content,StringUtils.convertUTF8ToString(item.getContent()));
        final TextView commentTv = helper.getView(R.id.commentTv);
        final TextView likeAmount = helper.getView(R.id.iv_like_amount);
        likeAmount.setText(item.getLikeNum()+"");
        final LinearLayout llLike = helper.getView(R.id.ll_like);
        // The position at bind time serves the stale-holder check, the notifyItemChanged index and
        // the index in the popup events.
        final int position = helper.getLayoutPosition();
        // No listener is set when the type is 2, and one a recycled holder kept is cleared, so a
        // liked row is not liked again.
        if (item.getLikeType()!=2){
            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map map = new HashMap();
                    map.put("videoCommentId",item.getId()+"");
                    // The user id is read from SPUtils storage under "user_id"; if it is absent,
                    // an empty string is sent.
                    map.put("userId", SPUtils.getInstance().getString("user_id",""));
                    ApiRequest.getpraise(map, new MyCallBack<BaseObj>(mContext) {
                        @Override
                        public void onSuccess(BaseObj model) {
                            // Setting 2 sends the next bind into the else branch below, and the
                            // count goes up by one, so 7 becomes 8.
                            item.setLikeType(2);
                            item.setLikeNum(item.getLikeNum()+1);
                            // The holder's views are written only while it still shows this row;
                            // the rebind below shows the bean either way.
                            if (helper.getLayoutPosition() == position) {
                                llLike.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.like_anim));
                                likeAmount.setText(Integer.toString(item.getLikeNum()));
                                helper.getView(R.id.iv_praise).setBackgroundResource(R.drawable.praised);
                            }
                            // Rebinds the row at the bind-time position, so convert reapplies the
                            // liked icon and drops the like listener.
                            notifyItemChanged(position);
                        }
                    });
                }
            });
        } else {
            llLike.setOnClickListener(null);
        }

        LinearLayout llCommentOne = helper.getView(R.id.ll_comment_one);
        LinearLayout llComment = helper.getView(R.id.ll_comment);
        // All three reply targets post the same event, so tapping any of them has the same effect.
        // Each uses OnMultiClickListener instead of a plain click listener.
        llCommentOne.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RxBus.getInstance().post(new PopwindowEvent(item.getId(),position));
            }
        });
        llComment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RxBus.getInstance().post(new PopwindowEvent(item.getId(),position));
            }
        });
        commentTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RxBus.getInstance().post(new PopwindowEvent(item.getId(),position));
            }
        });

        CommentListView commentList = helper.getView(R.id.commentList);
        // The preview is capped at three replies. For example, 4 replies show the first 3 and 0
        // show none. getFirstVideoReplyVos() must not be null.
        if (item.getFirstVideoReplyVos().size()>=3){
            commentList.setDatas(item.getFirstVideoReplyVos().subList(0, 3));
        }else {
            commentList.setDatas(item.getFirstVideoReplyVos());
        }

    }

    /**
     * Caches views by id once per holder, and each field is null when its id is absent from the
     * layout.
     */
    class MyViewHodler extends BaseViewHolder {
        private ImageView iv_home_pp;
        private TextView title, number, totalTime,auther;

        public MyViewHodler(View v) {
            super(v);
            iv_home_pp = v.findViewById(R.id.home_read_piv_iv1);
            title = v.findViewById(R.id.home_tv_title1);
            number = v.findViewById(R.id.tv_video_num);
            totalTime = v.findViewById(R.id.video_total_time);
            auther = v.findViewById(R.id.auther);
        }

    }

}

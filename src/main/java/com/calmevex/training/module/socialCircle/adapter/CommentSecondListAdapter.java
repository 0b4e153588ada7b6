/*
 * Binds second-level comment replies to list rows and lets the user like a reply once. Each bind
 * fills the avatar, name, time, text and like count from a CommentsReply, picks the like icon from
 * likeType, and attaches a click listener unless the reply is already liked. A click sends the
 * reply id and the stored user id through ApiRequest.getpraiseTwo. Only on success does the
 * callback change the bound bean and the holder views, then ask the adapter to rebind that row so
 * the listener is dropped.
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.socialCircle.bean.CommentsReply;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentSecondListAdapter extends BaseQuickAdapter<CommentsReply, CommentSecondListAdapter.MyViewHodler> {

        /**
         * Rows are inflated from layoutResId and held as MyViewHodler, and the given list is
         * handed to the base adapter as its data.
         */
        public CommentSecondListAdapter(int layoutResId, @Nullable List<CommentsReply> data) {
                super(layoutResId, data);
            }

            @Override
            protected void convert(final MyViewHodler helper, final CommentsReply bean) {
                // The avatar URL comes from the reply; if loading fails, the user_pic drawable is
                // shown instead.
                RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(bean.getFromUimg());
                RequestOptions options = new RequestOptions().error(R.drawable.user_pic).diskCacheStrategy(DiskCacheStrategy
                        .ALL);
                // The circle crop and the options with the error image and disk cache built just
                // above reach the request.
                requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(options).into(helper.photo);
                helper.userName.setText(bean.getFromUname());
                helper.time.setText(bean.getReplyTime());
                // Content goes through StringUtils.convertUTF8ToString before display rather than
                // being shown as stored.
                helper.content.setText(StringUtils.convertUTF8ToString(bean.getContent()));
                // Concatenating with an empty string turns the count into text; an int passed
                // straight to setText would be read as a string resource id.
                helper.number.setText(bean.getLikeNum()+"");
                // A likeType of 1 shows the praise icon; every other value, including 2, shows
                // praised.
                if (bean.getLikeType()==1){
                    helper.praise.setBackgroundResource(R.drawable.praise);
                }else {
                    helper.praise.setBackgroundResource(R.drawable.praised);
                }
                // The listener is set only when likeType is not 2, and cleared otherwise, so a
                // recycled holder does not keep the listener from an earlier row.
                if(bean.getLikeType() != 2){
                    helper.llLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map map=new HashMap();
                            map.put("videoReplyId",bean.getId()+"");
                            // The user id is read from SharedPreferences under user_id and falls
                            // back to an empty string when none is stored.
                            map.put("userId", SPUtils.getInstance().getString("user_id",""));
                            ApiRequest.getpraiseTwo(map, new MyCallBack<BaseObj>(mContext) {

                                @Override
                                public void onSuccess(BaseObj o) {
                                    helper.llLike.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.like_anim));
                                    // Setting likeType to 2 before notifyItemChanged makes the
                                    // rebind show the praised icon and clear the listener, so the
                                    // same reply cannot be liked twice from this row. Example: a
                                    // likeNum of 4 becomes 5, and 5 is shown.
                                    bean.setLikeType(2);
                                    bean.setLikeNum(bean.getLikeNum()+1);
                                    helper.number.setText(Integer.toString(bean.getLikeNum()));
                                    helper.praise.setBackgroundResource(R.drawable.praised);
                                    notifyItemChanged(helper.getLayoutPosition());
                                }
                            });
                        }
                    });
                } else {
                    helper.llLike.setOnClickListener(null);
                }

            }

        class  MyViewHodler extends BaseViewHolder{
            private  ImageView photo;
            private  TextView userName;
            private  TextView time;
            private  TextView content;
            private  ImageView praise;
            private TextView number;
            private LinearLayout llLike;


            public MyViewHodler(View view) {
                super(view);
                photo=view.findViewById(R.id.comment_item_logo);
                userName=view.findViewById(R.id.comment_item_userName);
                time=view.findViewById(R.id.comment_item_time);
                content=view.findViewById(R.id.comment_item_content);
                praise=view.findViewById(R.id.iv_praise);
                number=view.findViewById(R.id.iv_like_amount);
                llLike = view.findViewById(R.id.ll_like);
            }
        }
    }

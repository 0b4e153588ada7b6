/*
 * Binds the current user's own circle posts into a RecyclerView, choosing among three row layouts
 * by item view type: 0 for text-only posts, 1 for a single image and 3 for an image grid. convert
 * fills the shared parts the same way in each branch (avatar, name, title, badges, like and
 * comment counts, time) and installs three click handlers per row. The like area calls the praise
 * API and, on success, edits the bound bean and the row's views. The row opens ThemeActivity for
 * the post's tid, and the delete icon hands the bean and its position to the listener set through
 * setCommentClickListener.
 */
package com.calmevex.training.module.message.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.androidtools.PhoneUtils;
import com.github.baseclass.utils.ActUtils;
import com.github.customview.MyImageView;
import com.calmevex.training.R;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.socialCircle.activity.ThemeActivity;
import com.calmevex.training.module.socialCircle.adapter.CircleRecyclerviewImageviewAdapter;
import com.calmevex.training.module.socialCircle.bean.CircleRootListBean;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.tools.FormatCurrentData;
import com.calmevex.training.tools.StringUtils;
import com.calmevex.training.view.BlurTransformation;
import com.calmevex.training.view.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社圈帖子Adapter我的发帖
 */
public class MyPostAdapter extends BaseMultiItemQuickAdapter<CircleRootListBean, BaseViewHolder> {
    /**
     * The list goes to the library base class, which reads each bean's item type to pick one of
     * the layouts registered below; no layout is registered here for any type other than 0, 1 or
     * 3.
     */
    public MyPostAdapter(List<CircleRootListBean> circleRootListBeans) {
        super(circleRootListBeans);

        // Types 0 and 3 inflate the same layout. RecyclerView keeps a separate holder pool per
        // view type, so hiding ll_imageview in a type-0 row never carries over to a type-3 row.
        addItemType(0, R.layout.item_circle_moment);
        addItemType(1, R.layout.item_circle_moment1);
        addItemType(3, R.layout.item_circle_moment);
    }

    /**
     * Receives delete-icon taps from every row. It is null until setCommentClickListener is
     * called, and the delete handlers call it without a check, so it must be set before the user
     * can tap delete.
     */
    onCommentClickListener onCommentClick;

    /**
     * Replaces any earlier listener; rows already bound pick up the new one, because their
     * handlers read this field when tapped rather than when bound.
     */
    public void setCommentClickListener(onCommentClickListener onCommentClick) {
        this.onCommentClick = onCommentClick;
    }

    /**
     * Runs on every bind, including each time a recycled holder is reused for another bean, so
     * every text, visibility and handler set here overwrites what the previous bean left on the
     * same views. The handlers capture dataBean and the row's views, so a like tap edits the bean
     * in place and later rebinds show the updated state.
     */
    @Override
    protected void convert(BaseViewHolder holder, final CircleRootListBean dataBean) {
        switch (holder.getItemViewType()) {
            //纯文本帖
            case 0:
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_cic_content = holder.getView(R.id.tv_circle_content);
                RelativeLayout ll_imageview = holder.getView(R.id.ll_imageview);
                ll_imageview.setVisibility(View.GONE);
                ImageView iv_jinghua = holder.getView(R.id.iv_jinghua);
                // iv_jinghua shows only when the state string is exactly "1"; any other value,
                // including an empty string, hides it. equals is called on the returned string, so
                // a null state would throw.
                iv_jinghua.setVisibility(dataBean.getTCircleState().equals("1") ? View.VISIBLE : View.GONE);
                ImageView iv_vip = holder.getView(R.id.iv_vip);
                // iv_vip shows only for the exact string "20"; "020" or "20 " would hide it.
                iv_vip.setVisibility(dataBean.getCircleULevel().equals("20") ? View.VISIBLE : View.GONE);
                // The avatar is cropped to a circle by Glide, not by the view.
                Glide.with(mContext).load(dataBean.getCircleUportray()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.getView(R.id.civ_my_img));
                tv_name.setText(dataBean.getCircleUname());

                TextView tv_circle_title = holder.getView(R.id.tv_circle_title);
                // Title and content both pass through StringUtils.convertUTF8ToString before
                // display. The visibility test uses the raw circle name, so an empty name
                // collapses the title and leaves no gap.
                tv_circle_title.setText(StringUtils.convertUTF8ToString(dataBean.getCircleName()));
                tv_circle_title.setVisibility(dataBean.getCircleName().length() > 0 ? View.VISIBLE : View.GONE);
                tv_cic_content.setText(StringUtils.convertUTF8ToString(dataBean.getContent()));

                ImageView iv_praise = holder.getView(R.id.iv_praise);
                // The like icon is set as the background, not the image source; likeButton 1 shows
                // the liked icon and any other value shows the unliked one.
                iv_praise.setBackgroundResource(dataBean.getLikeButton() == 1 ? R.mipmap.circle_praised : R.mipmap.circle_zan);
                TextView tv_praise_number = holder.getView(R.id.tv_praise);
                // Appending "" turns the int into text; setText with a bare int would be read as a
                // string resource id.
                tv_praise_number.setText(dataBean.getLikeCount() + "");

                TextView tv_comment_number = holder.getView(R.id.tv_comment);
                tv_comment_number.setText(dataBean.getCommentCount() + "");

                TextView tv_circle_time = holder.getView(R.id.tv_circle_time);
                // A post with at least one comment shows "回复于" with the update time; a post with
                // zero comments shows "发布于" with the creation time. Both are formatted by
                // FormatCurrentData.getTimeRange.
                tv_circle_time.setText(dataBean.getCommentCount() > 0 ? "回复于" + FormatCurrentData.getTimeRange(dataBean.getUpdateTime())
                        : "发布于" + FormatCurrentData.getTimeRange(dataBean.getCreateTime()));
                LinearLayout ll_praise = holder.getView(R.id.ll_praise);
                ll_praise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same praise endpoint serves both directions. Only the local
                        // likeButton value decides whether the success callback treats the tap as
                        // a like or an unlike.
                        Map<String, String> map = new HashMap<>();
                        map.put("circleId", "" + dataBean.getTId());
                        // This adapter changes state only in onSuccess, so a failed request leaves
                        // the icon, the count and the bean as they were.
                        if (dataBean.getLikeButton() == 0) {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object object) {
                                    //成功点赞
                                    dataBean.setLikeButton(1);
                                    // The bean is edited in place: tapping like at a count of 4
                                    // stores 5, and when the row scrolls away and back, convert
                                    // reads likeButton 1 and 5.
                                    dataBean.setLikeCount(dataBean.getLikeCount() + 1);
                                    tv_praise_number.setText(dataBean.getLikeCount() + " ");
                                    iv_praise.setBackgroundResource(R.mipmap.circle_praised);
                                }
                            });
                        } else {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object object) {
                                    //取消点赞
                                    dataBean.setLikeButton(0);
                                    // An unlike reverses the step, so 5 returns to 4 and the
                                    // unliked icon is restored.
                                    dataBean.setLikeCount(dataBean.getLikeCount() - 1);
                                    tv_praise_number.setText(dataBean.getLikeCount() + " ");
                                    iv_praise.setBackgroundResource(R.mipmap.circle_zan);
                                }
                            });
                        }
                    }
                });

                // A tap anywhere else on the row opens ThemeActivity with the post id under the
                // extra "tid". mContext is cast to Activity, so the adapter needs an Activity as
                // its context.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("tid", dataBean.getTId());
                        ActUtils.STActivity((Activity) mContext, intent, ThemeActivity.class);
                    }
                });
                // Visibility is set on every bind rather than left to the layout, so the icon
                // shows in all three row types.
                holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // holder.getPosition() is read when the icon is tapped, not captured at
                        // bind time, so it matches the row's current place after earlier removals
                        // have shifted the list.
                        onCommentClick.onItemClick(dataBean, holder.getPosition());
                    }
                });

                break;
            //单图帖
            case 1:
                ImageView iv_jinghua2 = holder.getView(R.id.iv_jinghua);
                iv_jinghua2.setVisibility(dataBean.getTCircleState().equals("1") ? View.VISIBLE : View.GONE);

                TextView tv_circle_title2 = holder.getView(R.id.tv_circle_title);
                tv_circle_title2.setText(StringUtils.convertUTF8ToString(dataBean.getCircleName()));
                tv_circle_title2.setVisibility(dataBean.getCircleName().length() > 0 ? View.VISIBLE : View.GONE);


                //会员标识
                ImageView iv_vip2 = holder.getView(R.id.iv_vip);
                iv_vip2.setVisibility(dataBean.getCircleULevel().equals("20") ? View.VISIBLE : View.GONE);

                MyImageView iv_one_imageview = holder.getView(R.id.iv_one_imageview);
                // Only the first image is used, so a type-1 bean needs at least one image or the
                // bind throws. Loading into a Bitmap target exposes the pixel size, which is then
                // used to size the view before the bitmap is shown.
                Glide.with(mContext).asBitmap().load(dataBean.getImages().get(0).getImageAddress()).into(new BitmapImageViewTarget(iv_one_imageview) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Because of >=, square images count as landscape. Example: 800x600 or
                        // 600x600 gives a box 140dp wide and 105dp tall; 600x800 gives 105dp wide
                        // and 140dp tall.
                        if (resource.getWidth() >= resource.getHeight()) {
                            //横图
                            int width = ConvertUtils.dp2px(105);
                            int height = ConvertUtils.dp2px(140);
                            // LayoutParams takes (width, height), so passing height first puts the
                            // 140dp side horizontally.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(height, width);
                            // The new params replace whatever the layout declared, on every load.
                            iv_one_imageview.setLayoutParams(lp);

                        } else {
                            //竖图
                            int width = ConvertUtils.dp2px(105);
                            int height = ConvertUtils.dp2px(140);
                            // Portrait keeps the 105dp side horizontal and the 140dp side
                            // vertical.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                            iv_one_imageview.setLayoutParams(lp);

                        }

                        // The load is tied to the view: binding the row to another item cancels
                        // it, so a late bitmap never lands on a recycled row.
                        iv_one_imageview.setImageBitmap(resource);
                    }
                });
                TextView tv_name2 = holder.getView(R.id.tv_name);
                TextView tv_cic_content2 = holder.getView(R.id.tv_circle_content);
                Glide.with(mContext).load(dataBean.getCircleUportray()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.getView(R.id.civ_my_img));
                tv_name2.setText(dataBean.getCircleUname());
                tv_cic_content2.setText(StringUtils.convertUTF8ToString(dataBean.getContent()));

                ImageView iv_praise2 = holder.getView(R.id.iv_praise);
                iv_praise2.setBackgroundResource(dataBean.getLikeButton() == 1 ? R.mipmap.circle_praised : R.mipmap.circle_zan);
                TextView tv_praise_number2 = holder.getView(R.id.tv_praise);
                tv_praise_number2.setText(dataBean.getLikeCount() + "");

                TextView tv_comment_number2 = holder.getView(R.id.tv_comment);
                tv_comment_number2.setText(dataBean.getCommentCount() + "");

                TextView tv_circle_time2 = holder.getView(R.id.tv_circle_time);
                tv_circle_time2.setText(dataBean.getCommentCount() > 0 ? "回复于" + FormatCurrentData.getTimeRange(dataBean.getUpdateTime())
                        : "发布于" + FormatCurrentData.getTimeRange(dataBean.getCreateTime()));

                LinearLayout ll_praise2 = holder.getView(R.id.ll_praise);
                ll_praise2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        // Here getTId() goes straight into a String map, so it returns a String;
                        // the text-only branch's "" + prefix yields the same value.
                        map.put("circleId", dataBean.getTId());
                        if (dataBean.getLikeButton() == 0) {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object object) {
                                    //成功点赞
                                    dataBean.setLikeButton(1);
                                    dataBean.setLikeCount(dataBean.getLikeCount() + 1);
                                    tv_praise_number2.setText(dataBean.getLikeCount() + " ");
                                    iv_praise2.setBackgroundResource(R.mipmap.circle_praised);
                                }
                            });
                        } else {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object object) {
                                    //取消点赞
                                    dataBean.setLikeButton(0);
                                    dataBean.setLikeCount(dataBean.getLikeCount() - 1);
                                    tv_praise_number2.setText(dataBean.getLikeCount() + " ");
                                    iv_praise2.setBackgroundResource(R.mipmap.circle_zan);
                                }
                            });
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("tid", dataBean.getTId());
                        ActUtils.STActivity((Activity) mContext, intent, ThemeActivity.class);
                    }
                });
                holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCommentClick.onItemClick(dataBean, holder.getPosition());
                    }
                });
                break;
            //多图帖
            case 3:
                TextView tv_name3 = holder.getView(R.id.tv_name);
                TextView tv_cic_content3 = holder.getView(R.id.tv_circle_content);
                MyImageView civ_my_imgView = holder.getView(R.id.civ_my_img);
                ImageView iv_jinghua3 = holder.getView(R.id.iv_jinghua);
                iv_jinghua3.setVisibility(dataBean.getTCircleState().equals("1") ? View.VISIBLE : View.GONE);
                //会员标识
                ImageView iv_vip3 = holder.getView(R.id.iv_vip);
                iv_vip3.setVisibility(dataBean.getCircleULevel().equals("20") ? View.VISIBLE : View.GONE);
                //标题
                TextView tv_circle_title3 = holder.getView(R.id.tv_circle_title);
                tv_circle_title3.setText(StringUtils.convertUTF8ToString(dataBean.getCircleName()));
                tv_circle_title3.setVisibility(dataBean.getCircleName().length() > 0 ? View.VISIBLE : View.GONE);
                Glide.with(mContext).load(dataBean.getCircleUportray()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(civ_my_imgView);
                tv_name3.setText(dataBean.getCircleUname());
                // Empty content collapses the text view, so the grid sits directly under the
                // title; types 0 and 1 never change this view's visibility. equals is called on
                // the content, so null content would throw.
                if (!dataBean.getContent().equals("")) {
                    tv_cic_content3.setText(StringUtils.convertUTF8ToString(dataBean.getContent()));
                    tv_cic_content3.setVisibility(View.VISIBLE);
                } else {
                    tv_cic_content3.setVisibility(View.GONE);
                }

                ImageView iv_praise3 = holder.getView(R.id.iv_praise);
                iv_praise3.setBackgroundResource(dataBean.getLikeButton() == 1 ? R.mipmap.circle_praised : R.mipmap.circle_zan);
                TextView tv_praise_number3 = holder.getView(R.id.tv_praise);
                tv_praise_number3.setText(dataBean.getLikeCount() + "");

                TextView tv_comment_number3 = holder.getView(R.id.tv_comment);
                tv_comment_number3.setText(dataBean.getCommentCount() + "");

                TextView tv_circle_time3 = holder.getView(R.id.tv_circle_time);
                tv_circle_time3.setText(dataBean.getCommentCount() > 0 ? "回复于" + FormatCurrentData.getTimeRange(dataBean.getUpdateTime())
                        : "发布于" + FormatCurrentData.getTimeRange(dataBean.getCreateTime()));
                LinearLayout ll_praise3 = holder.getView(R.id.ll_praise);
                ll_praise3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("circleId", dataBean.getTId());
                        if (dataBean.getLikeButton() == 0) {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object object) {
                                    //成功点赞
                                    dataBean.setLikeButton(1);
                                    dataBean.setLikeCount(dataBean.getLikeCount() + 1);
                                    tv_praise_number3.setText(dataBean.getLikeCount() + " ");
                                    iv_praise3.setBackgroundResource(R.mipmap.circle_praised);
                                }
                            });
                        } else {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object object) {
                                    //取消点赞
                                    dataBean.setLikeButton(0);
                                    dataBean.setLikeCount(dataBean.getLikeCount() - 1);
                                    tv_praise_number3.setText(dataBean.getLikeCount() + " ");
                                    iv_praise3.setBackgroundResource(R.mipmap.circle_zan);
                                }
                            });
                        }
                    }
                });

                RecyclerView rv_imageview = holder.getView(R.id.rv_imageview);
                ImageView imgview_more = holder.getView(R.id.imageview_more);

                TextView tv_imageviewSize = holder.getView(R.id.tv_imageviewSize);
                // With more than three images, imageview_more shows the image at index 3, blurred
                // with BlurTransformation(15, 2), and the label gives the full count: 7 images
                // read "7张图". With three or fewer, imageview_more is hidden.
                if (dataBean.getImages().size() > 3) {
                    imgview_more.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(dataBean.getImages().get(3).getImageAddress())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 2)))
                            .into(imgview_more);
                    tv_imageviewSize.setText(dataBean.getImages().size() + "张图");

                } else {
                    imgview_more.setVisibility(View.GONE);
                }
                // A fresh three-column layout manager and a fresh adapter are set on every bind,
                // replacing those left from the bean that the recycled row showed before.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                rv_imageview.setLayoutManager(gridLayoutManager);
                // With no item animator, the images of a newly bound bean appear without change
                // animations.
                rv_imageview.setItemAnimator(null);
                rv_imageview.addItemDecoration(new DividerGridItemDecoration(mContext, PhoneUtils.dip2px(mContext, 0)));
                // Addresses are copied in image order, so index i in this list matches index i in
                // getImages(); both go to the grid adapter, which receives every image, not just
                // the first three.
                List<String> imageAddresses = new ArrayList<>();
                for (int i = 0; i < dataBean.getImages().size(); i++) {
                    imageAddresses.add(dataBean.getImages().get(i).getImageAddress());
                }
                rv_imageview.setAdapter(new CircleRecyclerviewImageviewAdapter(R.layout.item_circle_imageview, dataBean.getImages(), imageAddresses));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("tid", dataBean.getTId());
                        ActUtils.STActivity((Activity) mContext, intent, ThemeActivity.class);
                    }
                });
                holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCommentClick.onItemClick(dataBean, holder.getPosition());
                    }
                });
                break;
        }

    }

    /**
     * Delete-icon callback: data is the bound bean and position is the holder position at the
     * moment of the tap.
     */
    public interface onCommentClickListener {
        void onItemClick(CircleRootListBean data, int position);
    }
}

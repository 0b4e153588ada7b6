/*
 * Binds social-circle posts into a RecyclerView list whose rows come in three view types: text
 * only (0), a single image (1) and an image grid (3). Each bind fills the author, title, badges,
 * content, counts and time label from one CircleRootListBean. It also attaches a like toggle that
 * calls ApiRequest.getCirclePraise and updates the shared bean, and a row click that logs an
 * analytics event and opens ThemeActivity. The bean is the shared state between a bind and its
 * later network answers, so a rebind of the same post shows the changed like state.
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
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
import com.calmevex.training.listener.OnMultiClickListener;
import com.calmevex.training.module.socialCircle.activity.ImagePreviewActivity;
import com.calmevex.training.module.socialCircle.activity.ThemeActivity;
import com.calmevex.training.module.socialCircle.bean.CircleRootListBean;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.tools.FormatCurrentData;
import com.calmevex.training.tools.StringUtils;
import com.calmevex.training.view.BlurTransformation;
import com.calmevex.training.view.DividerGridItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Multi-type adapter from the BaseRecyclerViewAdapterHelper library: each item's type picks its
 * layout, and convert fills that layout from the bean. mContext is cast to Activity on every row
 * click, so the RecyclerView must sit in an Activity context or the cast throws.
 */
public class CircleAdapter extends BaseMultiItemQuickAdapter<CircleRootListBean, BaseViewHolder> {

    /**
     * Types 0 and 3 share item_circle_moment and type 1 uses item_circle_moment1. An item whose
     * type has no registered layout cannot be inflated, so bean types must stay within these
     * three.
     */
    public CircleAdapter(List<CircleRootListBean> data) {
        super(data);
        addItemType(0, R.layout.item_circle_moment);
        addItemType(1, R.layout.item_circle_moment1);
        addItemType(3, R.layout.item_circle_moment);
    }

    /**
     * Called by the base adapter for each bound row, and again when a recycled holder is reused.
     * So every visibility and listener is set on each bind rather than relying on the holder's
     * previous state.
     */
    @Override
    protected void convert(BaseViewHolder helper, CircleRootListBean dataBean) {
        // The like answers below write into this row's views only while it still shows this
        // position, as a row may be recycled for another post before the answer arrives.
        final int position = helper.getLayoutPosition();
        // RecyclerView only reuses a holder for items of the same view type, so each branch sees
        // views from its own layout. Types 0 and 3 still share one XML.
        switch (helper.getItemViewType()) {
            case 0:
                TextView tv_name_btn = helper.getView(R.id.tv_name);
                TextView tv_content_btn = helper.getView(R.id.tv_circle_content);
                RelativeLayout rl_images_btn = helper.getView(R.id.ll_imageview);
                // Type 0 uses the same layout as type 3 but shows no images, so the image block is
                // hidden on every type 0 bind.
                rl_images_btn.setVisibility(View.GONE);
                ImageView ivVip = helper.getView(R.id.iv_vip);
                // The badge shows only when getCircleULevel equals "20". equals is called on the
                // getter's result, so it must not return null.
                ivVip.setVisibility(dataBean.getCircleULevel().equals("20") ? View.VISIBLE : View.GONE);

                ImageView ivJinghua = helper.getView(R.id.iv_jinghua);
                // Shown only when getTCircleState equals "1". Any other value, including an empty
                // one, hides it.
                ivJinghua.setVisibility(dataBean.getTCircleState().equals("1") ? View.VISIBLE : View.GONE);

                ImageView civ_my_img = helper.getView(R.id.civ_my_img);
                // The avatar is circle-cropped by Glide. Loading into the view replaces any
                // earlier request on a recycled row.
                RequestOptions myRequestOptions = RequestOptions.bitmapTransform(new CircleCrop());
                Glide.with(mContext).load(dataBean.getCircleUportray()).apply(myRequestOptions).into(civ_my_img);
                tv_name_btn.setText(dataBean.getCircleUname());
                TextView tv_circle_title = helper.getView(R.id.tv_circle_title);
                tv_circle_title.setText(StringUtils.convertUTF8ToString(dataBean.getCircleName()));
                // Visibility is recomputed on each bind, so a recycled row that showed a title
                // hides it for a post with an empty name. A null name would throw on length().
                tv_circle_title.setVisibility(dataBean.getCircleName().length() > 0 ? View.VISIBLE : View.GONE);

                tv_content_btn.setText(StringUtils.convertUTF8ToString(dataBean.getContent()));

                ImageView iv_praise = helper.getView(R.id.iv_praise);
                // A getLikeButton of 1 means liked. Any other value shows the unliked icon.
                iv_praise.setBackgroundResource(dataBean.getLikeButton() == 1 ? R.mipmap.circle_praised : R.mipmap.circle_zan);
                TextView tv_praise = helper.getView(R.id.tv_praise);
                // Counts are concatenated with "" because TextView.setText(int) would treat the
                // number as a string resource id and fail.
                tv_praise.setText(dataBean.getLikeCount() + "");
                TextView tv_comment = helper.getView(R.id.tv_comment);
                tv_comment.setText(dataBean.getCommentCount() + "");

                TextView tv_circle_time = helper.getView(R.id.tv_circle_time);
                // A post with comments shows "回复于" with the update time. Otherwise it shows "发布于"
                // with the create time. For example, a commentCount of 0 uses getCreateTime even
                // if getUpdateTime is set.
                tv_circle_time.setText(dataBean.getCommentCount() > 0 ? ("回复于" + FormatCurrentData.getTimeRange(dataBean.getUpdateTime())) : ("发布于" + FormatCurrentData.getTimeRange(dataBean.getCreateTime())));
                //点赞
                LinearLayout ll_praise = helper.getView(R.id.ll_praise);
                // The current getLikeButton decides the direction. At 0, a successful call sets it
                // to 1 and adds one, so 7 likes become 8. At 1, it goes back to 0 and 7 becomes 6.
                // Both directions send the same request with only circleId. A failed call leaves
                // the bean and views unchanged.
                ll_praise.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        // In this type the id is sent as a string built from getTId.
                        map.put("circleId", "" + dataBean.getTId());
                        if (dataBean.getLikeButton() == 0) {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object bean) {
                                    // The bean is changed before the position check, so even when
                                    // the row has moved on, the next bind of this post reads the
                                    // new like state.
                                    dataBean.setLikeButton(1);
                                    dataBean.setLikeCount(dataBean.getLikeCount() + 1);
                                    if (helper.getLayoutPosition() != position) return;
                                    // The animation, count and icon only change after the server
                                    // answers, not on the tap itself.
                                    iv_praise.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.like_anim));
                                    tv_praise.setText(dataBean.getLikeCount() + " ");
                                    iv_praise.setBackgroundResource(R.mipmap.circle_praised);
                                }
                            });
                        } else {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object bean) {
                                    dataBean.setLikeButton(0);
                                    dataBean.setLikeCount(dataBean.getLikeCount() - 1);
                                    if (helper.getLayoutPosition() != position) return;
                                    iv_praise.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.like_anim));
                                    tv_praise.setText(dataBean.getLikeCount() + " ");
                                    iv_praise.setBackgroundResource(R.mipmap.circle_zan);
                                }
                            });
                        }
                    }
                });
                // A row tap records a "socialCircle" event with the stored user_id through
                // MobclickAgent, then starts ThemeActivity with the post's tid and the row's
                // position.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("user", SPUtils.getInstance().getString("user_id"));
                        MobclickAgent.onEventObject(mContext, "socialCircle", eventMap);
                        Intent intent = new Intent();
                        intent.putExtra("tid", dataBean.getTId());
                        // Position is read at tap time from the holder, not the value captured at
                        // bind, so it reflects any shifts since binding.
                        intent.putExtra("position", helper.getPosition());
                        ActUtils.STActivity((Activity) mContext, intent, ThemeActivity.class);
                    }
                });
                break;
            case 1:
                // Type 1 shows exactly one image plus the same header, badges, counts and like
                // toggle as type 0.
                TextView tv_title1 = helper.getView(R.id.tv_circle_title);
                tv_title1.setText(StringUtils.convertUTF8ToString(dataBean.getCircleName()));
                tv_title1.setVisibility(dataBean.getCircleName().length() > 0 ? View.VISIBLE : View.GONE);
                ImageView ivJinghua1 = helper.getView(R.id.iv_jinghua);
                ivJinghua1.setVisibility(dataBean.getTCircleState().equals("1") ? View.VISIBLE : View.GONE);

                ImageView ivVip1 = helper.getView(R.id.iv_vip);
                ivVip1.setVisibility(dataBean.getCircleULevel().equals("20") ? View.VISIBLE : View.GONE);

                MyImageView mNewsHeaderImg = helper.getView(R.id.iv_one_imageview);
                // The view is sized from the decoded bitmap's own aspect, so the layout params are
                // only set once the load finishes. Until then the view keeps its previous size.
                // Only image 0 is used, so this type needs a non-empty image list. The target is
                // bound to the view, so a recycled row's new load cancels the earlier one.
                Glide.with(mContext).asBitmap().load(dataBean.getImages().get(0).getImageAddress()).into(new BitmapImageViewTarget(mNewsHeaderImg) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // For example, an 800x600 bitmap is wider than tall and gets a 140x105 dp
                        // box. A 600x600 bitmap gets 140x140 dp, and a 600x800 one gets 105x140
                        // dp.
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        if (width > height) {
                            LinearLayout.LayoutParams para;
                            int boxHeight = ConvertUtils.dp2px(105);
                            int boxWidth = ConvertUtils.dp2px(140);
                            // LinearLayout.LayoutParams is used, so the image view's parent in
                            // item_circle_moment1 must be a LinearLayout for these params to
                            // apply.
                            para = new LinearLayout.LayoutParams(boxWidth, boxHeight);
                            mNewsHeaderImg.setLayoutParams(para);
                        } else if (width == height) {
                            LinearLayout.LayoutParams para;
                            int boxHeight = ConvertUtils.dp2px(140);
                            int boxWidth = ConvertUtils.dp2px(140);
                            para = new LinearLayout.LayoutParams(boxWidth, boxHeight);
                            mNewsHeaderImg.setLayoutParams(para);
                        } else {
                            LinearLayout.LayoutParams para;

                            int boxWidth = ConvertUtils.dp2px(105);
                            int boxHeight = ConvertUtils.dp2px(140);
                            para = new LinearLayout.LayoutParams(boxWidth, boxHeight);
                            mNewsHeaderImg.setLayoutParams(para);
                        }
                        // The bitmap is set after the size, so it is drawn into the resized box
                        // rather than the recycled row's earlier size.
                        mNewsHeaderImg.setImageBitmap(resource);
                    }
                });

                //点击放大

                mNewsHeaderImg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The preview gets a one-element list holding the same first image shown
                        // in the row.
                        List<String> imgs = new ArrayList<>();

                        imgs.add(dataBean.getImages().get(0).getImageAddress());
                        Intent intent = new Intent();
                        // The cast holds because imgs was created as an ArrayList just above.
                        intent.putStringArrayListExtra("imageList", (ArrayList<String>) imgs);
                        ActUtils.STActivity((Activity) mContext, intent, ImagePreviewActivity.class);
                    }
                });

                TextView tv_name1 = helper.getView(R.id.tv_name);
                TextView tv_content1 = helper.getView(R.id.tv_circle_content);


                // The avatar is circle-cropped, as in the other types.
                ImageView imageView = helper.getView(R.id.civ_my_img);
                RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new CircleCrop());
                Glide.with(mContext).load(dataBean.getCircleUportray()).apply(requestOptions1).into(imageView);

                tv_name1.setText(dataBean.getCircleUname());
                tv_content1.setText(StringUtils.convertUTF8ToString(dataBean.getContent()));

                ImageView iv_praise1 = helper.getView(R.id.iv_praise);

                iv_praise1.setBackgroundResource(dataBean.getLikeButton() == 1 ? R.mipmap.circle_praised : R.mipmap.circle_zan);
                TextView tv_praise2 = helper.getView(R.id.tv_praise);
                tv_praise2.setText(dataBean.getLikeCount() + "");
                TextView tv_comment1 = helper.getView(R.id.tv_comment);
                tv_comment1.setText(dataBean.getCommentCount() + "");

                TextView tv_circle_time1 = helper.getView(R.id.tv_circle_time);
                tv_circle_time1.setText(dataBean.getCommentCount() > 0 ? ("回复于" + FormatCurrentData.getTimeRange(dataBean.getUpdateTime())) : ("发布于" + FormatCurrentData.getTimeRange(dataBean.getCreateTime())));

                //点赞
                LinearLayout ll_praise1 = helper.getView(R.id.ll_praise);
                ll_praise1.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        // Here the id goes into the map as returned by getTId, not converted to a
                        // string as in type 0.
                        map.put("circleId", dataBean.getTId());
                        if (dataBean.getLikeButton() == 0) {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object bean) {
                                    // At 0 the post becomes liked and the count goes up by one;
                                    // otherwise it becomes unliked and goes down by one.
                                    dataBean.setLikeButton(1);
                                    dataBean.setLikeCount(dataBean.getLikeCount() + 1);
                                    // Same update as type 0, applied to this row's own praise
                                    // views captured at bind time while they show this post.
                                    if (helper.getLayoutPosition() != position) return;
                                    iv_praise1.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.like_anim));
                                    tv_praise2.setText(dataBean.getLikeCount() + " ");
                                    iv_praise1.setBackgroundResource(R.mipmap.circle_praised);
                                }
                            });
                        } else {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object bean) {
                                    dataBean.setLikeButton(0);
                                    dataBean.setLikeCount(dataBean.getLikeCount() - 1);
                                    if (helper.getLayoutPosition() != position) return;
                                    iv_praise1.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.like_anim));
                                    tv_praise2.setText(dataBean.getLikeCount() + " ");
                                    iv_praise1.setBackgroundResource(R.mipmap.circle_zan);
                                }
                            });
                        }
                    }
                });

                // The row tap works as in type 0: it logs the analytics event and opens
                // ThemeActivity with tid and the tap-time position.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("user", SPUtils.getInstance().getString("user_id"));
                        MobclickAgent.onEventObject(mContext, "socialCircle", eventMap);
                        Intent intent = new Intent();
                        intent.putExtra("tid", dataBean.getTId());
                        intent.putExtra("position", helper.getPosition());
                        ActUtils.STActivity((Activity) mContext, intent, ThemeActivity.class);
                    }
                });
                break;
            case 3:
                // Type 3 shows a three-column image grid, plus a blurred tile and an image count
                // when the post has more than three images.
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_content = helper.getView(R.id.tv_circle_content);
                TextView tvimagesize = helper.getView(R.id.tv_imageviewSize);
                RecyclerView rv_imageview = helper.getView(R.id.rv_imageview);
                ImageView imageview_more = helper.getView(R.id.imageview_more);
                LinearLayout ll_praise2 = helper.getView(R.id.ll_praise);
                ImageView iv_praise2 = helper.getView(R.id.iv_praise);
                TextView tv_praise3 = helper.getView(R.id.tv_praise);

                TextView tv_time3 = helper.getView(R.id.tv_circle_time);
                // The time label follows the same rule as the other types: update time once there
                // are comments, create time before that.
                tv_time3.setText(dataBean.getCommentCount() > 0 ? ("回复于" + FormatCurrentData.getTimeRange(dataBean.getUpdateTime())) : ("发布于" + FormatCurrentData.getTimeRange(dataBean.getCreateTime())));

                ll_praise2.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        // Same toggle as the other types. The views captured at bind time receive
                        // the update only while the row still shows this post.
                        map.put("circleId", dataBean.getTId());
                        if (dataBean.getLikeButton() == 0) {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object bean) {
                                    // As in the other types, the bean changes first so a later
                                    // rebind is correct even if the row was recycled.
                                    dataBean.setLikeButton(1);
                                    dataBean.setLikeCount(dataBean.getLikeCount() + 1);
                                    if (helper.getLayoutPosition() != position) return;
                                    iv_praise2.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.like_anim));
                                    tv_praise3.setText(dataBean.getLikeCount() + " ");
                                    iv_praise2.setBackgroundResource(R.mipmap.circle_praised);
                                }
                            });
                        } else {
                            ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                                @Override
                                public void onSuccess(Object bean) {
                                    dataBean.setLikeButton(0);
                                    dataBean.setLikeCount(dataBean.getLikeCount() - 1);
                                    if (helper.getLayoutPosition() != position) return;
                                    iv_praise2.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.like_anim));
                                    tv_praise3.setText(dataBean.getLikeCount() + " ");
                                    iv_praise2.setBackgroundResource(R.mipmap.circle_zan);
                                }
                            });
                        }
                    }
                });

                // For example, a post with 5 images loads the fourth image (index 3) blurred into
                // imageview_more and labels it "5张图". With 3 or fewer, the tile is hidden and the
                // count label is left as it was.
                if (dataBean.getImages().size() > 3) {
                    // Shown again here, since a recycled holder may have had it hidden.
                    imageview_more.setVisibility(View.VISIBLE);

                    RequestOptions blurred = RequestOptions.bitmapTransform(new BlurTransformation(15, 2));

                    // Glide's load into the view replaces any blurred image left from the row's
                    // previous post.
                    Glide.with(mContext).load(dataBean.getImages().get(3).getImageAddress()).apply(blurred).into(imageview_more);

                    tvimagesize.setText(dataBean.getImages().size() + "张图");
                } else {
                    imageview_more.setVisibility(View.GONE);
                }

                // A new three-column GridLayoutManager is set on each bind, so the nested grid is
                // rebuilt for the post being shown.
                rv_imageview.setLayoutManager(new GridLayoutManager(mContext, 3));
                //关闭动画效果
                rv_imageview.setItemAnimator(null);
                // The decoration spacing is 0 dp, converted with PhoneUtils.dip2px.
                rv_imageview.addItemDecoration(new DividerGridItemDecoration(mContext, PhoneUtils.dip2px(mContext, 0)));
                // The address list follows the order of getImages, so index i in img matches bean
                // i passed to the nested adapter.
                final List<String> img = new ArrayList<>();
                for (int i = 0; i < dataBean.getImages().size(); i++) {
                    img.add(dataBean.getImages().get(i).getImageAddress());
                }
                // A fresh nested adapter is created per bind with both the image beans and their
                // addresses. Nothing from the previous post's grid is reused.
                rv_imageview.setAdapter(new CircleRecyclerviewImageviewAdapter(R.layout.item_circle_imageview, dataBean.getImages(), img));

                ImageView circleImage1 = helper.getView(R.id.civ_my_img);
                RequestOptions rounded = RequestOptions.bitmapTransform(new CircleCrop());
                Glide.with(mContext).load(dataBean.getCircleUportray()).apply(rounded).into(circleImage1);
                tv_name.setText(dataBean.getCircleUname());
                // Empty content hides the text view entirely. Otherwise the text is converted and
                // the view is made visible again for recycled rows.
                if (!dataBean.getContent().equals("")) {
                    tv_content.setText(StringUtils.convertUTF8ToString(dataBean.getContent()));
                    tv_content.setVisibility(View.VISIBLE);
                } else {
                    tv_content.setVisibility(View.GONE);
                }

                TextView tv_title2 = helper.getView(R.id.tv_circle_title);
                tv_title2.setText(StringUtils.convertUTF8ToString(dataBean.getCircleName()));
                // The title is hidden when the circle name is empty, as in the other types.
                tv_title2.setVisibility(dataBean.getCircleName().length() > 0 ? View.VISIBLE : View.GONE);

                ImageView ivJinghua3 = helper.getView(R.id.iv_jinghua);
                ivJinghua3.setVisibility(dataBean.getTCircleState().equals("1") ? View.VISIBLE : View.GONE);

                ImageView ivVip3 = helper.getView(R.id.iv_vip);
                // The level and state badges follow the same "20" and "1" rules as types 0 and 1.
                ivVip3.setVisibility(dataBean.getCircleULevel().equals("20") ? View.VISIBLE : View.GONE);

                TextView tv_comment3 = helper.getView(R.id.tv_comment);
                tv_comment3.setText(dataBean.getCommentCount() + "");


                // The icon is set from the bean on every bind, so a like made while the row was
                // off screen appears when it comes back.
                if (dataBean.getLikeButton() == 1) {
                    iv_praise2.setBackgroundResource(R.mipmap.circle_praised);
                } else {
                    iv_praise2.setBackgroundResource(R.mipmap.circle_zan);
                }
                tv_praise3.setText(dataBean.getLikeCount() + "");
                // The row tap logs the same analytics event and opens ThemeActivity with tid and
                // the holder's tap-time position.
                helper.itemView.setOnClickListener(view -> {
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("user", SPUtils.getInstance().getString("user_id"));
                    MobclickAgent.onEventObject(mContext, "socialCircle", eventMap);
                    Intent intent = new Intent();
                    intent.putExtra("tid", dataBean.getTId());
                    intent.putExtra("position", helper.getPosition());
                    ActUtils.STActivity((Activity) mContext, intent, ThemeActivity.class);
                });
                break;

        }
    }


}

/*
 * Binds the rows of a message detail list, which come in three kinds: type 1 shows text, type 2
 * shows a picture, and type 3 shows a card with a title, body and picture. The constructor maps
 * each type number to a layout, and convert switches on the same numbers to fill that layout's
 * views. Only type 3 rows react to a click. They read pushType to open a video player, a project
 * page, a category search or a web page, or to post a RefreshToEvent and close the activity. For
 * "7", they first fetch user info and open a page chosen by membership level. mContext is cast to
 * Activity for starting and finishing.
 */
package com.calmevex.training.module.message.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.baseclass.rx.RxBus;
import com.github.baseclass.utils.ActUtils;
import com.github.customview.MyImageView;
import com.github.customview.MyTextView;
import com.calmevex.training.R;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.ProjectActivity;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.message.bean.MessageListBean;
import com.calmevex.training.module.message.event.RefreshToEvent;
import com.calmevex.training.module.my.activity.BuyVipPreferentialActivity;
import com.calmevex.training.module.my.activity.MyMemberActivity;
import com.calmevex.training.module.my.bean.UserInfoBean;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.module.player.activity.VideoPlayActivity;

import java.util.List;

public class MessageDetailListAdapter extends BaseMultiItemQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {


    public MessageDetailListAdapter(List<MessageListBean.DataBean> data) {
        super(data);
        // Type numbers 1 to 3 are the only ones registered, and they match the cases in convert.
        addItemType(1, R.layout.message_detail_item1);
        addItemType(2, R.layout.message_detail_item2);
        addItemType(3, R.layout.message_detail_item3);
    }
    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        // Yields the number registered in the constructor for this row; any other number reaches
        // default and the row's views are left as they are.
        switch (helper.getItemViewType()) {
            case 1:
                MyImageView messageIcon = helper.getView(R.id.message_icon);
                TextView massageTime = helper.getView(R.id.massage_time);
                TextView tv_message = helper.getView(R.id.tv_message);
                tv_message.setText(item.getBody());
                // Type 1 loads the icon plainly, without the circle crop and error picture used
                // for type 3.
                Glide.with(mContext).load(item.getOfficialIcon()).into(messageIcon);
                // createTime is cut at fixed positions (0-4 year, 5-7 month, 8-10 day, 11-16
                // hour:minute), so a value shaped like yyyy-MM-dd HH:mm:ss becomes yyyy年MM月dd日
                // HH:mm, and a string shorter than 16 characters throws
                // StringIndexOutOfBoundsException.
                massageTime.setText(item.getCreateTime().substring(0, 4) + "年" + item.getCreateTime().substring(5, 7) + "月" + item.getCreateTime().substring(8, 10) + "日 " + item.getCreateTime().substring(11, 16));
                Log.i("item", "1");
                break;
            case 2:
                MyImageView messageIcon1 = helper.getView(R.id.message_icon);
                TextView massageTime1 = helper.getView(R.id.massage_time);
                ImageView iv_message = helper.getView(R.id.iv_message);

                Glide.with(mContext).load(item.getOfficialIcon()).into(messageIcon1);
                massageTime1.setText(item.getCreateTime().substring(0, 4) + "年" + item.getCreateTime().substring(5, 7) + "月" + item.getCreateTime().substring(8, 10) + "日 " + item.getCreateTime().substring(11, 16));
                // The image loads as a Bitmap so the view can be resized to the picture's aspect
                // ratio once it arrives; the load is tied to the view, so a rebind cancels it.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getMessageImage())
                        .into(new BitmapImageViewTarget(iv_message) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                iv_message.setImageBitmap(resource);
                                // The width is fixed at 194dp and the height follows the bitmap's
                                // ratio; for example, if 194dp is 400px, a 200x100 bitmap gives
                                // scale 2.0, so the view becomes 400x200.
                                int targetWidth = SizeUtils.dp2px(194);
                                float scale = (float) targetWidth / resource.getWidth();
                                int width = (int) (resource.getWidth() * scale);
                                int height = (int) (resource.getHeight() * scale);
                                // The view's current params are changed and then set back, so that
                                // the view lays itself out again at the new size.
                                ViewGroup.LayoutParams linearParams = iv_message.getLayoutParams(); //取图片控件当前的布局参数
                                linearParams.width = width;
                                linearParams.height = height;
                                iv_message.setLayoutParams(linearParams); //使设置好的布局参数应用到图片控件
                            }
                        });
                Log.i("item", "2");
                break;
            case 3:
                MyImageView messageIcon2 = helper.getView(R.id.message_icon);
                TextView massageTime2 = helper.getView(R.id.massage_time);
                ImageView iv_message2 = helper.getView(R.id.iv_message);
                MyTextView tv_message_title = helper.getView(R.id.tv_message_title);
                MyTextView tv_message_body = helper.getView(R.id.tv_message_body);

                // Loads the official icon cropped to a circle, with an error picture and disk caching.
                Glide.with(mContext).load(item.getOfficialIcon()).apply(new RequestOptions()
                        .error(R.drawable.user_pic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(messageIcon2);
                massageTime2.setText(item.getCreateTime().substring(0, 4) + "年" + item.getCreateTime().substring(5, 7) + "月" + item.getCreateTime().substring(8, 10) + "日 " + item.getCreateTime().substring(11, 16));
                tv_message_title.setText(item.getTitle());
                tv_message_body.setText(item.getBody());
                // Same sizing as type 2, but the picture is fixed at 227dp wide.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getMessageImage())
                        .into(new BitmapImageViewTarget(iv_message2) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                iv_message2.setImageBitmap(resource);
                                int targetWidth = SizeUtils.dp2px(227);
                                float scale = (float) targetWidth / resource.getWidth();
                                int width = (int) (resource.getWidth() * scale);
                                int height = (int) (resource.getHeight() * scale);
                                ViewGroup.LayoutParams linearParams = iv_message2.getLayoutParams(); //取图片控件当前的布局参数
                                linearParams.width = width;
                                linearParams.height = height;
                                iv_message2.setLayoutParams(linearParams); //使设置好的布局参数应用到图片控件
                            }
                        });
                // The listener is set on every bind, so a reused row view replaces the previous
                // item's listener and the click acts on the item bound now.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One Intent serves whichever branch runs; for "7" it is captured by the
                        // async callback and started later without extras.
                        Intent intent = new Intent();
                        Log.i("item", "3");
                        // pushType must not be null, since equals is called on it; a value that
                        // matches no branch makes the click do nothing.
                        if (item.getPushType().equals("1")) {
                            // The video ids are copied into a new VideoBean, which goes to
                            // VideoPlayActivity as the Serializable extra "videoBean".
                            VideoBean videoBean = new VideoBean();
                            videoBean.setvId(item.getvId());
                            videoBean.setVideoId(item.getVideoId());
                            videoBean.setTag(item.getTag());
                            videoBean.setSerialId1(item.getSerialId1());
                            videoBean.setLecturerId(item.getLecturerId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("videoBean", videoBean);
                            intent.putExtras(bundle);
                            ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
                        } else if (item.getPushType().equals("2")) {
                            intent.putExtra("featureId", item.getFeatureId());
                            ActUtils.STActivity((Activity) mContext, intent, ProjectActivity.class);
                        } else if (item.getPushType().equals("3")) {
                            // "3" sends searchKey and "4" sends searchWord, both under the same
                            // extra key "SearchTag", to the same activity.
                            intent.putExtra("SearchTag", item.getSearchKey());
                            ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                        } else if (item.getPushType().equals("4")) {
                            intent.putExtra("SearchTag", item.getSearchWord());
                            ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                        } else if (item.getPushType().equals("11")) {
                            intent.putExtra("url", item.getH5());
                            ActUtils.STActivity((Activity) mContext, intent, WebActivity.class);
                        } else if (item.getPushType().equals("5")) {
                            // "5" posts RefreshToEvent(0) and "6" posts RefreshToEvent(2), and
                            // each then closes the current activity.
                            RxBus.getInstance().post(new RefreshToEvent(0));
                            ((Activity) mContext).finish();
                        } else if (item.getPushType().equals("6")) {
                            RxBus.getInstance().post(new RefreshToEvent(2));
                            ((Activity) mContext).finish();
                        } else if (item.getPushType().equals("7")) {
                            ApiRequest.findUserInformation(new MyCallBack<UserInfoBean>(mContext) {
                                @Override
                                public void onSuccess(UserInfoBean userInfoBean) {
                                    // outerLevel is turned into a string so it can be compared
                                    // with the quoted values: 0 or 10 opens
                                    // BuyVipPreferentialActivity, 20, 30 or 90 opens
                                    // MyMemberActivity, and any other level opens nothing.
                                    String level = userInfoBean.getOuterLevel() + "";
                                    if (level.equals("0") || level.equals("10")) {
                                        // Qualified with the outer class so the name cannot
                                        // resolve to a same-named member of MyCallBack.
                                        ActUtils.STActivity((Activity) MessageDetailListAdapter.this.mContext, intent, BuyVipPreferentialActivity.class);
                                    } else if (level.equals("20") || level.equals("30") || level.equals("90")) {
                                        ActUtils.STActivity((Activity) MessageDetailListAdapter.this.mContext, intent, MyMemberActivity.class);
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request only gets MyCallBack's default handling; no
                                    // page is opened.
                                    super.onError(e);

                                }
                            });
                        }
                    }
                });
                break;

            default:
                break;
        }

    }
}

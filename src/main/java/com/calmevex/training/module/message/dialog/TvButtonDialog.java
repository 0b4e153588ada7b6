/*
 * Text-and-button pop-up. It shows the PopBean's title and body over a background image, with a
 * message image, a close control and an image button. Call init after the constructor; it finds
 * views in the dialog_home_tv_buttom layout, loads the three images with Glide and sets both click
 * handlers. The button routes by pushType exactly as in ButtonDialog: activities for "1" to "4"
 * and "11", RxBus refresh events for "5" and "6", and a user-level lookup for "7". The window is
 * dismissed after any tap.
 */
package com.calmevex.training.module.message.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.ProjectActivity;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.message.bean.PopBean;
import com.calmevex.training.module.message.event.RefreshToEvent;
import com.calmevex.training.module.my.activity.BuyVipPreferentialActivity;
import com.calmevex.training.module.my.activity.MyMemberActivity;
import com.calmevex.training.module.my.bean.UserInfoBean;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.module.player.activity.VideoPlayActivity;

import razerdp.basepopup.BasePopupWindow;

public class TvButtonDialog extends BasePopupWindow {
    /**
     * Saved by the constructor and used for Glide and startActivity in the handlers.
     */
    Context context;
    PopBean bean;
    TextView title, content;

    ImageView img_bg, btn;
    LinearLayout ll;

    ImageView close;
    ImageView img;

    /**
     * Every view reference below is null until this runs, so call it before the pop-up is shown.
     */
    public TvButtonDialog init(PopBean bean) {
        this.bean = bean;

        title = getContentView().findViewById(R.id.title);
        img_bg = getContentView().findViewById(R.id.img_bg);
        ll = getContentView().findViewById(R.id.ll);
        content = getContentView().findViewById(R.id.content);
        btn = getContentView().findViewById(R.id.btn);

        close = getContentView().findViewById(R.id.close);
        img = getContentView().findViewById(R.id.img);


        Glide.with(context).load(bean.getMessageImage()).into(img);
        close.setOnClickListener(v -> {
            dismiss();
        });

        // The title and body are set as plain text, and a null value shows an empty view.
        title.setText(bean.getTitle());
        content.setText(bean.getBody());

        Glide.with(context).load(bean.getButtonContent()).into(btn);



        // windowBgImage fills img_bg behind the text, separate from the message image in img.
        Glide.with(context).load(bean.getWindowBgImage()).into(img_bg);

        btn.setOnClickListener(v -> {
            Intent intent = new Intent();
            // equals is called on getPushType, so pushType must be non-null for any tap to be
            // handled.
            if (bean.getPushType().equals("1")) {
                // The VideoBean takes vId, videoId, tag and lecturerId and travels as the
                // Serializable extra "videoBean" to VideoPlayActivity.
                VideoBean videoBean = new VideoBean();
                videoBean.setvId(bean.getvId());
                videoBean.setVideoId(bean.getVideoId());
                videoBean.setTag(bean.getTag());
                videoBean.setLecturerId(bean.getLecturerId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoBean", videoBean);
                intent.putExtras(bundle);
                intent.setClass(context.getApplicationContext(), VideoPlayActivity.class);
                context.startActivity(intent);
            } else if (bean.getPushType().equals("2")) {
                // The H5 link is passed as "url" to WebActivity.
                intent.putExtra("url", bean.getH5());
                intent.setClass(context.getApplicationContext(), WebActivity.class);
                context.startActivity(intent);
            } else if (bean.getPushType().equals("3")) {
                intent.putExtra("featureId", bean.getFeatureId());
                intent.setClass(context.getApplicationContext(), ProjectActivity.class);
                context.startActivity(intent);
            } else if (bean.getPushType().equals("4")) {
                intent.putExtra("SearchTag", bean.getSearchKey());
                intent.setClass(context.getApplicationContext(), NewCategoryActivity.class);
                context.startActivity(intent);
            } else if (bean.getPushType().equals("11")) {
                intent.putExtra("SearchTag", bean.getSearchKey());
                intent.setClass(context.getApplicationContext(), NewCategoryActivity.class);
                context.startActivity(intent);
            } else if (bean.getPushType().equals("5")) {
                RxBus.getInstance().post(new RefreshToEvent(0));
            } else if (bean.getPushType().equals("6")) {
                RxBus.getInstance().post(new RefreshToEvent(2));
            } else if (bean.getPushType().equals("7")) {//7：入会
                // The request returns later, so the activity starts only after the window has
                // already been dismissed.
                ApiRequest.findUserInformation(new MyCallBack<UserInfoBean>(context) {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // The level is compared as text. "20", "30" and "90" open
                        // MyMemberActivity, "10" and "0" open BuyVipPreferentialActivity, and
                        // other values do nothing.
                        String s = userInfoBean.getOuterLevel() + "";
                        if (s.equals("20") || s.equals("30") || s.equals("90")) {
                            intent.setClass(context.getApplicationContext(), MyMemberActivity.class);
                            context.startActivity(intent);
                        } else if (s.equals("10") || s.equals("0")) {
                            intent.setClass(context.getApplicationContext(), BuyVipPreferentialActivity.class);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base MyCallBack error handling runs.
                        super.onError(e);
                    }
                });
            }
            // The window closes for every pushType, whether or not a branch matched.
            dismiss();
        });


        return this;
    }


    public TvButtonDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.dialog_home_tv_buttom);
    }
}

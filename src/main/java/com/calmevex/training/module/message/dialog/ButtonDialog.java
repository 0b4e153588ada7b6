/*
 * Pop-up that shows a message image and an image button, and routes the button tap by the
 * PopBean's pushType. Create it with a Context, then call initData before showing it. initData
 * finds views in the layout from onCreateContentView, loads both images with Glide and sets the
 * click handlers. Routes "1" to "4" and "11" start an activity, "5" and "6" post a RefreshToEvent
 * on RxBus, and "7" first fetches the user's level. The window is dismissed after any button tap.
 */
package com.calmevex.training.module.message.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

public class ButtonDialog extends BasePopupWindow {
    /**
     * Stored by the constructor and used for Glide loads and for starting activities from the
     * click handlers.
     */
    Context context;
    PopBean bean;

    ImageView btn;


    ImageView close;
    ImageView img;

    /**
     * This must run after construction, because the views it finds come from the content view
     * built by onCreateContentView. Until it runs, neither button does anything.
     */
    public ButtonDialog initData(PopBean bean) {
        this.bean = bean;
        btn = getContentView().findViewById(R.id.btn);

        close = getContentView().findViewById(R.id.close);
        img = getContentView().findViewById(R.id.img);
        Glide.with(context).load(bean.getMessageImage()).into(img);

        close.setOnClickListener(v -> {
            dismiss();
        });
        // The button is an image loaded from the buttonContent URL, not a text label.
        Glide.with(context).load(bean.getButtonContent()).into(btn);

        btn.setOnClickListener(v -> {
            Intent intent = new Intent();
            // getPushType must not be null here, since equals is called on it; each branch
            // compares the same string again.
            if (bean.getPushType().equals("1")) {
                // For video, four ids are copied into a VideoBean and passed as a Serializable
                // under "videoBean".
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
                // The user lookup is asynchronous, so onSuccess runs after dismiss and still uses
                // the intent captured from this tap.
                ApiRequest.findUserInformation(new MyCallBack<UserInfoBean>(context) {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // outerLevel becomes a string through concatenation. For example, 30
                        // becomes "30" and opens MyMemberActivity, 10 or 0 opens
                        // BuyVipPreferentialActivity, and any other level, such as 40, starts
                        // nothing.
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
                        // Errors are left to the default handling in MyCallBack; nothing is
                        // started.
                        super.onError(e);
                    }
                });
            }
            // This runs for every pushType, including values that match no branch, and right after
            // the "7" request is sent rather than when it returns.
            dismiss();
        });


        return this;
    }


    public ButtonDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {

        // The dialog_home_buttom layout must contain the btn, close and img ids that initData
        // looks up.
        return createPopupById(R.layout.dialog_home_buttom);
    }
}

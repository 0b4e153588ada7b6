/*
 * Splash ad screen that leads to the login or main screen. initView waits 10 ms, reads the stored
 * user id, queues WHAT_DELAY and TO_NEXT on handler and asks ApiRequest for the ad image, whose
 * callback stores the first image URL in newUrl. WHAT_DELAY calls initViews, which shows that
 * image with a skip countdown or, with no URL, leaves at once; TO_NEXT, the skip click and the
 * countdown's end all choose LoginActivity when the user id is blank and MainActivity otherwise,
 * then finish. stopDownTimer and onDestroy keep these exits from opening a second screen.
 */
package com.calmevex.training.module.home.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.customview.MyTextView;
import com.calmevex.training.MainActivity;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.AdBean;
import com.calmevex.training.module.home.network.ApiRequest;
import com.calmevex.training.module.my.activity.LoginActivity;
import com.calmevex.training.service.ADIntentService;
import com.calmevex.training.tools.TypeUtil;

//开屏广告页面
public class AdActivity extends BaseActivity {

    /**
     * Message codes handled by handler: WHAT_DELAY builds the ad view, TO_NEXT leaves the screen.
     */
    private static final int WHAT_DELAY = 17;
    private static final int TO_NEXT = 18;
    /**
     * DELAY_TIME is the wait before WHAT_DELAY, the countdown tick and its unit, so the countdown
     * lasts 3 × 1,000 = 3,000 ms. TO_NEXT waits 2,000 ms, so it arrives about 1 s after the ad
     * view appears, before the countdown can end.
     */
    private static final int DELAY_TIME = 1000;
    private static final long DELAY_TIME_TO_NEXT = 2 * 1000;

    @BindView(R.id.splash_iv)
    ImageView splashIv;
    @BindView(R.id.tv_spalsh)
    MyTextView splashBn;
    @BindView(R.id.splash_rl)
    RelativeLayout splashRl;

    String adFilePath;
    String adUrl;
    /**
     * Written only by the ad request's success callback; still null if WHAT_DELAY fires before the
     * response arrives.
     */
    String newUrl;
    /**
     * Blank means the next screen is LoginActivity, otherwise MainActivity.
     */
    String userId;

    /**
     * Once true, the countdown's onFinish no longer navigates.
     */
    private boolean mIsStopTimer;
    private CountDownTimer mDownTimer;
    boolean isDestory = false;


    @Override
    protected int getContentView() {
        return R.layout.act_adver;
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private boolean adWork(String newUrl) {
        adFilePath = SPUtils.getInstance().getString("imgPath");
        adUrl = SPUtils.getInstance().getString("adUrl");
        if (adUrl.equals(newUrl)) {
            Log.i("AdActivity", "和本地图片一致");
            return true;
        } else {
            Log.i("AdActivity", "本地无对应图片资源,启动service下载图片");

            Intent intentservice = new Intent(AdActivity.this, ADIntentService.class);
            intentservice.putExtra("downUrl", newUrl);
            startService(intentservice);

        }
        return true;

    }

    private void initViews(String newUrl) {
        if (isDestory) {
            return;
        }

        if (!TypeUtil.isBlank(newUrl)) {
            splashRl.setVisibility(View.VISIBLE);
            splashBn.setVisibility(View.VISIBLE);
            splashBn.setVisibility(View.VISIBLE);
            // Remaining seconds are cut by integer division, so a tick with 2,400 ms left shows
            // "跳过 2s"; the final 0 s label is set in onFinish.
            mDownTimer = new CountDownTimer(3 * DELAY_TIME, DELAY_TIME) {
                @Override
                public void onTick(long millisUntilFinished) {
                    splashBn.setText("跳过 " + millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    splashBn.setText("跳过 0s");
                    if (!mIsStopTimer) {

                        if (StringUtils.isTrimEmpty(userId)) {
                            STActivity(LoginActivity.class);
                        } else {
                            STActivity(MainActivity.class);
                        }
                        finish();
                    }
                }
            };
            mDownTimer.start();
            // The image is requested after the countdown starts, so the count runs while Glide is
            // still loading.
            Glide.with(mContext).load(newUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(splashIv);
        } else {
            if (StringUtils.isTrimEmpty(userId)) {
                STActivity(LoginActivity.class);
            } else {
                STActivity(MainActivity.class);
            }
            finish();
        }
    }

    @Override
    protected void initView() {
        // Work is deferred 10 ms on a fresh Handler; both delays below count from that point, so
        // the ad view comes at about 1,010 ms and the exit at about 2,010 ms after initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                userId = SPUtils.getInstance().getString("user_id");
                handler.sendEmptyMessageDelayed(WHAT_DELAY, DELAY_TIME);
                handler.sendEmptyMessageDelayed(TO_NEXT, DELAY_TIME_TO_NEXT);

                ApiRequest.getAdImage(new MyCallBack<AdBean>(mContext, pl_load) {
                    @Override
                    public void onSuccess(AdBean result) {
                        // Assigns newUrl on the main thread, the thread where handler later reads
                        // it.
                        AdActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first entry's address is used; an empty list resets the
                                // stored imgPath and adUrl to empty and leaves newUrl unchanged.
                                if (result.getData().size() >= 1) {
                                    newUrl = result.getData().get(0).getImageAddress();
                                } else {
                                    SPUtils.getInstance().put("imgPath", "");
                                    SPUtils.getInstance().put("adUrl", "");
                                }
                            }
                        });

                    }
                });

            }
        }, 10);

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so initViews and the navigation run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_DELAY:
                    initViews(newUrl);
                    break;
                case TO_NEXT:
                    // Leaves regardless of the ad state, which cuts the countdown short; the
                    // countdown is stopped so its finish cannot open the next screen again.
                    stopDownTimer();
                    if (StringUtils.isTrimEmpty(userId)) {
                        STActivity(LoginActivity.class);
                    } else {
                        STActivity(MainActivity.class);
                    }
                    finish();
                    Log.i("AdActivity", "tonext");
                    break;
            }

        }
    };


    @Override
    @OnClick({R.id.tv_spalsh})
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_spalsh:
                stopDownTimer();
                if (StringUtils.isTrimEmpty(userId)) {
                    STActivity(LoginActivity.class);
                } else {
                    STActivity(MainActivity.class);
                }

                Log.i("AdActivity", "点击了跳过");
                finish();
                break;
        }
    }

    /**
     * Sets the flag even when no countdown exists yet, so a countdown's onFinish cannot navigate
     * after a skip or TO_NEXT.
     */
    private void stopDownTimer() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mIsStopTimer = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
        // Drops pending WHAT_DELAY and TO_NEXT and stops the countdown, so no navigation happens
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        stopDownTimer();
        Log.i("AdActivity", "onDestroy");
    }
}

/*
 * Launch screen that shows a fixed background for one second, then hands over to AdActivity.
 * initView hides the skip button, sets the launcher background and queues WHAT_DELAY on handler;
 * when it arrives 1,000 ms later, handler passes AdActivity to STActivity and finishes this
 * screen. onDestroy removes pending messages, so a screen closed within that second does not open
 * AdActivity.
 */
package com.calmevex.training.module.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.customview.MyTextView;
import com.calmevex.training.MainActivity;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.module.my.activity.LoginActivity;
import com.calmevex.training.service.ADIntentService;
import com.calmevex.training.tools.TypeUtil;

//开屏广告页面
public class AdActivity2 extends BaseActivity {

    private static final int WHAT_DELAY = 17;
    private static final int TO_NEXT = 18;
    /**
     * WHAT_DELAY waits DELAY_TIME, 1,000 ms, before the hand-over.
     */
    private static final int DELAY_TIME = 1000;
    private static final long DELAY_TIME_TO_NEXT = 10 * 1000;

    @BindView(R.id.splash_iv)
    ImageView splashIv;
    @BindView(R.id.tv_spalsh)
    MyTextView splashBn;
    @BindView(R.id.splash_rl)
    RelativeLayout splashRl;

    String adFilePath;
    String adUrl;
    String newUrl;
    String userId;

    private boolean mIsStopTimer;
    private CountDownTimer mDownTimer;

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

            Intent intentservice = new Intent(AdActivity2.this, ADIntentService.class);
            intentservice.putExtra("downUrl", newUrl);
            startService(intentservice);

        }
        return false;

    }

    private void initViews(String newUrl) {
        if (!TypeUtil.isBlank(newUrl)) {
            Glide.with(mContext).load(newUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    splashIv.setImageDrawable(resource);
                    splashRl.setVisibility(View.VISIBLE);
                    splashBn.setVisibility(View.VISIBLE);
                    mDownTimer = new CountDownTimer(4 * DELAY_TIME, DELAY_TIME) {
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
                }
            });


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

        handler.sendEmptyMessageDelayed(WHAT_DELAY, DELAY_TIME);

        splashBn.setVisibility(View.GONE);
        splashRl.setBackgroundResource(R.mipmap.luncher2);
    }


    /**
     * Created in a field initializer, so it uses the main thread's looper and handleMessage runs
     * on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_DELAY:
                    STActivity(AdActivity.class);
                    finish();
                    break;
                case TO_NEXT:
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
                // Cancels any countdown before leaving so its onFinish cannot navigate a second
                // time.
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
     * Sets the stop flag even when no countdown exists.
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
        handler.removeCallbacksAndMessages(null);
        Log.i("AdActivity", "onDestroy");
    }
}

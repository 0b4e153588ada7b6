/*
 * Loads the learning figures once, in initData, and writes each one into its TextView with a unit
 * suffix. initView and onViewClick are empty, so the screen offers no interaction beyond display.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.widget.TextView;

import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.MyAchievementBean;
import com.calmevex.training.module.home.network.ApiRequest;

/**
 * The user's learning figures from myAchievement/getMyAchievement: days since sign-up, study
 * hours, series and videos studied.
 */
public class AchievenmentActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        setAppTitle("我的成就");
        return R.layout.act_achievenment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Each value is joined to its unit by string concatenation, so a study duration of 12
        // shows as 12小时. If the request fails, the four views keep their layout text.
        ApiRequest.getMyAchievement(new MyCallBack<MyAchievementBean>(mContext) {
            @Override
            public void onSuccess(MyAchievementBean bean) {
                ((TextView) findViewById(R.id.tv_days)).setText(bean.getRegisteredDays() + "天");
                ((TextView) findViewById(R.id.tv_duration)).setText(bean.getStudyDuration() + "小时");
                ((TextView) findViewById(R.id.tv_series)).setText(bean.getStudySeriesCount() + "个");
                ((TextView) findViewById(R.id.tv_videos)).setText(bean.getStudyVideoCount() + "个");
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
    }
}

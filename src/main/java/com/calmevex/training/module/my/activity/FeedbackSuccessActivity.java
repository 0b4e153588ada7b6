/*
 * Confirmation screen shown after feedback is sent. It uses act_feedback_success under the same
 * title and white status bar as the form. It loads no data, and its empty @OnClick list wires
 * onViewClick to no view.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;

import butterknife.OnClick;

import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;

public class FeedbackSuccessActivity extends BaseActivity {


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        setAppTitle("意见反馈");
        return R.layout.act_feedback_success;
    }

    @Override
    @OnClick({})
    public void onViewClick(View view) {

    }
}

/*
 * Shows a user-notice screen with two rows. Each row opens WebActivity on a fixed page, passing
 * the page address and a title as the extras url and title. The status bar is white with a dark
 * font, and initView and initData do nothing.
 */
package com.calmevex.training.module.my.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.module.home.activity.WebActivity;

public class AppIntroduceActivity extends BaseActivity {



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // fitsSystemWindows keeps the content from being drawn under the status bar.
        mImmersionBar.statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected int getContentView() {
        setAppTitle("用户须知");
        return R.layout.act_app_introduce;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_xieyi,R.id.ll_yinsi})
    @Override
    public void onViewClick(View v){
        // Each click gets a fresh Intent carrying only the extras; ActUtils.STActivity receives
        // the target class separately.
        Intent intent = new Intent();
        // Ids other than the two bound rows match no case and do nothing.
        switch (v.getId()){
            case R.id.ll_xieyi:
                intent.putExtra("url", "http://m.training-app.example/cxs_web/word2.html");
                intent.putExtra("title","用户协议");
                ActUtils.STActivity(mContext, intent, WebActivity.class);
                break;
            case R.id.ll_yinsi:
                intent.putExtra("url", "http://m.training-app.example/cxsweb/#/");
                intent.putExtra("title","隐私政策");
                ActUtils.STActivity(mContext, intent, WebActivity.class);
                break;
        }

    }

}

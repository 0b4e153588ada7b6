/*
 * Routes the settings rows to their screens and signs the user out. Sign-out calls userLoginOut
 * first. Only when it succeeds is the stored user id removed, every open activity finished and the
 * sign-in screen started.
 */
package com.calmevex.training.module.my.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.network.ApiRequest;

/**
 * Settings: user notes, device unbinding, account deletion and sign-out (logout on the server,
 * then the stored user is removed and only the sign-in screen stays).
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        setAppTitle("设置");
        return R.layout.act_setting;
    }

    @Override
    protected void initView() {
        // All four rows share onViewClick, which tells them apart by id.
        for (int id : new int[]{R.id.ll_introduce, R.id.ll_unbund, R.id.ll_unregister, R.id.tv_logout}) {
            findViewById(id).setOnClickListener(this::onViewClick);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.ll_introduce) {
            STActivity(AppIntroduceActivity.class);
        } else if (v.getId() == R.id.ll_unbund) {
            // The unbind screen learns its purpose from the "unbindPhone" extra.
            STActivity(new Intent().putExtra("unbindPhone", "解绑设备"), UnbundActivity.class);
        } else if (v.getId() == R.id.ll_unregister) {
            STActivity(UnRegisterActivity.class);
        } else if (v.getId() == R.id.tv_logout) {
            ApiRequest.userLoginOut(new MyCallBack<BaseObj>(mContext) {
                @Override
                public void onSuccess(BaseObj obj) {
                    // Only "user_id" is removed; the other keys LoginActivity writes stay until
                    // the next sign-in overwrites them.
                    SPUtils.getInstance().remove("user_id");
                    // Finishing all activities first leaves the sign-in screen as the only one, so
                    // back cannot return to signed-in screens.
                    ActivityUtils.finishAllActivities();
                    STActivity(LoginActivity.class);
                }
            });
        }
    }
}

/*
 * Account-cancellation screen. Tapping the un_register view opens a confirmation dialog, and
 * confirming sends ApiRequest.unRegister. Only when that request succeeds does exitLogin run: it
 * removes the stored "user_id", closes every open activity and opens LoginActivity. The screen
 * title is set while getContentView supplies the act_unregister layout.
 */
package com.calmevex.training.module.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.view.MyDialog;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.network.ApiRequest;

public class UnRegisterActivity extends BaseActivity {

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected int getContentView() {
        setAppTitle("账号注销");
        return R.layout.act_unregister;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    @OnClick({R.id.un_register})
    public void onViewClick(View view){
        if (view.getId()==R.id.un_register){
            MyDialog.Builder builder = new MyDialog.Builder(mContext);
            builder.setMessage("确定要注销账号吗？");
            builder.setTitle("提示");
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // The dialog is dismissed as soon as the request is sent, not when the reply arrives.
            // exitLogin is reachable only from onSuccess, so a failed request leaves the stored
            // login untouched.
            builder.setPositiveButton( "确定",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                   ApiRequest.unRegister(new MyCallBack<BaseObj>(mContext) {
                       @Override
                       public void onSuccess(BaseObj obj) {
                         exitLogin();
                       }
                   });
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }


    private void exitLogin() {
        SPUtils.getInstance().remove("user_id");
        Intent intent = new Intent("operation").putExtra("flag", 1000);
        // All activities are finished before LoginActivity is started, so the new login screen is
        // not among those closed and ends up as the only screen left.
        ActivityUtils.finishAllActivities();
        STActivity(LoginActivity.class);
        finish();
    }
}

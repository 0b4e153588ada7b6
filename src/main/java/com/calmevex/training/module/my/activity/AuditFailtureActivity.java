/*
 * Tells the user their registration did not pass review and offers a button to register again. The
 * bottom text ends with the service phone number stored in SPUtils under servicePhone. The button
 * opens SubmitInformationNowActivity with fromAuditFailture set to 1 and finishes this screen.
 */
package com.calmevex.training.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;

public class AuditFailtureActivity extends BaseActivity {

    @BindView(R.id.tv_bottom)
    TextView tvBottom;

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
        return R.layout.act_audit_failture;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The number is read once in initData, so it reflects what was stored when the screen
        // opened.
        tvBottom.setText("请对未通过审核内容进行修改,重新注册!如有疑问可致电:"+ SPUtils.getInstance().getString("servicePhone",""));
    }

    @OnClick({R.id.tv_register_commit})
    @Override
    protected void onViewClick(View v){
        if (v.getId() == R.id.tv_register_commit) {
            Intent intent = new Intent();
            // The flag 1 tells SubmitInformationNowActivity it was opened from this screen.
            intent.putExtra("fromAuditFailture",1);
            STActivity(intent,SubmitInformationNowActivity.class);
            // finish() takes this screen off the back stack, so going back from the form does not
            // return here.
            finish();
        }
    }


}

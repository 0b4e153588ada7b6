/*
 * Shows the member's name, number and expiry, fetched once from findUserInformation when the
 * screen loads and displayed without formatting. Its renewal button opens the VIP purchase screen.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.widget.TextView;

import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.bean.UserInfoBean;
import com.calmevex.training.module.my.network.ApiRequest;

/**
 * The member page for levels 20/30/90 and after a paid purchase: the member's number and expiry as
 * the server has them, and a renewal that opens BuyVipActivity.
 */
public class MyMemberActivity extends BaseActivity {

    private TextView tvName;
    private TextView tvMemberNo;
    private TextView tvMemberTime;

    @Override
    protected int getContentView() {
        setAppTitle("我的会员");
        return R.layout.act_my_member;
    }

    @Override
    protected void initView() {
        tvName = findViewById(R.id.tv_name);
        tvMemberNo = findViewById(R.id.tv_member_no);
        tvMemberTime = findViewById(R.id.tv_member_time);
        findViewById(R.id.tv_open_vip).setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initData() {
        // The progress shown here goes with the pl_load handed to the callback for this single
        // request.
        showProgress();
        ApiRequest.findUserInformation(new MyCallBack<UserInfoBean>(mContext, pl_load) {
            @Override
            public void onSuccess(UserInfoBean bean) {
                tvName.setText(bean.getLoginName());
                tvMemberNo.setText("会员号：" + bean.getMemberNo());
                tvMemberTime.setText("到期时间：" + bean.getMemberExpirationTime());
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.tv_open_vip) {
            // Renewal opens the same purchase screen used elsewhere; no result is expected back
            // here.
            STActivity(BuyVipActivity.class);
        }
    }
}

/*
 * Shows a review-pending screen for a company whose id arrives in the intent as companyId. If the
 * intent carries fromAudited equal to 1, the screen opens in the sped-up state. Otherwise the
 * iv_quick_audit button lets the user request it. A successful request shows a DialogQuickView,
 * posts RefreshHomeEvent on RxBus, and switches the views to the same state that fromAudited 1
 * shows.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.baseclass.rx.RxBus;
import com.github.customview.MyTextView;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.event.RefreshHomeEvent;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.view.DialogQuickView;

import java.util.HashMap;
import java.util.Map;

public class AuditActivity extends BaseActivity {

    @BindView(R.id.iv_audit)
    ImageView ivAudit;
    @BindView(R.id.iv_audited)
    ImageView ivAudited;
    @BindView(R.id.iv_quick_audit)
    MyTextView ivQuickAudit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_audit)
    TextView tv_audit;

    /**
     * Read from the intent in initView and sent as the id parameter of the quick-audit request.
     */
    private String companyId;
    /**
     * A value of 1 means the request was already made. Any other value, including the default 0
     * when the extra is absent, leaves the request button visible.
     */
    private int fromAudited;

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
        return R.layout.act_auditing;
    }

    @Override
    protected void initView() {

        companyId = getIntent().getStringExtra("companyId");
        fromAudited = getIntent().getIntExtra("fromAudited",0);

        // These view changes repeat the ones in onSuccess below so that both paths end in the same
        // layout; change them together.
        if (fromAudited == 1){
            tvTitle.setText("您以启动加速审核,敬请等待!");
            tvBottom.setText("审核通过会第一时间回复至您注册手机上... ...");
            ivAudited.setVisibility(View.VISIBLE);
            ivAudit.setVisibility(View.GONE);
            ivQuickAudit.setVisibility(View.GONE);
            tv_audit.setText("审核加速中");

        }

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_quick_audit})
    @Override
    protected void onViewClick(View v){
        if (v.getId() == R.id.iv_quick_audit){
            // The loading indicator is dismissed in onSuccess; any other outcome is handled by
            // MyCallBack.
            showLoading();
            Map<String,String> map = new HashMap<>();
            // The company id is sent under the key id.
            map.put("id",companyId);
            ApiRequest.quickAudit(map, new MyCallBack<BaseObj>(mContext){

                @Override
                public void onSuccess(BaseObj data) {
                    dismissLoading();
                    // The dialog is made non-cancelable before it is shown.
                    DialogQuickView view = new DialogQuickView(AuditActivity.this,R.style.dialog);
                    view.setCancelable(false);
                    view.showDialog();

                    // Lets subscribers to RefreshHomeEvent reload once the request has succeeded.
                    RxBus.getInstance().post(new RefreshHomeEvent());

                    tvTitle.setText("您以启动加速审核,敬请等待!");
                    tvBottom.setText("审核通过会第一时间回复至您注册手机上... ...");
                    ivAudited.setVisibility(View.VISIBLE);
                    ivAudit.setVisibility(View.GONE);
                    // Hiding the button prevents a second request from this screen.
                    ivQuickAudit.setVisibility(View.GONE);
                    tv_audit.setText("审核加速中");
                }
            });
        }
    }



}

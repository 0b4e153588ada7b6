/*
 * Signs in with a phone number and an SMS code. Both buttons go through onViewClick, which first
 * requires a phone number. Getting a code disables its button and, once the code is sent, counts
 * down 60 seconds before enabling it again. Signing in needs a code and the checked agreement box.
 * It stores the returned user in SPUtils, clears the not-logged-in flag and records the agreement,
 * and only after that second call succeeds does it open the main screen.
 */
package com.calmevex.training.module.my.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.MainActivity;
import com.calmevex.training.MyApplication;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.bean.UserInfoBean;
import com.calmevex.training.module.my.network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Sign-in by phone and SMS code. The code is sent by sms/sendSms; loginWechatCancelBind signs in,
 * privacyPolicy/add records the accepted agreement; the user is stored in SP ("user_id" and the keys
 * the other screens read) and the main screen opens.
 */
public class LoginActivity extends BaseActivity {
    /**
     * These fields are filled by LoginActivity_ViewBinding, which also routes both buttons' clicks
     * to onViewClick.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    /**
     * Kept so onDestroy can stop a running countdown; null until a code has been sent.
     */
    private CountDownTimer codeTimer;

    @Override
    protected int getContentView() {
        return R.layout.act_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login})
    @Override
    protected void onViewClick(View v) {
        String phone = getSStr(etPhone);
        // The phone check comes before the button check, so neither button acts on an empty
        // number.
        if (TextUtils.isEmpty(phone)) {
            showToastS("请输入手机号");
            return;
        }
        if (v.getId() == R.id.tv_get_code) {
            sendCode(phone);
        } else if (v.getId() == R.id.tv_login) {
            if (TextUtils.isEmpty(getSStr(etCode))) {
                showToastS("请输入验证码");
            } else if (!cbAgree.isChecked()) {
                showToastS("请先阅读并同意用户协议和隐私政策");
            } else {
                login(phone, getSStr(etCode));
            }
        }
    }

    private void sendCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // Disabled before the request so repeated taps cannot send several codes; onFinish or
        // onError enables it again.
        tvGetCode.setEnabled(false);
        ApiRequest.userSMS(map, new MyCallBack<BaseObj>(mContext) {
            @Override
            public void onSuccess(BaseObj obj) {
                showToastS("验证码已发送");
                // Runs 60,000 ms in 1000 ms ticks; the label shows whole seconds left, so 45,300
                // ms remaining shows "45s".
                codeTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetCode.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("获取验证码");
                    }
                }.start();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Enables the button again after a failed send so the user can retry at once.
                tvGetCode.setEnabled(true);
            }
        });
    }

    private void login(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        showLoading();
        ApiRequest.userLogin(map, new MyCallBack<UserInfoBean>(mContext) {
            @Override
            public void onSuccess(UserInfoBean user) {
                // These keys are written before addAgreement is called, while the main screen
                // opens only after addAgreement succeeds.
                SPUtils.getInstance().put("user_id", user.getId());
                SPUtils.getInstance().put("phone", user.getPhone());
                SPUtils.getInstance().put("user_name", user.getLoginName());
                // Concatenating with "" gives put a String whatever type the getter returns.
                SPUtils.getInstance().put("portray", user.getPortray() + "");
                SPUtils.getInstance().put("role", user.getOuterLevel() + "");
                MyApplication.noLogin = false;
                Map<String, String> agreement = new HashMap<>();
                agreement.put("userId", user.getId());
                ApiRequest.addAgreement(agreement, new MyCallBack<UserInfoBean>(mContext) {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        STActivity(MainActivity.class);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick calls from touching tvGetCode after the screen is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }
}

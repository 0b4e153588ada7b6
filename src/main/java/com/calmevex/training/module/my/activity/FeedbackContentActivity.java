/*
 * A feedback form with a content field, a contact field and a commit button. On commit it checks
 * that both fields are non-empty and that ContainsEmoji flags neither of them. It then sends the
 * trimmed texts as "opinion" and "contact" through ApiRequest.addFeedback. When the request
 * succeeds, the form closes and FeedbackSuccessActivity is opened.
 */
package com.calmevex.training.module.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.customview.MyEditText;
import com.github.customview.MyTextView;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.tools.ContainsEmoji;

import java.util.HashMap;
import java.util.Map;

public class FeedbackContentActivity extends BaseActivity {
    @BindView(R.id.et_content)
    MyEditText etContent;
    @BindView(R.id.et_contact)
    MyEditText etContact;
    @BindView(R.id.tv_commit)
    MyTextView tvCommit;
    @Override
    protected void initView() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons; fitsSystemWindows keeps the form from being drawn
        // under the bar.
        mImmersionBar.statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        // The title is set while the layout id is being supplied, so it is in place as soon as the
        // screen is built.
        setAppTitle("意见反馈");
        return R.layout.act_feedback_content;
    }

    @Override
    @OnClick({R.id.tv_commit})
    public void onViewClick(View view) {
        if(view.getId()== R.id.tv_commit){
            // Each check returns on its own, so the user sees one message at a time and the
            // contact field is only checked once content is present.
            if(TextUtils.isEmpty(getSStr(etContent))){
                showMsg("内容不能为空");
                return;
            }

            if(TextUtils.isEmpty(getSStr(etContact))){
                showMsg("联系人信息不能为空");
                return;
            }

            // Submission is skipped when ContainsEmoji.containsEmoji returns true for either
            // field. Both fields are tested, so either one alone can block it.
            if (ContainsEmoji.containsEmoji(etContent.getText().toString())||ContainsEmoji.containsEmoji(etContact.getText().toString())) {
                Toast.makeText(this, "不能输入非法字符", Toast.LENGTH_SHORT).show();
                return;
            }

            Map<String, String> map = new HashMap<>();
            // The map keys are the request parameter names; leading and trailing spaces are
            // dropped from both values.
            map.put("opinion", etContent.getText().toString().trim());
            map.put("contact", etContact.getText().toString().trim());
            ApiRequest.addFeedback(map, new MyCallBack<BaseObj>(mContext) {
                @Override
                public void onSuccess(BaseObj result) {
                    // The form is closed only after the server accepts the feedback, so a failed
                    // request leaves the typed text in place for a retry.
                    finish();
                    STActivity(FeedbackSuccessActivity.class);
                }
            });

        }
    }
}

/*
 * Shares one fixed link, title and text to three targets. onViewClick handles QQ on its own and
 * returns. Any other registered row falls through to a ShareAction whose platform is WeChat chat
 * for the WeChat row and moments otherwise. Both SDK listeners reduce the outcome to one of three
 * toasts: success, failure or cancel.
 */
package com.calmevex.training.module.my.activity;

import android.os.Bundle;
import android.view.View;

import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * The share board of the app's invitation link: WeChat friends and moments go through the share
 * SDK, QQ through the QQ SDK; the outcome each reports is shown as a toast.
 */
public class ShareActivity extends BaseActivity {
    /**
     * Used by both branches, so QQ and WeChat receive the same content.
     */
    private static final String LINK = "http://share.example/cxs";
    private static final String TITLE = "示例应用";
    private static final String TEXT = "邀请好友一起学习";

    @Override
    protected int getContentView() {
        setAppTitle("分享");
        return R.layout.act_share;
    }

    @Override
    protected void initView() {
        for (int id : new int[]{R.id.ll_wechat, R.id.ll_circle, R.id.ll_qq}) {
            findViewById(id).setOnClickListener(this::onViewClick);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.ll_qq) {
            Bundle params = new Bundle();
            // The default QQ type shares a link card built from the title, summary and target URL.
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, TITLE);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, TEXT);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, LINK);
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, TITLE);
            // A Tencent instance is created on each tap with the application context; the listener
            // receives QQ's outcome.
            Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext()).shareToQQ(this, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    showToastS("分享成功");
                }

                @Override
                public void onError(UiError uiError) {
                    showToastS("分享失败");
                }

                @Override
                public void onCancel() {
                    showToastS("分享取消");
                }
            });
            return;
        }
        // Reached only by the two WeChat rows, since the QQ branch returned above.
        UMWeb web = new UMWeb(LINK);
        web.setTitle(TITLE);
        web.setDescription(TEXT);
        new ShareAction(this).withMedia(web)
                .setPlatform(v.getId() == R.id.ll_wechat ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        showToastS("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        showToastS("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        showToastS("分享取消");
                    }
                }).share();
    }
}

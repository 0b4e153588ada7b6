/*
 * Shows a web page inside the app. initView reads the "url" and "title" extras, adds "http:" in
 * front of a URL that lacks "http", loads it and then sets up the WebView. A chrome client drives
 * the progress bar. A view client keeps link navigation inside the same WebView and cancels pages
 * with SSL errors. The back key steps back through the WebView's history before it leaves the
 * activity.
 */
package com.calmevex.training.module.home.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.progressBarLoading)
    ProgressBar mLoadingProgress;

    private String title;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Holds the normalised address after initView has run.
     */
    String url;

    @Override
    protected int getContentView() {
        return R.layout.act_webview;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Returning true consumes the back key, so the activity stays open while the WebView has pages
     * behind it. With no history, the key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // 判断webView是否可以返回上一页
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        if(url!=null && !url.contains("http")) {
            StringBuilder sb = new StringBuilder(url);
            sb.insert(0, "http:");
            url = sb.toString();
        }
        title = getIntent().getStringExtra("title");
        appTitle.setText(title);
        webView.clearCache(true);
        //调用loadUrl方法为WebView加载Url
        webView.loadUrl(url);
        webView.clearCache(true);
        WebSettings webSetting = webView.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setSupportZoom(false);
        // With these two settings, the page is laid out at the width its viewport asks for and
        // zoomed out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from Lollipop, so older devices skip it. A secure
            // page loads no plain HTTP content.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The progress client is the base of this one, so the loading bar follows the page.
        webView.setWebChromeClient(new WebChromeClientProgress() {

            // Only delegates, so the progress-bar behaviour of the base class is kept.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        //设置WebViewClient类
        webView.setWebViewClient(new GameWebViewClient());

    }

    /**
     * Opens each link the page follows in this same WebView. Returning true marks the load as
     * handled here, so no outside app is asked to open it.
     */
    class GameWebViewClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling means a page with a certificate error is not shown. Nothing is loaded in
            // its place.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

    }

    /**
     * Copies the page progress (0 to 100) onto the loading bar and hides the bar at 100. Nothing
     * shown here makes the bar visible again, so later page loads don't show it. The null check
     * covers the case where the field has been cleared by unbinding.
     */
    private class WebChromeClientProgress extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mLoadingProgress != null) {

                mLoadingProgress.setProgress(newProgress);

                if (newProgress == 100) {
                    mLoadingProgress.setVisibility(View.GONE);
                }
            }

            super.onProgressChanged(view, newProgress);
        }
    }
}

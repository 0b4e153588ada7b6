/*
 * Shows a video's outline as a web page and reloads it whenever a RefreshVideoEvent is posted. The
 * starting bean comes from the arguments that newInstance sets, and initView loads its outline URL
 * straight away. Each event then replaces the bean and loads the new outline URL. Every load shows
 * the loading indicator, and the page-finished callback dismisses it.
 */
package com.calmevex.training.module.socialCircle.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.github.baseclass.rx.MySubscriber;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseFragment;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.socialCircle.event.RefreshVideoEvent;

public class VideoOutlineFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;



    private VideoBean videoBean;

    public static VideoOutlineFragment newInstance(VideoBean videoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoBean", videoBean);

        VideoOutlineFragment fragment = new VideoOutlineFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();

        getRxBusEvent(RefreshVideoEvent.class,new MySubscriber<RefreshVideoEvent>(){
            @Override
            public void onMyNext(RefreshVideoEvent refreshVideoEvent) {
                videoBean=refreshVideoEvent.getVideoBean();
                Log.e("VideoOutlineFragment",""+videoBean.getOutline());
                getData(videoBean);
            }
        });

    }


    @Override
    protected int getContentView() {
        return R.layout.frag_video_outline;
    }

    @Override
    protected void initView() {

        videoBean = (VideoBean) getArguments().getSerializable("videoBean");
        getData(videoBean);

    }

    @Override
    protected void initData() {


    }

    /**
     * Applies the settings, the client and the JavaScript bridge on every call and then loads
     * getOutline as a URL, so page scripts can call JSHook methods under the name
     * androidCallbackAction. For example, a second RefreshVideoEvent runs the whole setup again
     * before it loads the new outline.
     */
    private void getData(VideoBean videoBean) {
        showLoading();
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setDisplayZoomControls(false);
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);

        // The loading indicator stays up until the page has loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoading();
            }
        });
        webView.addJavascriptInterface(new JSHook(), "androidCallbackAction");

        webView.loadUrl(videoBean.getOutline());

    }

    @Override
    protected void onViewClick(View view) {


    }


    class JSHook {

        @JavascriptInterface
        public void javaScriptToJava1() {
            Log.d("@@@", "JavaScript调用当前此方法.....");
        }

        @JavascriptInterface
        public void startToCallActivity() {
            Log.d("@@@", "JavaScript调用当前此方法.....");
        }


        @JavascriptInterface
        public void updateListData() {
            Log.d("@@@", "JavaScript调用当前此方法.....");
        }

        @JavascriptInterface
        public void requestByID(int id, String name) {
            Log.d("@@@", "JavaScript调用当前此方法.....");
        }

        @JavascriptInterface
        public String getThisInfoData() {
            Log.d("@@@", "JavaScript调用当前此方法.....");
            return "ljfr4sfdsfs";
        }
    }

}

/*
 * Shows the introduction page for one video: it loads the video's outline page into a WebView,
 * fetches lecturer and video details from the server and inserts a header built from them at the
 * top of the container, and offers sharing and series purchase. The current VideoBean comes from
 * the fragment arguments and can be replaced by a RefreshVideoEvent, which reloads both the page
 * and the header. RxBus events from other screens toggle the bottom buy bar, open the share board
 * or open the payment sheet. Purchases go through a bottom sheet that picks Alipay or WeChat, asks
 * the server for an order, then hands it to that SDK. The share board is built in initView, so
 * share events only work after that has run.
 */
package com.calmevex.training.module.socialCircle.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.androidtools.PhoneUtils;
import com.github.androidtools.inter.MyOnClickListener;
import com.github.baseclass.rx.IOCallBack;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.github.baseclass.utils.ActUtils;
import com.github.customview.FlowLayout;
import com.github.customview.MyImageView;
import com.github.customview.MyRelativeLayout;
import com.github.customview.MyTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseFragment;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.course.event.RefreshSearchResultEvent;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.my.activity.BuyVipActivity;
import com.calmevex.training.module.my.activity.BuyVipPreferentialActivity;
import com.calmevex.training.module.my.activity.MyMemberActivity;
import com.calmevex.training.module.my.bean.WechatPay;
import com.calmevex.training.module.my.bean.zhifubaoBean;
import com.calmevex.training.module.my.event.CloseBuyVipActivityEvent;
import com.calmevex.training.module.my.event.RefreshMyEvent;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.calmevex.training.module.socialCircle.bean.VideoIntroBean;
import com.calmevex.training.module.socialCircle.event.GoneOrVisibleEvent;
import com.calmevex.training.module.socialCircle.event.PopwindowBuyEvent;
import com.calmevex.training.module.socialCircle.event.RefreshVideoEvent;
import com.calmevex.training.module.socialCircle.event.RefreshVideoListEvent;
import com.calmevex.training.module.socialCircle.event.ShareEvent;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.tools.PayResult;
import com.calmevex.training.view.ExpandableTextView;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Relies on BaseFragment calling getContentView, initView, initData and initRxBus, and binding the
 * ButterKnife views before initView uses webView and container.
 */
public class VideoIntroduce2Fragment extends BaseFragment {

    public final static String ARGS_PAGE = "args_page";

    int startIndex = 0;

    private List<VideoBean> videolist = new ArrayList<>();

    /**
     * Video currently shown, read later by the share board, the buy-series button and both getData
     * methods, so a RefreshVideoEvent that replaces it also changes what those actions use.
     */
    private VideoBean videoBean;

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Set in initView and used by addHeader; it must exist before the first intro response
     * arrives.
     */
    LayoutInflater inflater;
    /**
     * Becomes true after the first header is built, so each later addHeader call first removes the
     * view at index 0, which is where the previous header was inserted.
     */
    boolean hadView = false;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Bottom purchase bar; CloseBuyVipActivityEvent hides it and GoneOrVisibleEvent switches it.
     */
    @BindView(R.id.ll_button)
    MyRelativeLayout llButton;

    /**
     * Share board built once in initView and opened both by the header's share icon and by
     * ShareEvent; it is null until initView has run.
     */
    private ShareAction mShareAction;
    /**
     * Receives results of Umeng shares for every platform except QQ, which reports to
     * ShareUiListener instead.
     */
    private UMShareListener mShareListener;

    /**
     * Stores the bean under the "videoBean" key that initView reads back, so the fragment has to
     * be created here for getArguments to hold it; VideoBean must be Serializable.
     */
    public static VideoIntroduce2Fragment newInstance(VideoBean videoBean) {
        Bundle args = new Bundle();
        args.putSerializable("videoBean", videoBean);
        VideoIntroduce2Fragment videoIntroduceFragment = new VideoIntroduce2Fragment();
        videoIntroduceFragment.setArguments(args);
        return videoIntroduceFragment;
    }

    /**
     * Each subscription is registered through the base class's getRxBusEvent, so events posted
     * anywhere in the app reach this fragment while the subscription lasts.
     */
    @Override
    protected void initRxBus() {
        super.initRxBus();
        getRxBusEvent(CloseBuyVipActivityEvent.class, new MySubscriber<CloseBuyVipActivityEvent>() {
            @Override
            public void onMyNext(CloseBuyVipActivityEvent data) {
                llButton.setVisibility(View.GONE);
            }
        });
        getRxBusEvent(GoneOrVisibleEvent.class, new MySubscriber<GoneOrVisibleEvent>() {
            @Override
            public void onMyNext(GoneOrVisibleEvent data) {
                // Only the exact status "1" shows the bar; every other status hides it.
                if (data.getStatus().equals("1")) {
                    llButton.setVisibility(View.VISIBLE);
                } else {
                    llButton.setVisibility(View.GONE);
                }
            }
        });
        getRxBusEvent(PopwindowBuyEvent.class, new MySubscriber<PopwindowBuyEvent>() {
            @Override
            public void onMyNext(PopwindowBuyEvent data) {
                // Opens the same payment sheet as the buy-series button, but with the series data
                // and buy type taken from the event instead of the current video.
                selectPay(data.getSeriesId(), data.getName(), data.getPrice(), data.getType());
            }
        });
        getRxBusEvent(RefreshVideoListEvent.class, new MySubscriber<RefreshVideoListEvent>() {
            @Override
            public void onMyNext(RefreshVideoListEvent data) {
            }
        });

        getRxBusEvent(ShareEvent.class, new MySubscriber<ShareEvent>() {
            @Override
            public void onMyNext(ShareEvent data) {
                // Opens the share board from outside the fragment; the board uses whatever
                // videoBean is current when a platform is picked.
                mShareAction.open();
            }
        });

        getRxBusEvent(RefreshVideoEvent.class, new MySubscriber<RefreshVideoEvent>() {
            @Override
            public void onMyNext(RefreshVideoEvent data) {
                // Replaces the current video, then reloads the outline page and requests a new
                // header; the new header swaps out the old one because hadView is already true.
                videoBean = data.getVideoBean();
                Log.e("getRxBusEvent", "" + videoBean.getH5Url());
                getData(videoBean);
                getData();
            }
        });
    }

    /**
     * Requests the intro for the current lecturer and video, both sent as strings, and puts the
     * resulting header at index 0 so it sits above the container's other children.
     */
    private void getData() {
        Map map = new HashMap();
        map.put("lecturerId", videoBean.getLecturerId() + "");
        map.put("videoId", videoBean.getVideoId() + "");
        ApiRequest.getVideoIntro(map, new MyCallBack<VideoIntroBean>(mContext) {
            @Override
            public void onSuccess(VideoIntroBean result) {
                // addHeader has already removed the previous header when hadView is set, so only
                // one header stays in the container.
                container.addView(addHeader(result), 0);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_video_introduce2;
    }


    @Override
    protected void initView() {

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reads the bean stored by newInstance; without those arguments getArguments is null here.
        videoBean = (VideoBean) getArguments().getSerializable("videoBean");
        // Starts the page load and the intro request before the share board exists; both finish
        // asynchronously, while the board is built synchronously below and is ready when initView
        // returns.
        getData(videoBean);
        getData();
        // The listener keeps the activity only through a weak reference.
        mShareListener = new CustomShareListener(getActivity());
        // The board offers four targets: QQ, WeChat, WeChat Moments and WeChat Favorites; the
        // callback gets the one picked.
        mShareAction = new ShareAction(getActivity()).setDisplayList(
                SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The share link carries serial id, video id, vid, cover and lecturer id
                        // of videoBean as read at click time; the values are appended as they are,
                        // without URL encoding.
                        UMWeb web = new UMWeb("http://share.example/cxs?serialId=" + videoBean.getSerialId1() + "&videoId=" + videoBean.getVideoId() + "&vid=" + videoBean.getvId() + "&cover=" + videoBean.getCover()
                        + "&lecturerId=" + videoBean.getLecturerId());
                        String title = videoBean.getSerialName();
                        String description = videoBean.getContent();
                        // This is the cover image address, used as the thumbnail source and as the
                        // QQ image URL, not as the link that is shared.
                        String url = videoBean.getCover();
                        Log.i("==========", title + "---" + description + "---" + url);
                        web.setTitle(title);
                        web.setDescription(description);

                        // 缩略图需同步下载，放到子线程中
                        new Thread() {
                            // The download, the SDK calls and the thumbnail setup all run on this
                            // new thread; any exception on the way ends in the catch, which shows
                            // the "share failed" toast and shares nothing.
                            public void run() {
                                try {
                                    // submit(108, 108) asks Glide for a bitmap fitted to a 108 by
                                    // 108 target, and get() waits for it.
                                    Bitmap bitmap = Glide.with(mContext)
                                            .asBitmap()
                                            .load(url)
                                            .submit(108, 108)
                                            .get();
                                    // The region starts at 0,0 and spans the full width and
                                    // height, so the thumbnail shows the whole downloaded image.
                                    Bitmap thumbBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                    UMImage image = new UMImage(getActivity(), thumbBitmap);
                                    web.setThumb(image);
                                    // QQ is shared directly through the Tencent SDK with its own
                                    // bundle; every other platform goes through Umeng with the
                                    // UMWeb built above.
                                    if (share_media == SHARE_MEDIA.QQ) {
                                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                                getActivity().getApplicationContext());

                                        Bundle bundle = new Bundle();
                                        // The default type is a link card, built from the title,
                                        // summary, target URL and image URL set below.
                                        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                                        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
                                        // Built the same way as the Umeng link, so QQ and the
                                        // other platforms get the same target address.
                                        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://share.example/cxs?serialId=" + videoBean.getSerialId1() + "&videoId=" + videoBean.getVideoId() + "&vid=" + videoBean.getvId() + "&cover=" + videoBean.getCover() + "&lecturerId=" + videoBean.getLecturerId());
                                        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, url);
                                        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");

                                        mTencent.shareToQQ(getActivity(), bundle, new ShareUiListener());
                                    } else {
                                        // A fresh ShareAction for the single chosen platform,
                                        // separate from the board object, with results going to
                                        // mShareListener.
                                        new ShareAction(getActivity()).withMedia(web)
                                                .setPlatform(share_media)
                                                .setCallback(mShareListener)
                                                .share();
                                    }
                                    Log.e("wwww", thumbBitmap.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showShort("分享失败");
                                }
                            }
                        }.start();
                    }
                });
    }

    /**
     * All three QQ callbacks have empty bodies, so a QQ share's result, error or cancel shows
     * nothing to the user.
     */
    private class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Left empty because initView already starts every load.
     */
    @Override
    protected void initData() {


    }


    /**
     * The parameter hides the field, so the page loaded is always the one of the bean passed in,
     * which the callers pass as the current videoBean.
     */
    private void getData(VideoBean videoBean) {
        showLoading();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // SINGLE_COLUMN makes the WebView lay out page content in one column that fits the view
        // width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true); // 启用JS脚本
        settings.setAllowFileAccess(true); // 允许访问文件
        //设置支持缩放
        settings.setBuiltInZoomControls(true);
        // Zoom support is off, so the built-in zoom controls enabled just above have no zoom to
        // control.
        settings.setSupportZoom(false);
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setUseWideViewPort(true);
        // A plain WebViewClient makes links open inside this WebView rather than in an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // Exposes JSHook to page scripts as window.androidCallbackAction; the object becomes
        // visible from the next page load, and the loadUrl that follows is that load.
        webView.addJavascriptInterface(new JSHook(), "androidCallbackAction");
        // The outline field holds the address of the page shown.
        webView.loadUrl(videoBean.getOutline());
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
        public void requestByID(int id, String params) {
            Log.d("@@@", "JavaScript调用当前此方法.....");

        }

        /**
         * 供 JS 调用，返回一个固定字符串
         *
         * @return
         */
        @JavascriptInterface
        public String getThisInfoData() {
            Log.d("@@@", "JavaScript调用当前此方法.....");
            return "ljfr4sfdsfs";
        }

    }

    /**
     * Builds a new header from the server data and returns it for the caller to insert at index 0;
     * the created listeners keep videoIntroBean and change it, so it holds the live follow and
     * collect state.
     */
    public View addHeader(VideoIntroBean videoIntroBean) {
        if (hadView) {
            container.removeViewAt(0);
        }
        hadView = true;
        // Labels are the main tag first, then each video type tag name in order; a null tag or a
        // null tag list adds nothing.
        List<String> label = new ArrayList<>();
        if (videoIntroBean.getTag() != null) {
            label.add(videoIntroBean.getTag());
        }
        if (videoIntroBean.getVideoTypeTag() != null) {
            for (VideoIntroBean.VideoTypeTagBean v : videoIntroBean.getVideoTypeTag()) {
                label.add(v.getName());
            }
        }
        // Inflating with a null root drops the layout parameters of the XML root, so they are set
        // by hand on the next line.
        View view = inflater.inflate(R.layout.fragment_video_introduce_header, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MyImageView ivAvatar = view.findViewById(R.id.civ_my_img);
        // The callback can arrive after the fragment is detached, when getContext is null; the
        // avatar load is skipped then.
        if (getContext() != null) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(videoIntroBean.getPortray());
            // On a load failure the default user picture is shown; DiskCacheStrategy.ALL caches
            // both the source data and the transformed result.
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.user_pic)//缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The second apply adds a circle crop on top of the error and cache options.
            requestBuilder.apply(requestOptions).apply(RequestOptions.bitmapTransform(new CircleCrop()))//切圆
                    .into(ivAvatar);
        }
        TextView tvName = view.findViewById(R.id.tv_name);
        ImageView ivH5 = view.findViewById(R.id.h5_img);
        TextView tvCompany = view.findViewById(R.id.tv_company);
        ExpandableTextView tvIntroduce = view.findViewById(R.id.tv_intraduce);
        ImageView ivAttention = view.findViewById(R.id.iv_attention);
        ImageView collect = view.findViewById(R.id.iv_collect);
        ImageView ivShare = view.findViewById(R.id.iv_share);
        TextView tvCollect = view.findViewById(R.id.tv_collect);
        TextView tvStudy = view.findViewById(R.id.tv_study);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvVerticalPrice = view.findViewById(R.id.tv_vertical_price);
        tvName.setText(videoIntroBean.getLecturerName());
        tvCompany.setText(videoIntroBean.getCompanyName());
        tvIntroduce.setText(videoIntroBean.getContent());
        // The H5 entry is shown only when the state is 1; otherwise the image keeps the visibility
        // set in the layout.
        if (videoIntroBean.getH5State() == 1) {
            ivH5.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(videoIntroBean.getH5Img()).into(ivH5);
            ivH5.setOnClickListener(v -> {
                Intent intent = new Intent();
                // Joins phone, user id and the current time in milliseconds with "&", so they
                // extend a query string already present in the H5 URL; the time value changes on
                // every tap.
                intent.putExtra("url", videoIntroBean.getH5Url() + "&phone=" + SPUtils.getInstance().getString("phone") + "&userid=" + SPUtils.getInstance().getString("user_id") + "&t=" + System.currentTimeMillis());
                intent.putExtra("title", "");
                ActUtils.STActivity(getActivity(), intent, WebActivity.class);
            });
        }
        // Reads "N people have studied", with N taken straight from the play count.
        tvStudy.setText("已有" + videoIntroBean.getPlayCount() + "人学过");

        // For example buyButton "1" gives "purchased"; "0" with a series price of "0.00" gives
        // "limited-time free"; "0" with "19.90" gives "系列价格：￥19.90". Any other buyButton value
        // also goes to the price branch.
        if (videoIntroBean.getBuyButton().equals("1")) {
            tvPrice.setText("已购买");
        } else if (videoIntroBean.getBuyButton().equals("0") && videoIntroBean.getSerialPrice1().equals("0.00")) {
            tvPrice.setText("限免");
        } else {
            tvPrice.setText("系列价格：￥" + videoIntroBean.getSerialPrice1());
        }

        // The original price is left blank when bought or when the virtual price is the string
        // "0.00"; the check compares text, so "0" or "0.0" still shows a price.
        if (videoIntroBean.getBuyButton().equals("1")) {
            tvVerticalPrice.setText("");
        } else if (videoIntroBean.getBuyButton().equals("0") && videoIntroBean.getVirtualPrice().equals("0.00")) {
            tvVerticalPrice.setText("");
        } else {
            tvVerticalPrice.setText("原价:￥" + videoIntroBean.getVirtualPrice());
            // setFlags replaces the paint's whole flag set with the strike-through flag.
            tvVerticalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        }

        // Searches by lecturer name: when a NewCategoryActivity is already in the stack it is told
        // to refresh through RxBus, otherwise a new one starts with the name as SearchTag; in both
        // cases VideoPlayActivity is finished.
        ivAvatar.setOnClickListener(v -> {
            if (ActivityUtils.isActivityExistsInStack(NewCategoryActivity.class)) {
                RxBus.getInstance().post(new RefreshSearchResultEvent(videoIntroBean.getLecturerName()));
                ActivityUtils.finishActivity(VideoPlayActivity.class);
            } else {
                Intent intent = new Intent();
                intent.putExtra("SearchTag", videoIntroBean.getLecturerName());
                ActUtils.STActivity(mContext, intent, NewCategoryActivity.class);
                ActivityUtils.finishActivity(VideoPlayActivity.class);
            }
        });
        // The current attention flag picks whether to add or delete the follow; only a successful
        // response flips the flag and the icon, so a failed call leaves both as they were.
        ivAttention.setOnClickListener(v -> {
            Map map = new HashMap();
            map.put("beFocusedId", videoIntroBean.getLecturerId() + "");
            if (videoIntroBean.getAttention() == 0) {
                com.calmevex.training.module.my.network.ApiRequest.addConcern(map, new MyCallBack<BaseObj>(mContext) {
                    @Override
                    public void onSuccess(BaseObj result) {
                        // RefreshMyEvent lets other screens reload the user's data after the
                        // follow changes.
                        RxBus.getInstance().post(new RefreshMyEvent());
                        videoIntroBean.setAttention(1);
                        ivAttention.setBackgroundResource(R.drawable.attentioned);
                    }
                });
            } else {
                com.calmevex.training.module.my.network.ApiRequest.deleteConcern(map, new MyCallBack<BaseObj>(mContext) {
                    @Override
                    public void onSuccess(BaseObj result) {
                        RxBus.getInstance().post(new RefreshMyEvent());
                        videoIntroBean.setAttention(0);
                        ivAttention.setBackgroundResource(R.drawable.attention);
                    }
                });
            }
        });
        // Opens the same board that ShareEvent opens.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareAction.open();
            }
        });
        // Adding sends the id as "videoId" and removing sends it as "collectList"; each success
        // plays the like animation, flips isCollect and sets the icon and text.
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map map = new HashMap();
                if (videoIntroBean.getIsCollect() == 0) {
                    map.put("videoId", videoIntroBean.getVideoId() + "");
                    ApiRequest.addCollectVideo(map, new MyCallBack<BaseObj>(mContext) {
                        @Override
                        public void onSuccess(BaseObj result) {
                            RxBus.getInstance().post(new RefreshMyEvent());
                            collect.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.like_anim));
                            videoIntroBean.setIsCollect(1);

                            tvCollect.setText("已收藏");
                            collect.setBackgroundResource(R.drawable.image_collected);
                        }
                    });
                } else {
                    map.put("collectList", videoIntroBean.getVideoId() + "");
                    com.calmevex.training.module.my.network.ApiRequest.deleteCollectVideo(map, new MyCallBack<BaseObj>(mContext) {
                        @Override
                        public void onSuccess(BaseObj result) {
                            RxBus.getInstance().post(new RefreshMyEvent());
                            collect.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.like_anim));
                            videoIntroBean.setIsCollect(0);

                            // After an uncollect the label becomes "want to learn", while a header
                            // built with isCollect 0 shows "collect" instead.
                            tvCollect.setText("想学");
                            collect.setBackgroundResource(R.drawable.image_collect);
                        }
                    });
                }
            }
        });
        // Initial icons come from the server flags: 0 means not followed or not collected, and any
        // other value counts as yes.
        if (videoIntroBean.getAttention() == 0) {
            ivAttention.setBackgroundResource(R.drawable.attention);
        } else {
            ivAttention.setBackgroundResource(R.drawable.attentioned);
        }
        if (videoIntroBean.getIsCollect() == 0) {
            collect.setBackgroundResource(R.drawable.image_collect);
            tvCollect.setText("收藏");
        } else {
            collect.setBackgroundResource(R.drawable.image_collected);
            tvCollect.setText("已收藏");
        }
        // Each label becomes a rounded chip added to the FlowLayout; tapping a chip runs the same
        // search as the avatar, using the chip's text as the tag.
        FlowLayout flowLayout = view.findViewById(R.id.fl_label);
        for (int i = 0; i < label.size(); i++) {
            MyTextView textView = new MyTextView(mContext);
            textView.setText(label.get(i));
            // Horizontal padding is 8dp converted to pixels; the vertical 5 is passed as raw
            // pixels.
            textView.setPadding(PhoneUtils.dip2px(mContext, 8), 5, PhoneUtils.dip2px(mContext, 8), 5);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(11);
            textView.setIncludeFontPadding(false);
            textView.setTextColor(getResources().getColor(R.color.app_color));
            textView.setMinHeight(PhoneUtils.dip2px(mContext, 20));
            textView.setSolidColor(Color.parseColor("#EEF5FE"));
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a right margin of 13dp is set, which is the spacing between chips in a row.
            params.setMargins(0, 0, PhoneUtils.dip2px(mContext, 13), PhoneUtils.dip2px(mContext, 0));
            textView.setLayoutParams(params);
            textView.setRadius(PhoneUtils.dip2px(mContext, 15));
            textView.complete();
            textView.setOnClickListener(new MyOnClickListener() {

                @Override
                protected void onNoDoubleClick(View v) {

                    if (ActivityUtils.isActivityExistsInStack(NewCategoryActivity.class)) {
                        RxBus.getInstance().post(new RefreshSearchResultEvent(textView.getText().toString()));
                        ActivityUtils.finishActivity(VideoPlayActivity.class);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("SearchTag", textView.getText().toString());
                        ActUtils.STActivity(mContext, intent, NewCategoryActivity.class);
                        ActivityUtils.finishActivity(VideoPlayActivity.class);
                    }
                }
            });
            flowLayout.addView(textView);
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result to Umeng so it can finish shares that came back from a platform app.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Static and holding the activity weakly, so a pending share callback does not keep the
     * activity alive; none of the callbacks show anything to the user.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<FragmentActivity> mActivity;

        private CustomShareListener(FragmentActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // WEIXIN_FAVORITE is compared by enum name, which gives the same result as comparing
            // the constant.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                }
            }


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * Shows a payment sheet for one series; checkId is reset to 0 so Alipay is the default each
     * time the sheet opens, and the two option rows and the commit button share that field.
     */
    private void selectPay(String seriesId, String seriesName, String price, String buyType) {
        checkId = 0;
        BottomSheetDialog payDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        // Lets the sheet draw under a translucent status bar.
        payDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        payDialog.setCanceledOnTouchOutside(true);
        // Back closes the sheet and is consumed while it is showing; every other key is passed on.
        payDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (payDialog.isShowing() && keyCode == KeyEvent.KEYCODE_BACK) {
                    payDialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        View view = LayoutInflater.from(mContext).inflate(R.layout.popu_select_pay, null);
        ImageView ivzhifubao = view.findViewById(R.id.iv_zhifubao);
        ImageView ivwechat = view.findViewById(R.id.iv_wechat);
        LinearLayout llzhifubao = view.findViewById(R.id.ll_zhifubao);
        LinearLayout llwechat = view.findViewById(R.id.ll_wechat);

        // The two rows act as a radio pair: each marks its own check image, clears the other and
        // sets checkId, 0 for Alipay and 1 for WeChat.
        llzhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivzhifubao.setBackgroundResource(R.drawable.checkbox_select);
                ivwechat.setBackgroundResource(R.drawable.checkbox_normal);
                checkId = 0;
            }
        });
        llwechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivzhifubao.setBackgroundResource(R.drawable.checkbox_normal);
                ivwechat.setBackgroundResource(R.drawable.checkbox_select);
                checkId = 1;
            }
        });
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvAllPice = view.findViewById(R.id.tv_pay_total);
        tvName.setText(seriesName);
        // The price is shown as passed in, after a yuan sign, with no formatting.
        tvAllPice.setText("￥" + price);


        TextView tvCommit = view.findViewById(R.id.tv_pay_commit);
        // Sends the current checkId to startPay and closes the sheet; the order request goes on
        // after the sheet is gone.
        tvCommit.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startPay(seriesId, checkId, price, buyType);
                payDialog.dismiss();
            }
        });
        payDialog.setContentView(view);
        payDialog.show();
    }

    /**
     * Payment choice shared by selectPay's listeners: 0 means Alipay, 1 means WeChat.
     */
    int checkId;

    /**
     * A checkId other than 0 or 1 starts no payment.
     */
    private void startPay(String seriesId, int checkId, String price, String buyType) {
        switch (checkId) {
            case 0:
                zhiFuBaoPay(seriesId, price, buyType);
                break;
            case 1:
                weiXinPay(seriesId, price, buyType);
                break;

        }
    }

    /**
     * ButterKnife routes both buttons here; the member button opens the offer screen, and the
     * series button opens the payment sheet for the current video's series with buy type "4".
     */
    @OnClick({R.id.iv_buy_member, R.id.iv_buy_series})
    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_buy_member:
                STActivity(BuyVipPreferentialActivity.class);

                break;
            case R.id.iv_buy_series:
                selectPay(videoBean.getSerialId1(), videoBean.getSerialName(), videoBean.getSerialPrice1(), "4");
                break;
        }
    }

    /**
     * The server creates the order from totalAmount, buyType and, only for buy type "4", seriesId;
     * the response's order string is what the Alipay SDK receives.
     */
    private void zhiFuBaoPay(String seriesId, String price, String buyType) {
        Map map = new HashMap();
        map.put("totalAmount", price);
        map.put("buyType", buyType);
        if ("4".equals(buyType)) {
            map.put("seriesId", seriesId);
        }
        com.calmevex.training.module.my.network.ApiRequest.zhifubaoPay(map, new MyCallBack<zhifubaoBean>(mContext, pl_load) {
            @Override
            public void onSuccess(zhifubaoBean baseObj) {
                // payV2 blocks until the user leaves the Alipay screens, so RXStart runs it in
                // call and delivers the result map to onMyNext.
                RXStart(new IOCallBack<Map>() {
                    @Override
                    public void call(Subscriber<? super Map> mySubscriber) {
                        PayTask alipay = new PayTask(mContext);
                        // The true argument asks the Alipay SDK to show its own loading view while
                        // it works.
                        Map<String, String> result = alipay.payV2(baseObj.getAl(), true);
                        Log.i("msp=====", result.toString());
                        mySubscriber.onNext(result);
                        mySubscriber.onCompleted();
                    }

                    @Override
                    public void onMyNext(Map s) {
                        PayResult payResult = new PayResult(s);
                        Log.i("==========", "1==========" + payResult.getResult());
                        // 返回码
                        String resultStatus = payResult.getResultStatus();
                        Log.i("==========", "2==========" + resultStatus);
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {

                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                            // A member screen opens only when the purchase came from a flow with
                            // BuyVipActivity in the stack.
                            if (ActivityUtils.isActivityExistsInStack(BuyVipActivity.class)) {
                                STActivity(MyMemberActivity.class);
                            }
                            // This event also reaches this fragment's own subscription, which
                            // hides the buy bar.
                            RxBus.getInstance().post(new CloseBuyVipActivityEvent());
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
            }
        });
    }

    /**
     * Same flow as Alipay but with different keys: userId is added and the amount is sent as
     * totalFee; the seriesId is added only for buy type "4".
     */
    private void weiXinPay(String seriesId, String price, String buyType) {
        Map requestParams = new HashMap();
        requestParams.put("userId", SPUtils.getInstance().getString("user_id"));
        requestParams.put("totalFee", price);
        requestParams.put("buyType", buyType);
        if ("4".equals(buyType)) {
            requestParams.put("seriesId", seriesId);
        }
        com.calmevex.training.module.my.network.ApiRequest.wechatPay(requestParams, new MyCallBack<WechatPay>(mContext, pl_load) {
                    @Override
                    public void onSuccess(WechatPay result) {
                        // The IWXAPI is created and registered on each payment before the request
                        // is sent.
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        // The install prompt appears only when both checks fail; if either passes,
                        // the request is sent.
                        if (!api.isWXAppInstalled() && !api.isWXAppSupportAPI()) {
                            showToastS("请您先安装微信客户端！");
                        } else {
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = result.getPartnerid();
                            request.prepayId = result.getPrepayid();
                            request.nonceStr = result.getNoncestr();
                            request.timeStamp = result.getTimestamp();
                            // packageValue is the fixed "Sign=WXPay"; the other fields are copied
                            // from the server's prepay response, whose sign covers them.
                            request.packageValue = "Sign=WXPay";
                            request.sign = result.getSign();
                            // This only launches WeChat; the payment result does not come back
                            // through this method.
                            api.sendReq(request);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }
        );
    }


    public void qqShare() {
    }

}

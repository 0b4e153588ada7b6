/*
 * Shows a video's introduction page: a header with the lecturer, tags, prices, follow, collect and
 * share controls, above a selectable, pageable list of the videos in the same series, and a bottom
 * sheet for buying the series through Alipay or WeChat Pay. The VideoBean given to newInstance
 * becomes videoBean, the current video; getData loads the header and first list for it, and
 * getLoadMoreData appends pages of ten using startIndex. Tapping an item, or a
 * RefreshVideoPlayEvent advancing to the next one, posts a RefreshVideoEvent that this fragment
 * also subscribes to, which swaps videoBean and reloads the page. Other RxBus events toggle the
 * buy bar, open the share board or open the payment sheet, and a successful Alipay payment posts
 * CloseBuyVipActivityEvent, which hides the buy bar here as well. videolist, currentPostion and
 * startIndex are shared by the list, paging and playback handlers.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.calmevex.training.module.socialCircle.activity.ApplyImgActivity;
import com.calmevex.training.module.socialCircle.adapter.VideoIntroduceAdapter;
import com.calmevex.training.module.socialCircle.bean.VideoIntroBean;
import com.calmevex.training.module.socialCircle.bean.VideoIntroLoadmoreBean;
import com.calmevex.training.module.socialCircle.event.GoneOrVisibleEvent;
import com.calmevex.training.module.socialCircle.event.PopwindowBuyEvent;
import com.calmevex.training.module.socialCircle.event.RefreshVideoEvent;
import com.calmevex.training.module.socialCircle.event.RefreshVideoListEvent;
import com.calmevex.training.module.socialCircle.event.RefreshVideoPlayEvent;
import com.calmevex.training.module.socialCircle.event.ShareEvent;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.tools.PayResult;
import com.calmevex.training.view.ExpandableTextView;
import com.calmevex.training.view.UniversalItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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

/*
 * 视频介绍
 * */
public class VideoIntroduceFragment extends BaseFragment {

    public static final String ARGS_PAGE = "args_page";
    /**
     * System layout inflater fetched in initView; addHeader builds every header view with it, so
     * headers can only be built after initView has run.
     */
    LayoutInflater inflater;
    @BindView(R.id.rv_introduce)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    VideoIntroduceAdapter adapter;
    /**
     * The video the page is about: read from the arguments in initView and replaced on each
     * RefreshVideoEvent and inside the selection loops. Its lecturer and video ids drive getData,
     * its series id drives getLoadMoreData, and its series id, name and price feed the series
     * purchase.
     */
    private VideoBean videoBean;
    /**
     * Offset of the next load-more page: 0 after a load or refresh, then 10, 20 and so on, since
     * each page asks for ten items; a failed page request moves it back by ten.
     */
    int startIndex = 0;
    /**
     * The single list object handed to the adapter; it is cleared, appended to and re-flagged in
     * place, and each change is followed by notifyDataSetChanged.
     */
    private List<VideoBean> videolist = new ArrayList<>();
    /**
     * Callback for shares that go through a Umeng ShareAction, that is every platform except QQ.
     */
    private UMShareListener mShareListener;
    /**
     * Share board built once in initView and opened both by the header's share icon and by
     * ShareEvent.
     */
    private ShareAction mShareAction;
    /**
     * Index in videolist of the selected video: set when an item is tapped, when a loaded page
     * contains videoBean's id, and advanced by one on RefreshVideoPlayEvent.
     */
    int currentPostion = 0;
    /**
     * Bottom buy bar: GoneOrVisibleEvent shows or hides it, and CloseBuyVipActivityEvent hides it.
     */
    @BindView(R.id.ll_button)
    MyRelativeLayout llButton;

    /**
     * Reset to 0 every time selectPay opens the sheet, then changed by the two payment rows.
     */
    int checkId;//0 支付宝，1 微信

    /**
     * Stores the video as a Serializable under the "videoBean" argument key, which initView reads
     * back with the same key.
     */
    public static VideoIntroduceFragment newInstance(VideoBean videoBean) {
        VideoIntroduceFragment fragment = new VideoIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoBean", videoBean);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Subscribes to the RxBus events that drive the page: buy-bar visibility, advancing playback,
     * opening the pay sheet or share board, and switching to another video.
     */
    @Override
    protected void initRxBus() {
        super.initRxBus();
        getRxBusEvent(CloseBuyVipActivityEvent.class, new MySubscriber<CloseBuyVipActivityEvent>() {
            @Override
            public void onMyNext(CloseBuyVipActivityEvent closeBuyVipActivityEvent) {
                // A successful Alipay payment in zhiFuBaoPay posts this event too, so paying here
                // also hides this fragment's buy bar.
                llButton.setVisibility(View.GONE);
            }
        });
        getRxBusEvent(RefreshVideoPlayEvent.class, new MySubscriber<RefreshVideoPlayEvent>() {
            @Override
            public void onMyNext(RefreshVideoPlayEvent refreshVideoPlayEvent) {
                // Advances to the next video unless the selected one is last; e.g. with 5 items
                // and currentPostion 2, item 3 becomes the only selected item, currentPostion
                // becomes 3 and a RefreshVideoEvent for item 3 is posted. At the last item nothing
                // changes.
                if (currentPostion != adapter.getData().size() - 1) {
                    for (int i = 0; i < videolist.size(); i++) {

                        if (i == currentPostion + 1) {
                            videolist.get(i).setSelect(true);
                        } else {
                            videolist.get(i).setSelect(false);
                        }
                        videoBean = videolist.get(i);
                    }
                    adapter.notifyDataSetChanged();
                    currentPostion = currentPostion + 1;
                    // This post also reaches the RefreshVideoEvent subscriber below, which reloads
                    // the header and list for the new video.
                    RxBus.getInstance().post(new RefreshVideoEvent(videolist.get(currentPostion)));
                }
            }
        });
        getRxBusEvent(GoneOrVisibleEvent.class, new MySubscriber<GoneOrVisibleEvent>() {
            @Override
            public void onMyNext(GoneOrVisibleEvent goneOrVisibleEvent) {
                // Only the status "1" shows the bar; every other status hides it.
                if (goneOrVisibleEvent.getStatus().equals("1")) {
                    llButton.setVisibility(View.VISIBLE);
                } else {
                    llButton.setVisibility(View.GONE);
                }
            }
        });
        getRxBusEvent(PopwindowBuyEvent.class, new MySubscriber<PopwindowBuyEvent>() {
            @Override
            public void onMyNext(PopwindowBuyEvent popwindowBuyEvent) {
                // Opens the payment sheet with the series id, name, price and purchase type
                // carried by the event.
                selectPay(popwindowBuyEvent.getSeriesId(), popwindowBuyEvent.getName(), popwindowBuyEvent.getPrice(),popwindowBuyEvent.getType());
            }
        });
        getRxBusEvent(RefreshVideoListEvent.class, new MySubscriber<RefreshVideoListEvent>() {
            @Override
            public void onMyNext(RefreshVideoListEvent refreshVideoListEvent) {

            }
        });
        getRxBusEvent(ShareEvent.class, new MySubscriber<ShareEvent>() {
            @Override
            public void onMyNext(ShareEvent shareEvent) {
                // Opens the same share board that the header's share icon opens.
                mShareAction.open();
            }
        });
        getRxBusEvent(RefreshVideoEvent.class, new MySubscriber<RefreshVideoEvent>() {
            @Override
            public void onMyNext(RefreshVideoEvent refreshVideoEvent) {
                // Switches the page to the chosen video and restarts paging: startIndex returns to
                // 0 and the no-more-data state is cleared so load-more works again.
                videoBean = refreshVideoEvent.getVideoBean();
                Log.e("getRxBusEvent", "" + videoBean.getH5Url());
                startIndex = 0;
                refreshLayout.setNoMoreData(false);
                // from = 0 because no pull-to-refresh is running, so getData will not try to
                // finish one.
                getData(true, 0);
            }
        });
    }

    /**
     * Reads the video argument first, so the bundle set by newInstance must be present; then
     * builds the share board, list layout, divider, refresh and load-more handlers and the
     * adapter.
     */
    @Override
    protected void initView() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        videoBean = (VideoBean) this.getArguments().getSerializable("videoBean");
        // The share listener holds the activity only through a WeakReference.
        mShareListener = new CustomShareListener(getActivity());
        // The board offers QQ and three WeChat targets; tapping one builds the shared link, title
        // and description from the first item in videolist.
        mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The page link carries the first item's series id, video id, vid, cover
                        // and lecturer id as query parameters; the QQ branch builds the same link
                        // again for its own bundle.
                        final UMWeb web = new UMWeb
                                ("http://share.example/cxs?serialId=" + videolist.get(0).getSerialId1() + "&videoId=" +
                                videolist.get(0).getVideoId() + "&vid=" + videolist.get(0).getvId() + "&cover=" + videolist.get(0).getCover() + "&lecturerId=" + videolist.get(0).getLecturerId());
                        String title = videolist.get(0).getSerialName();
                        String videoDesc = videolist.get(0).getContent();
                        String url = videolist.get(0).getCover();
                        Log.i("==========", title + "---" + videoDesc + "---" + url);
                        web.setTitle(title);
                        web.setDescription(videoDesc);
                        // Glide's submit(...).get() blocks until the bitmap is ready and Glide
                        // refuses to do that on the main thread, so the thumbnail load and the
                        // share run on a new thread.
                        new Thread() {  //开启一个子线程加载缩略图并分享
                            @Override
                            public void run() {
                                try { //捕捉异常
                                    // Asks for the cover at 108 x 108; a failed load throws into
                                    // the catch below, so nothing is shared and a failure toast is
                                    // shown instead.
                                    final Bitmap bitmap = Glide.with(mContext).asBitmap().load(url).submit(108, 108).get();//子线程中用 get 方式同步获取Bitmap
                                    // The copy covers the whole loaded bitmap, from (0, 0) to its
                                    // full width and height, and becomes the UMImage thumbnail.
                                    final Bitmap thumbBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());

                                    final UMImage image = new UMImage(getActivity(), thumbBitmap);
                                    web.setThumb(image);

                                    // QQ is shared through the Tencent SDK directly, with its own
                                    // parameter bundle and ShareUiListener; every other platform
                                    // goes through a new Umeng ShareAction carrying the UMWeb and
                                    // mShareListener.
                                    if (share_media == SHARE_MEDIA.QQ) {
                                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());

                                        final Bundle params = new Bundle();
                                        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                                        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, videoDesc);
                                        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://share.example/cxs?serialId=" + videolist.get(0).getSerialId1() + "&videoId=" + videolist.get(0).getVideoId() + "&vid=" + videolist.get(0).getvId() + "&cover=" + videolist.get(0).getCover() + "&lecturerId=" + videolist.get(0).getLecturerId());
                                        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, url);
                                        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");

                                        mTencent.shareToQQ(getActivity(), params, new ShareUiListener());
                                    } else {
                                        new ShareAction(getActivity())
                                                .withMedia(web)
                                                .setPlatform(share_media)//传入平台
                                                .setCallback(mShareListener)//回调监听器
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
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // Every position from 1 on gets a bottom divider of 1 in c_divider; position 0
                // gets an empty decoration and no divider.
                ColorDecoration decoration = new ColorDecoration();
                if (position >= 1) {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.c_divider);
                }
                return decoration;
            }
        });
        // Pull-to-refresh reloads the current video from the first page; from = 1 makes getData
        // end the refresh animation on both success and failure.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            startIndex = 0;
            getData(true, 1);
        });
        // The offset moves ahead by ten before the request is made; getLoadMoreData's error
        // handler moves it back so the same page is requested again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            startIndex = startIndex + 10;
            getLoadMoreData();
        });
        // The adapter shares videolist, so all later changes are made on that list and then
        // announced with notifyDataSetChanged.
        adapter = new VideoIntroduceAdapter(R.layout.item_video_intro, videolist);
        recyclerView.setAdapter(adapter);
        // Marks only the tapped row as selected, stores its index in currentPostion and posts
        // RefreshVideoEvent so the page reloads for that video; e.g. tapping position 4 sets item
        // 4's flag, clears the rest and sets currentPostion to 4.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            for (int i = 0; i < videolist.size(); i++) {

                if (i == position) {
                    Log.i("==========", i + "灰色" + position);
                    videolist.get(i).setSelect(true);
                    currentPostion = i;
                } else {
                    Log.i("==========", i + "白色" + position);
                    videolist.get(i).setSelect(false);
                }
                videoBean = videolist.get(i);
            }
            adapter.notifyDataSetChanged();
            RxBus.getInstance().post(new RefreshVideoEvent(videolist.get(position)));

        });

    }

    @Override
    protected void initData() {
        // First load for the video from the arguments; from = 0, so no refresh animation is
        // finished.
        getData(true, 0);

    }

    //加载更多
    private void getLoadMoreData() {
        // Requests ten videos of the current video's series starting at startIndex, e.g. start 10
        // and length 10 for the second page.
        Map<String, String> map = new HashMap<>();
        map.put("serialId1", videoBean.getSerialId1() + "");
        map.put("start", startIndex + "");
        map.put("length", "10");
        ApiRequest.getVideoIntroLoadMore(map, new MyCallBack<VideoIntroLoadmoreBean>(mContext) {
            @Override
            public void onSuccess(VideoIntroLoadmoreBean videoIntroLoadmoreBean) {
                if (videoIntroLoadmoreBean.getData().size() > 0) {
                    for (int i = 0; i < videoIntroLoadmoreBean.getData().size(); i++) {
                        // Each new item copies the buy flag of videolist's first item, so
                        // videolist must already hold at least one item when a page arrives.
                        videoIntroLoadmoreBean.getData().get(i).setBuyButton(videolist.get(0).getBuyButton());
                        // If the current video is in this page, its index in the whole list is the
                        // old size plus i, taken before addAll; with 10 items listed and a match
                        // at i = 3, currentPostion becomes 13.
                        if (videoIntroLoadmoreBean.getData().get(i).getVideoId().equals(videoBean.getVideoId())) {
                            videoIntroLoadmoreBean.getData().get(i).setSelect(true);
                            currentPostion = videolist.size() + i;
                        }

                    }
                    videolist.addAll(videoIntroLoadmoreBean.getData());
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                } else {
                    // An empty page ends paging: finishLoadMoreWithNoMoreData blocks further
                    // load-more until a refresh or a video switch calls setNoMoreData(false).
                    ToastUtils.showShort("没有更多数据");
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // the page is asked for again by the next load-more
                startIndex = startIndex - 10;
                // Ends the load-more spinner and marks the attempt as failed.
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Loads the introduction for videoBean by lecturer id and video id. isShow gates all handling
     * of the response; from = 1 marks a pull-to-refresh that must be finished here, from = 0 a
     * load with no refresh animation running.
     */
    private void getData(boolean isShow, int from) {
        Map<String, String> map = new HashMap<>();
        map.put("lecturerId", videoBean.getLecturerId() + "");
        map.put("videoId", videoBean.getVideoId() + "");
        ApiRequest.getVideoIntro(map, new MyCallBack<VideoIntroBean>(mContext) {
            @Override
            public void onSuccess(VideoIntroBean videoIntroBean) {
                if (isShow) {
                    // The old header is removed before the new one is added, so repeated loads
                    // leave a single header.
                    adapter.removeAllHeaderView();
                    // An empty video list leaves the previous items in place; only a non-empty
                    // list replaces them.
                    if (videoIntroBean.getVideoVos().size() > 0) {
                        videolist.clear();
                        for (int i = 0; i < videoIntroBean.getVideoVos().size(); i++) {
                            // Every item gets the response's buy flag, and the item whose id
                            // equals videoBean's id is selected and its index stored in
                            // currentPostion.
                            videoIntroBean.getVideoVos().get(i).setBuyButton(videoIntroBean.getBuyButton());
                            if (videoIntroBean.getVideoVos().get(i).getVideoId().equals(videoBean.getVideoId())) {
                                videoIntroBean.getVideoVos().get(i).setSelect(true);
                                currentPostion = i;
                            }
                        }
                        videolist.addAll(videoIntroBean.getVideoVos());
                        adapter.notifyDataSetChanged();
                    }
                    adapter.addHeaderView(addHeader(videoIntroBean));
                    if (from == 1) {
                        refreshLayout.finishRefresh();
                        // Clearing no-more-data lets load-more run again after a refresh that
                        // follows an exhausted list.
                        refreshLayout.setNoMoreData(false);
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a pull-to-refresh has an animation to end, and it is marked as failed.
                if (from == 1) {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    /*
    头部数据
    * */
    public View addHeader(VideoIntroBean videoIntroBean) {
        // Builds a new header from the response; the follow and collect handlers write their new
        // flags back into videoIntroBean, so the next tap on the same header toggles from the
        // updated state. Tags are the single tag followed by the videoTypeTag names, in that
        // order; a null tag or null tag list adds nothing.
        List<String> tags = new ArrayList<>();
        if (videoIntroBean.getTag() != null) {
            tags.add(videoIntroBean.getTag());
        }
        if (videoIntroBean.getVideoTypeTag() != null) {
            for (VideoIntroBean.VideoTypeTagBean tag : videoIntroBean.getVideoTypeTag()) {
                tags.add(tag.getName());
            }
        }

        View view = inflater.inflate(R.layout.fragment_video_introduce_header, null);
        // The view is inflated without a parent and so has no layout params of its own; full width
        // and content height are set here so it lays out as the adapter header.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MyImageView avatar = view.findViewById(R.id.civ_my_img); //头像
        // The avatar loads only while the fragment has a context; it is cropped to a circle,
        // cached on disk with every strategy, and falls back to user_pic on error.
        if (getContext() != null) {
            RequestBuilder<Drawable> load = Glide.with(mContext)
                    .load(videoIntroBean.getPortray());

            RequestOptions options = new RequestOptions()
                    .error(R.drawable.user_pic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            load.apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatar);
        }
        TextView tvName = view.findViewById(R.id.tv_name);//姓名
        TextView apply = view.findViewById(R.id.apply);//申请
        ImageView h5Img = view.findViewById(R.id.h5_img);//H5图片
        TextView tvCompany = view.findViewById(R.id.tv_company);//公司
        ExpandableTextView tvIntroduce = view.findViewById(R.id.tv_intraduce);//介绍
        ImageView ivAttention = view.findViewById(R.id.iv_attention);//关注
        ImageView collect = view.findViewById(R.id.iv_collect);//收藏
        ImageView ivShare = view.findViewById(R.id.iv_share);//分享
        TextView tvCollect = view.findViewById(R.id.tv_collect); //收藏
        TextView tvStudy = view.findViewById(R.id.tv_study);//学习总人数
        TextView tvPrice = view.findViewById(R.id.tv_price); //系列价格
        TextView tvVerticalPrice = view.findViewById(R.id.tv_vertical_price);//原价
        tvName.setText(videoIntroBean.getLecturerName());
        tvCompany.setText(videoIntroBean.getCompanyName());
        tvIntroduce.setText(videoIntroBean.getContent());
        // The H5 banner is shown and made clickable only when h5State is 1; otherwise the layout's
        // own visibility stays.
        if (videoIntroBean.getH5State() == 1) {
            h5Img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(videoIntroBean.getH5Img()).into(h5Img);
            h5Img.setOnClickListener(v -> {
                Intent intent = new Intent();
                // The saved phone and user id and the current time in milliseconds are appended to
                // the H5 URL as extra query parameters before the web page opens with an empty
                // title.
                intent.putExtra("url", videoIntroBean.getH5Url() + "&phone=" + SPUtils.getInstance().getString("phone") + "&userid=" + SPUtils.getInstance().getString("user_id") + "&t=" + System.currentTimeMillis());
                intent.putExtra("title", "");
                ActUtils.STActivity(getActivity(), intent, WebActivity.class);
            });
        }
        /*
         * 是否显示申请按钮
         * */
        Map<String, String> applyMap = new HashMap<>();
        applyMap.put("videoId", videoIntroBean.getVideoId() + "");
        // Whether the apply button shows is fetched separately and applied when the answer
        // arrives, possibly after the header is already on screen; "1" shows it and wires it to
        // ApplyImgActivity with the video id, any other answer hides it.
        ApiRequest.isShowApplyBtn(applyMap, new MyCallBack<String>(mContext) {
            @Override
            public void onSuccess(String s) {
                if (s.equals("1")) {
                    apply.setVisibility(View.VISIBLE);
                    apply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("id", videoIntroBean.getVideoId() + "");
                            ActUtils.STActivity(getActivity(), intent, ApplyImgActivity.class);

                        }
                    });

                } else {
                    apply.setVisibility(View.GONE);
                }
            }
        });
        tvStudy.setText("已有" + videoIntroBean.getPlayCount() + "人学过");
        // Price label: buy flag "1" shows the bought text, flag "0" with a series price of exactly
        // the string "0.00" shows the free text, anything else shows the series price. The
        // original-price label below follows the same pattern with the virtual price and is struck
        // through when shown.
        if (videoIntroBean.getBuyButton().equals("1")) {
            tvPrice.setText("已购买");
        } else if (videoIntroBean.getBuyButton().equals("0") && videoIntroBean.getSerialPrice1().equals("0.00")) {
            tvPrice.setText("限免");
        } else {
            tvPrice.setText("系列价格：￥" + videoIntroBean.getSerialPrice1());
        }
        if (videoIntroBean.getBuyButton().equals("1")) {
            tvVerticalPrice.setText("");
        } else if (videoIntroBean.getBuyButton().equals("0") && videoIntroBean.getVirtualPrice().equals("0.00")) {
            tvVerticalPrice.setText("");
        } else {
            tvVerticalPrice.setText("原价:￥" + videoIntroBean.getVirtualPrice());
            tvVerticalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Tapping the avatar opens the category page searching by the lecturer's name.
        avatar.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("SearchTag", videoIntroBean.getLecturerName());
            ActUtils.STActivity(mContext, intent, NewCategoryActivity.class);
        });
        /**
         * 加关注取消关注
         *
         */
        ivAttention.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("beFocusedId", videoIntroBean.getLecturerId() + "");
            // Attention 0 follows the lecturer via addConcern and any other value unfollows via
            // deleteConcern; the flag and icon change only on success, and RefreshMyEvent is
            // posted each time.
            if (videoIntroBean.getAttention() == 0) {
                com.calmevex.training.module.my.network.ApiRequest.addConcern(map, new MyCallBack<BaseObj>(mContext) {

                    @Override
                    public void onSuccess(BaseObj baseObj) {
                        RxBus.getInstance().post(new RefreshMyEvent());
                        videoIntroBean.setAttention(1);
                        ivAttention.setBackgroundResource(R.drawable.attentioned);

                    }
                });
            } else {
                com.calmevex.training.module.my.network.ApiRequest.deleteConcern(map, new MyCallBack<BaseObj>(mContext) {

                    @Override
                    public void onSuccess(BaseObj baseObj) {
                        RxBus.getInstance().post(new RefreshMyEvent());
                        videoIntroBean.setAttention(0);
                        ivAttention.setBackgroundResource(R.drawable.attention);
                    }
                });

            }
        });
        /*
         * 分享
         * */
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareAction.open();
            }
        });
        // Collect toggles the same way on isCollect: adding sends the id as "videoId", removing
        // sends it as "collectList" through the other module's ApiRequest. Flag, icon and label
        // change only on success, with the like animation played.
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                if (videoIntroBean.getIsCollect() == 0) {
                    map.put("videoId", videoIntroBean.getVideoId() + "");
                    ApiRequest.addCollectVideo(map, new MyCallBack<BaseObj>(mContext) {

                        @Override
                        public void onSuccess(BaseObj baseObj) {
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
                        public void onSuccess(BaseObj baseObj) {
                            RxBus.getInstance().post(new RefreshMyEvent());
                            collect.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.like_anim));
                            videoIntroBean.setIsCollect(0);
                            tvCollect.setText("想学");
                            collect.setBackgroundResource(R.drawable.image_collect);
                        }
                    });
                }
            }
        });
        // Initial icons and labels are set after the listeners are attached; the listeners read
        // the flags at tap time, so this order does not change their behaviour.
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


        FlowLayout layout = view.findViewById(R.id.fl_label);
        // One rounded chip per tag: 8 dp horizontal padding, 5 raw pixels vertical padding, 20 dp
        // minimum height, 15 dp radius and a 13 dp right margin; complete() is called after the
        // shape settings.
        for (int i = 0; i < tags.size(); i++) {

            final MyTextView textView = new MyTextView(mContext);
            textView.setText(tags.get(i));
            textView.setPadding(PhoneUtils.dip2px(mContext, 8), 5, PhoneUtils.dip2px(mContext, 8), 5);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(11);
            textView.setIncludeFontPadding(false);
            textView.setTextColor(getResources().getColor(R.color.app_color));
            textView.setMinHeight(PhoneUtils.dip2px(mContext, 20));
            textView.setSolidColor(Color.parseColor("#EEF5FE"));

            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, PhoneUtils.dip2px(mContext, 13), PhoneUtils.dip2px(mContext, 0));
            textView.setLayoutParams(params);
            textView.setRadius(PhoneUtils.dip2px(mContext, 15));
            textView.complete();
            // Tapping a chip opens the category page searching for that chip's text.
            textView.setOnClickListener(new MyOnClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("SearchTag", textView.getText().toString());
                    ActUtils.STActivity(mContext, intent, NewCategoryActivity.class);
                }
            });
            layout.addView(textView);
        }
        return view;
    }

    /**
     * Passes every activity result on to UMShareAPI, which the Umeng share SDK needs to finish
     * shares that opened another screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 返回到此fragment,将Activity返回给share
         */
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_video_introduce;
    }

    public void qqShare() {

    }


    /*
     * 分享回调
     * */
    private static class CustomShareListener implements UMShareListener {

        /**
         * Static nested listener that reaches the activity only through this WeakReference, so a
         * pending share callback does not keep the activity strongly reachable.
         */
        private WeakReference<FragmentActivity> mActivity;

        private CustomShareListener(FragmentActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {

            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {

                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }

    /**
     * Callback given to Tencent.shareToQQ; as an inner class it holds a reference to this
     * fragment.
     */
    private class ShareUiListener implements IUiListener {
        @Override
        public void onCancel() {


        }

        @Override
        public void onComplete(Object response) {


        }

        @Override
        public void onError(UiError e) {
        }


    }

    /**
     * Shows a bottom sheet to pay for the given item. The choice starts on Alipay each time
     * because checkId is reset here; the two rows swap the checkbox images and set checkId to 0 or
     * 1, and the pay button hands the current choice to startPay.
     */
    private void selectPay(String seriesId, String name, String price,String buyType) {
        checkId = 0;
        //底部弹窗 BottomSheetDialog实现
        final BottomSheetDialog payDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);

        payDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A tap outside the sheet also dismisses it.
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the sheet and consumes the key only while the sheet is showing;
                // other keys are passed on.
                if (payDialog.isShowing() && keyCode == KeyEvent.KEYCODE_BACK) {
                    payDialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        View view = LayoutInflater.from(mContext).inflate(R.layout.popu_select_pay, null);
        final ImageView ivzhifubao = view.findViewById(R.id.iv_zhifubao);
        final ImageView ivwechat = view.findViewById(R.id.iv_wechat);
        LinearLayout zhifubao = view.findViewById(R.id.ll_zhifubao);
        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivzhifubao.setBackgroundResource(R.drawable.checkbox_select);
                ivwechat.setBackgroundResource(R.drawable.checkbox_normal);
                checkId = 0;


            }
        });
        LinearLayout wechat = view.findViewById(R.id.ll_wechat);
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivzhifubao.setBackgroundResource(R.drawable.checkbox_normal);
                ivwechat.setBackgroundResource(R.drawable.checkbox_select);
                checkId = 1;

            }
        });
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView total = view.findViewById(R.id.tv_pay_total);
        tvName.setText(name);
        // The price string is shown as given after a currency sign, with no formatting.
        total.setText("￥" + price);
        TextView pay = view.findViewById(R.id.tv_pay_commit);
        pay.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // checkId is read at tap time, so the last row tapped decides the payment method;
                // the sheet closes right after the request starts.
                startPay(seriesId, checkId, price,buyType);

                payDialog.dismiss();
            }
        });
        payDialog.setContentView(view);
        payDialog.show();
    }

    /**
     * 0 goes to Alipay and 1 to WeChat Pay, any other value does nothing; the same price string
     * becomes totalAmount or totalFee.
     */
    private void startPay(String seriesId, int checkId, String price,String type) {
        switch (checkId) {
            case 0:
                zhiFuBaoPay(seriesId, price,type);
                break;

                case 1:
                    weiXinPay(seriesId,price,type);
                    break;
        }
    }
    /**
     * The member button opens BuyVipPreferentialActivity; the series button opens the pay sheet
     * for the current video's series with buy type "4", the only type for which the pay requests
     * include a seriesId.
     */
    @Override
    @OnClick({R.id.iv_buy_member, R.id.iv_buy_series})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_buy_member:

                STActivity(BuyVipPreferentialActivity.class);

                break;
            case R.id.iv_buy_series:
                selectPay(videoBean.getSerialId1(),videoBean.getSerialName(), videoBean.getSerialPrice1(),"4");
                break;
        }
    }
    /**
     * 预支付-支付宝
     */
    private void zhiFuBaoPay(String seriesId, String totalAmount,String buyType) {
        // The server order request carries the amount and buy type; seriesId is added only for
        // type "4".
        Map<String, String> map = new HashMap<>();
        map.put("totalAmount", totalAmount);
        map.put("buyType", buyType);
        if("4".equals(buyType)){
            map.put("seriesId",seriesId);
        }
        com.calmevex.training.module.my.network.ApiRequest.zhifubaoPay(map, new MyCallBack<zhifubaoBean>(mContext, pl_load) {
            @Override
            public void onSuccess(final zhifubaoBean baseObj) {

                // payV2 blocks until the Alipay flow returns, so it is wrapped in RXStart, whose
                // onMyNext receives the result map.
                RXStart(new IOCallBack<Map>() {

                    @Override
                    public void call(Subscriber<? super Map> subscriber) {
                        PayTask alipay = new PayTask(mContext);
                        // The getAl() value from the server response is passed to payV2, which
                        // reports the outcome as a string map.
                        Map<String, String> result = alipay.payV2(baseObj.getAl(), true);
                        Log.i("msp=====", result.toString());
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onMyNext(Map map) {
                        PayResult payResult = new PayResult(map);
                        Log.i("==========", "1==========" + payResult.getResult());
                        String resultStatus = payResult.getResultStatus();
                        Log.i("==========", "2==========" + resultStatus);
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                            // On success, MyMemberActivity opens only when BuyVipActivity is in
                            // the activity stack; CloseBuyVipActivityEvent is posted either way,
                            // and this fragment's own subscriber hides the buy bar on it.
                            if (ActivityUtils.isActivityExistsInStack(BuyVipActivity.class)) {
                                STActivity(MyMemberActivity.class);
                            }
                            RxBus.getInstance().post(new CloseBuyVipActivityEvent());
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // resultStatus 为6001表示用户取消支付
                            Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其余 resultStatus 表示支付失败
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
     * 预支付-微信支付
     */
    private void weiXinPay(String seriesId, String totalFee,String buyType) {
        // Asks the server for a prepay order with the saved user id, amount and buy type (plus
        // seriesId for type "4"), then sends the returned fields to WeChat as a PayReq.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtils.getInstance().getString("user_id"));
        map.put("totalFee", totalFee);
        map.put("buyType", buyType);
        if("4".equals(buyType)){
            map.put("seriesId",seriesId);
        }
        com.calmevex.training.module.my.network.ApiRequest.wechatPay(map, new MyCallBack<WechatPay>(mContext, pl_load) {
            @Override
            public void onSuccess(WechatPay wechatPay) {
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled() && !api.isWXAppSupportAPI()) {
                    showToastS("请您先安装微信客户端！");
                    return;
                }
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = wechatPay.getPartnerid();
                request.prepayId = wechatPay.getPrepayid();
                request.nonceStr = wechatPay.getNoncestr();
                request.timeStamp = wechatPay.getTimestamp();
                // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments;
                // the partner id, prepay id, nonce, timestamp and signature all come from the
                // server's response.
                request.packageValue = "Sign=WXPay";
                request.sign = wechatPay.getSign();
                // sendReq only hands the request to the WeChat app; the payment outcome does not
                // come back to this method.
                api.sendReq(request);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);


            }
        });
    }
}

/*
 * Shows the videos of a series next to the current one, keeps the chosen video in step with other
 * fragments through RxBus, and shares the series to QQ or other platforms. The starting VideoBean
 * comes from the arguments that newInstance sets; initView reads it and wires the list, the
 * refresh layout and the share board, and initData then loads the first page by lecturer and video
 * id. Pull-to-refresh reloads that page, while load-more pages through the series by a start
 * offset in steps of ten. Tapping a row marks it selected and posts a RefreshVideoEvent, which
 * this fragment and VideoOutlineFragment handle by replacing their current bean.
 */
package com.calmevex.training.module.socialCircle.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseFragment;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.socialCircle.adapter.VideoIntroduceAdapter;
import com.calmevex.training.module.socialCircle.bean.VideoIntroBean;
import com.calmevex.training.module.socialCircle.bean.VideoIntroLoadmoreBean;
import com.calmevex.training.module.socialCircle.event.RefreshVideoEvent;
import com.calmevex.training.module.socialCircle.event.RefreshVideoListEvent;
import com.calmevex.training.module.socialCircle.event.ShareEvent;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.view.UniversalItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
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
import java.util.Objects;

public class VideoOutline2Fragment extends BaseFragment {

    /**
     * Set by VideoOutline2Fragment_ViewBinding from the same ids and set back to null by its
     * unbind.
     */
    @BindView(R.id.rv_introduce)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * The video treated as current. It is set from the arguments and replaced by each
     * RefreshVideoEvent, and its ids drive both requests and decide which rows load as selected.
     */
    private VideoBean videoBean;


    VideoIntroduceAdapter adapter;

    /**
     * Offset of the next load-more page. It is reset to 0 on refresh and stays a multiple of ten,
     * because the load-more listener adds ten and a failed load takes ten back.
     */
    int startIndex=0;
    /**
     * The adapter is given this same list, so it is changed in place with clear and addAll and
     * followed by notifyDataSetChanged; the share board reads its first entry.
     */
    private List<VideoBean> videolist = new ArrayList<>();


    /**
     * The bean is stored as a Serializable argument so it is still there when the fragment is
     * recreated; initView reads it back under the same key.
     */
    public static VideoOutline2Fragment newInstance(VideoBean videoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoBean", videoBean);

        VideoOutline2Fragment fragment = new VideoOutline2Fragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        getRxBusEvent(RefreshVideoListEvent.class,new MySubscriber<RefreshVideoListEvent>(){
            @Override
            public void onMyNext(RefreshVideoListEvent refreshVideoListEvent) {

            }
        });
        getRxBusEvent(ShareEvent.class,new MySubscriber<ShareEvent>(){
            @Override
            public void onMyNext(ShareEvent shareEvent) {

            }
        });
        // This subscription swaps in the bean from any posted event, including the one this
        // fragment posts on a row tap.
        getRxBusEvent(RefreshVideoEvent.class,new MySubscriber<RefreshVideoEvent>(){
            @Override
            public void onMyNext(RefreshVideoEvent refreshVideoEvent) {
                videoBean=refreshVideoEvent.getVideoBean();
                Log.e("getRxBusEvent",""+videoBean.getH5Url());
            }
        });

    }


    @Override
    protected int getContentView() {
        return R.layout.frag_video_outline2;
    }

    @Override
    protected void initView() {

        videoBean = (VideoBean) getArguments().getSerializable("videoBean");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows from position 1 onward get a one-unit divider in the divider colour below them;
        // position 0 gets an empty decoration and so no divider.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position >= 1) {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.c_divider);
                }
                return decoration;
            }
        });

        // A pull refresh resets paging and passes isPull 1, so getData closes the refresh
        // animation and turns load-more back on.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            startIndex=0;
            getData(true, 1);

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The offset is advanced before the request and moved back when it fails; for example
            // the third load asks for start 30.
            startIndex=startIndex+10;
            getLoadMoreData();
        });
        adapter=new VideoIntroduceAdapter(R.layout.item_video_intro,videolist);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // Only the tapped position ends up selected and all other rows are cleared, and the
            // full redraw then updates how every row looks.
            for (int j = 0; j < videolist.size(); j++) {
                if (j==position)
                {
                    Log.i("==========",j+"灰色"+position);
                    videolist.get(j).setSelect(true);
                }
                else
                {
                    Log.i("==========",j+"白色"+position);
                    videolist.get(j).setSelect(false);

                }
                videoBean=videolist.get(j);
            }
            adapter.notifyDataSetChanged();
            // Posting the tapped bean lets every subscriber, this fragment included, switch its
            // current video.
            RxBus.getInstance().post(new RefreshVideoEvent(videolist.get(position)));
        });

        // The listener holds the activity only through a WeakReference, so a pending share
        // callback does not keep the activity reachable.
        mShareListener = new CustomShareListener(getActivity());

        // The share board offers four targets. Whichever one is picked, the link, title,
        // description and cover are built from the first video in the list, not from the selected
        // row.
        mShareAction = new ShareAction(getActivity()).
                //所需要分享的平台
                        setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN_FAVORITE).
                setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb("http://share.example/cxs?serialId="+videolist.get(0).getSerialId1()+"&videoId="+videolist.get(0).getVideoId()
                        +"&vid="+videolist.get(0).getvId()+"&cover="+videolist.get(0).getCover()+"&lecturerId="+videolist.get(0).getLecturerId());
                        String title= videolist.get(0).getSerialName();
                        String description= videolist.get(0).getContent();
                        final String url= videolist.get(0).getCover();
                        Log.i("==========",title+"---"+description+"---"+url);
                        web.setTitle(title);//标题
                        web.setDescription(description);//描述
                        // Glide's submit().get() blocks until the image has loaded, so the
                        // thumbnail fetch and the share itself run on a new thread. Any exception
                        // there prints a stack trace and shows a short "share failed" toast.
                        new Thread(){
                            @Override
                            public void run() {
                                try {
                                    final Bitmap bitmap=Glide.with(mContext)
                                            .asBitmap()
                                            .load(url)
                                            .submit(108,108)
                                            .get();
                                    // Copies the loaded bitmap, which was requested at 108 by 108,
                                    // into a new bitmap that the UMImage thumbnail then wraps.
                                    Bitmap thumbBitmap=Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight());
                                    UMImage thumb =  new UMImage( getActivity(), thumbBitmap );
                                    web.setThumb(thumb);  //缩略图

                                    //分享qq单独设置
                                  if (share_media==SHARE_MEDIA.QQ){
                                      // QQ goes through the QQ SDK directly, with a bundle holding
                                      // the title, summary, target link, cover image and app name.
                                      // Every other platform goes through a new ShareAction that
                                      // carries the UMWeb built above.
                                      Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
                                      final Bundle params = new Bundle();
                                      params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                      params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                                      params.putString(QQShare.SHARE_TO_QQ_SUMMARY,description);
                                      params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://share.example/cxs?serialId="+videolist.get(0).getSerialId1()+"&videoId="+videolist.get(0).getVideoId()
                                     +"&vid="+videolist.get(0).getvId()+"&cover="+videolist.get(0).getCover()+"&lecturerId="+videolist.get(0).getLecturerId());
                                      params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, url);
                                      params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");

                                      mTencent.shareToQQ(getActivity(),params,new ShareUiListener());

                                  }
                                  else {
                                      new ShareAction( getActivity() ).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                                  }

                                    Log.e("wwww",thumbBitmap.toString());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showShort("分享失败");
                                }
                            }
                        }.start();

                    }
                });

    }

    private UMShareListener mShareListener;
    private ShareAction mShareAction;

    /**
     * Receives the result of the QQ SDK share; none of its three callbacks does anything.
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
     * Declared static and holding the activity only through a WeakReference, so it keeps no
     * reference to the fragment and does not keep the activity reachable.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<FragmentActivity> mActivity;

        private CustomShareListener(FragmentActivity activity) {
            mActivity = new WeakReference<>(activity);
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
     * The first load passes isPull 0, so getData finishes no refresh animation; only a pull
     * refresh passes 1.
     */
    @Override
    protected void initData() {
        getData(true,0);
     }

  /**
   * Loads the series list for the current video. When isRefresh is true and the result is not
   * empty, it replaces videolist, stamps each item with the response's buyButton and selects the
   * item whose videoId equals the current one; an empty result leaves the old list in place. With
   * isPull 1 it also ends the refresh animation, as a success with load-more turned back on, or as
   * failed on error.
   */
  private void getData(boolean isRefresh, int isPull) {
      Map<String, String> params=new HashMap<>();
      params.put("lecturerId",""+videoBean.getLecturerId());
      params.put("videoId",""+videoBean.getVideoId());
        ApiRequest.getVideoIntro(params,new MyCallBack<VideoIntroBean>(mContext){

            @Override
            public void onSuccess(VideoIntroBean data) {
                if (isRefresh) {
                    adapter.removeAllHeaderView();

                    if (data.getVideoVos().size()>0)
                    {
                        videolist.clear();
                          for (int i = 0; i < data.getVideoVos().size(); i++) {
                               data.getVideoVos().get(i).setBuyButton(data.getBuyButton());

                               // For example, if the current videoId matches the third returned
                               // item, only that item loads as selected.
                               if (data.getVideoVos().get(i).getVideoId().equals(videoBean.getVideoId()))
                               {
                                   data.getVideoVos().get(i).setSelect(true);
                               }
                            }
                          videolist.addAll(data.getVideoVos());
                          adapter.notifyDataSetChanged();
                    }
                }
                if (isPull == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isPull == 1) {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }


    /**
     * Fetches ten items of the series from startIndex, which the load-more listener has already
     * moved forward. A non-empty page is appended, with the buyButton copied from the first listed
     * item and the current video marked selected. An empty page shows a "no more data" toast and
     * closes load-more until the next pull refresh turns it back on.
     */
    private void getLoadMoreData() {

        Map<String, String> params = new HashMap<>();
        params.put("serialId1", videoBean.getSerialId1() + "");
        params.put("start",  startIndex+"");
        params.put("length", "10");
        ApiRequest.getVideoIntroLoadMore(params, new MyCallBack<VideoIntroLoadmoreBean>(mContext) {

            @Override
            public void onSuccess(VideoIntroLoadmoreBean data) {
                if (data.getData().size()>0){
                    for (int i = 0; i < data.getData().size(); i++) {
                           // Reuses the buyButton that getData stamped on the first item from its
                           // own response, so appended rows match the earlier ones.
                           data.getData().get(i).setBuyButton(videolist.get(0).getBuyButton());

                           if (Objects.equals(data.getData().get(i).getVideoId(), videoBean.getVideoId()))
                           {
                               data.getData().get(i).setSelect(true);
                           }
                    }
                    videolist.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }
                else
                {
                    ToastUtils.showShort("没有更多数据");
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // For example, if the request for start 20 fails, startIndex goes back to 10, and
                // the next load-more asks for 20 again.
                startIndex = startIndex - 10;
                refreshLayout.finishLoadMore(false);
            }
        });
    }



    @Override
    protected void onViewClick(View view) {


    }


}

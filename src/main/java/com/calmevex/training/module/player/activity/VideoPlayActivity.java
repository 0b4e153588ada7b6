/*
 * Ties the Aliyun player to a permission check and to the history and watch-time requests, and
 * hosts the tab pager and the comment list. Playback waits for two answers in turn: initData
 * fetches the STS object, and only once stsObj is set does checkPermission run. It then either
 * shows the buy bars or starts the video and records it as history. A RefreshVideoEvent saves the
 * watch time of the current video, swaps videoBean and runs the check again. Comments are loaded
 * into an activity-owned RecyclerView that CommentPage displays. New comments and replies go
 * through showInput's bottom sheet.
 */
package com.calmevex.training.module.player.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.github.customview.MyImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.my.activity.BuyVipPreferentialActivity;
import com.calmevex.training.module.my.activity.SubmitInformationNowActivity;
import com.calmevex.training.module.my.bean.StsObj;
import com.calmevex.training.module.my.event.CloseBuyVipActivityEvent;
import com.calmevex.training.module.player.widget.AliyunVodPlayerView;
import com.calmevex.training.module.socialCircle.adapter.CommentAdapter;
import com.calmevex.training.module.socialCircle.adapter.CommentSecondListAdapter;
import com.calmevex.training.module.socialCircle.bean.CommentData;
import com.calmevex.training.module.socialCircle.bean.CommentsBean;
import com.calmevex.training.module.socialCircle.bean.SecondCommentBean;
import com.calmevex.training.module.socialCircle.bean.VideoPermissionsBean;
import com.calmevex.training.module.socialCircle.event.GoneOrVisibleEvent;
import com.calmevex.training.module.socialCircle.event.PopwindowBuyEvent;
import com.calmevex.training.module.socialCircle.event.PopwindowEvent;
import com.calmevex.training.module.socialCircle.event.RefreshVideoEvent;
import com.calmevex.training.module.socialCircle.event.RefreshVideoListEvent;
import com.calmevex.training.module.socialCircle.event.RefreshVideoPlayEvent;
import com.calmevex.training.module.socialCircle.event.ShareEvent;
import com.calmevex.training.module.socialCircle.fragment.VideoIntroduce2Fragment;
import com.calmevex.training.module.socialCircle.fragment.VideoIntroduceFragment;
import com.calmevex.training.module.socialCircle.fragment.VideoOutline2Fragment;
import com.calmevex.training.module.socialCircle.fragment.VideoOutlineFragment;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.tools.StringUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The video page: plays the "videoBean" video when member/findInfo allows it (otherwise shows the
 * buy bar), hosts the video tabs and the comments, switches video on RefreshVideoEvent and records
 * the watch history and watch time.
 * A video of a series gets the tabs introduction-with-series and outline; a single video gets the
 * introduction with its outline page and its list.
 */
public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.comment_linear)
    LinearLayout commentLinear;
    /**
     * setVidSts starts a video in this player, onDestroy tears it down, and addWatchTime reads its
     * vid and position.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * This view and the two buy buttons are visible only while checkPermission finds the video
     * locked.
     */
    @BindView(R.id.ll_go_commit_information)
    RelativeLayout llGoCommitInformation;
    @BindView(R.id.iv_buy_member)
    MyImageView buyMember;
    @BindView(R.id.iv_buy_series)
    MyImageView buySeries;

    /**
     * This is the current video; every request sends its videoId, and it is replaced on each
     * RefreshVideoEvent.
     */
    private VideoBean videoBean;
    /**
     * Stays null until getSts answers; until then checkPermission does nothing.
     */
    private StsObj stsObj;
    /**
     * titles and fragments are parallel lists: titles at index i names the page fragments holds at
     * index i, and the comment tab is added last.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Created once per activity and lent to CommentPage, so it exists before the tab is opened and
     * survives the fragment's view.
     */
    private RecyclerView commentList;
    private CommentAdapter commentAdapter;

    @Override
    protected int getContentView() {
        return R.layout.act_video_play;
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        getRxBusEvent(RefreshVideoEvent.class, new MySubscriber<RefreshVideoEvent>() {
            @Override
            public void onMyNext(RefreshVideoEvent event) {
                // This must come before videoBean is replaced, because addWatchTime sends the
                // current videoBean's id with the player's position.
                addWatchTime();
                videoBean = event.getVideoBean();
                checkPermission();
                getComments();
            }
        });
        getRxBusEvent(CloseBuyVipActivityEvent.class, new MySubscriber<CloseBuyVipActivityEvent>() {
            @Override
            public void onMyNext(CloseBuyVipActivityEvent event) {
                // Bought: every tab reloads the video (the price shows bought) and it plays.
                RxBus.getInstance().post(new RefreshVideoEvent(videoBean));
            }
        });
        getRxBusEvent(PopwindowEvent.class, new MySubscriber<PopwindowEvent>() {
            @Override
            public void onMyNext(PopwindowEvent event) {
                // event.index is a position in the adapter's current data, so it refers to
                // whichever comment list was loaded last.
                showReplies(commentAdapter.getData().get(event.index));
            }
        });
    }

    @Override
    protected void initView() {
        // The starting Intent must carry a VideoBean under "videoBean"; if it has no extras, this
        // line throws.
        videoBean = (VideoBean) getIntent().getExtras().getSerializable("videoBean");
        // A non-empty serialId1 marks a video that belongs to a series.
        if (videoBean.getSerialId1() != null && !videoBean.getSerialId1().isEmpty()) {
            titles.add("简介");
            fragments.add(VideoIntroduceFragment.newInstance(videoBean));
            titles.add("大纲");
            fragments.add(VideoOutlineFragment.newInstance(videoBean));
        } else {
            titles.add("简介");
            fragments.add(VideoIntroduce2Fragment.newInstance(videoBean));
            titles.add("目录");
            fragments.add(VideoOutline2Fragment.newInstance(videoBean));
        }
        // In both branches the comment tab ends up third, at index 2, which is the last-index test
        // in onPageSelected.
        titles.add("评论");
        fragments.add(new CommentPage());
        commentList = new RecyclerView(this);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(R.layout.item_video_comment, new ArrayList<>());
        commentList.setAdapter(commentAdapter);

        // A limit equal to the page count keeps all three pages alive, so the tabs keep their
        // state when the user swipes between them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // With this behaviour only the page on screen reaches the resumed state; the others stay
        // created but started.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Tab titles come from titles, and a tap moves the pager to that index.
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(getResources().getColor(R.color.app_color));
                titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning no indicator means the selected tab is marked by its colour alone.
                return null;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding keeps the title strip in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The comment input belongs to the comment tab.
                commentLinear.setVisibility(position == fragments.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // The pager opens on page 0, and onPageSelected is not called for that first page, so the
        // input is hidden here.
        commentLinear.setVisibility(View.INVISIBLE);

        mAliyunVodPlayerView.setOnCompletionListener(mp -> {
            // The time is saved before the event, while the player still holds the finished video.
            addWatchTime();
            // The introduction tab answers with the next video of the series.
            RxBus.getInstance().post(new RefreshVideoPlayEvent());
        });
        buyMember.setOnClickListener(v -> STActivity(BuyVipPreferentialActivity.class));
        buySeries.setOnClickListener(v -> RxBus.getInstance().post(new PopwindowBuyEvent(videoBean.getSerialId1(),
                videoBean.getSerialName(), videoBean.getSerialPrice1(), "4")));
        llGoCommitInformation.setOnClickListener(v -> STActivity(SubmitInformationNowActivity.class));
        // The introduction tab opens the share board.
        findViewById(R.id.tv_video_share).setOnClickListener(v -> RxBus.getInstance().post(new ShareEvent()));
    }

    @Override
    protected void initData() {
        // The STS request and the comment request run independently; only playback depends on the
        // STS answer.
        ApiRequest.getSts(new MyCallBack<StsObj>(mContext) {
            @Override
            public void onSuccess(StsObj obj) {
                stsObj = obj;
                checkPermission();
            }
        });
        getComments();
    }

    /**
     * Asks whether the user may watch the video: status "1" means not (a paid video neither bought
     * nor covered by membership), so the buy bars show instead; otherwise it plays from where the
     * user left it.
     */
    private void checkPermission() {
        // Calls made before the STS answer are dropped; initData's callback runs the check again
        // with whatever videoBean is current by then.
        if (stsObj == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoBean.getVideoId() + "");
        ApiRequest.getVideoPlayPermissions(map, new MyCallBack<VideoPermissionsBean>(mContext) {
            @Override
            public void onSuccess(VideoPermissionsBean bean) {
                // Any other status, including null, counts as allowed.
                boolean locked = "1".equals(bean.getStatus());
                // Other listeners get the same decision as "1" for locked and "0" for allowed.
                RxBus.getInstance().post(new GoneOrVisibleEvent(locked ? "1" : "0"));
                buyMember.setVisibility(locked ? View.VISIBLE : View.GONE);
                buySeries.setVisibility(locked ? View.VISIBLE : View.GONE);
                llGoCommitInformation.setVisibility(locked ? View.VISIBLE : View.GONE);
                if (locked) {
                    // Destroying the player also stops a video left running from an earlier
                    // RefreshVideoEvent.
                    mAliyunVodPlayerView.onDestroy();
                    return;
                }
                // historyDuration: the seconds already watched, where playing goes on
                int playFrom = bean.getHistoryDuration() == null ? 0 : (int) (Double.parseDouble(bean.getHistoryDuration()) * 1000);
                // playFrom is in milliseconds: a historyDuration of "12.5" gives 12500, and null
                // gives 0. A value that is not a number throws NumberFormatException inside this
                // callback.
                mAliyunVodPlayerView.setVidSts(videoBean.getvId(), stsObj, playFrom);
                Map<String, String> history = new HashMap<>();
                history.put("videoId", videoBean.getVideoId() + "");
                // History is written only for videos that were allowed to play; on success the
                // lists elsewhere are told to reload.
                ApiRequest.addHistoryData(history, new MyCallBack<BaseObj>(mContext) {
                    @Override
                    public void onSuccess(BaseObj obj) {
                        RxBus.getInstance().post(new RefreshVideoListEvent());
                    }
                });
            }
        });
    }

    /**
     * Records how far the playing video was watched, in seconds.
     */
    private void addWatchTime() {
        // While the player has no vid, meaning nothing has been started, no time is sent.
        if (mAliyunVodPlayerView.getVid() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoBean.getVideoId() + "");
        // Integer division drops the part below one second: a position of 95400 ms is sent as
        // "95".
        map.put("duration", mAliyunVodPlayerView.getCurrentPosition() / 1000 + "");
        ApiRequest.addHistoryTimeData(map, new MyCallBack<BaseObj>(mContext) {
            // The answer is not used; a failed save is left to MyCallBack.
            @Override
            public void onSuccess(BaseObj obj) {
            }
        });
    }

    private void getComments() {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoBean.getVideoId() + "");
        // The stored user_id, or "" when none is saved, goes with the request.
        map.put("userId", SPUtils.getInstance().getString("user_id", ""));
        // Only the first 20 comments are requested, and setNewData replaces whatever the list held
        // before.
        map.put("start", "0");
        map.put("length", "20");
        ApiRequest.getCommentData(map, new MyCallBack<CommentsBean>(mContext) {
            @Override
            public void onSuccess(CommentsBean bean) {
                commentAdapter.setNewData(bean.getData());
            }
        });
    }

    /**
     * A bottom sheet with a text field; send hands the trimmed text to onSend, and an empty text is
     * refused.
     */
    private void showInput(final OnSend onSend) {
        // Each call builds a new dialog, so the text typed into an earlier dialog is not kept.
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        final EditText editText = view.findViewById(R.id.dialog_comment_et);
        view.findViewById(R.id.dialog_comment_bt).setOnClickListener(v -> {
            String text = getSStr(editText);
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入内容");
                return;
            }
            dialog.dismiss();
            // The text is run through StringUtils.convertStringToUTF8 before sending; showReplies
            // reverses this with convertUTF8ToString when it shows a comment.
            onSend.send(StringUtils.convertStringToUTF8(text));
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The replies of one comment under the comment itself, with a reply button.
     */
    private void showReplies(final CommentData comment) {
        // Each comment gets its own dialog and adapter, and the reply callbacks refresh that pair.
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        final CommentSecondListAdapter adapter = new CommentSecondListAdapter(R.layout.item_video_reply, new ArrayList<>());
        View header = LayoutInflater.from(mContext).inflate(R.layout.comment_second_title_layout, null);
        ((TextView) header.findViewById(R.id.comment_item_userName)).setText(comment.getFromUname());
        ((TextView) header.findViewById(R.id.comment_item_content)).setText(StringUtils.convertUTF8ToString(comment.getContent()));
        ((TextView) header.findViewById(R.id.comment_item_time)).setText(comment.getReplyTime());
        final TextView total = header.findViewById(R.id.total_comment);
        // As a header view, the original comment scrolls together with its replies.
        adapter.addHeaderView(header);
        RecyclerView replyList = new RecyclerView(mContext);
        replyList.setLayoutManager(new LinearLayoutManager(mContext));
        replyList.setAdapter(adapter);
        TextView reply = new TextView(mContext);
        reply.setId(R.id.tv_huifu);
        reply.setText("回复");
        // setPadding takes pixels, so the button's size changes with screen density.
        reply.setPadding(36, 24, 36, 24);
        reply.setOnClickListener(v -> showInput(text -> {
            Map<String, String> map = new HashMap<>();
            map.put("videoCommentId", comment.getId() + "");
            map.put("content", text);
            ApiRequest.addSecondCommentData(map, new MyCallBack<BaseObj>(mContext) {
                @Override
                public void onSuccess(BaseObj obj) {
                    ToastUtils.showShort("回复成功");
                    // Both lists are reloaded, and the main list's reload also changes which
                    // comment each PopwindowEvent index points to.
                    getReplies(comment, adapter, total);
                    getComments();
                }
            });
        }));
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        // With a height of 0 and a weight of 1, the list takes all the height left above the reply
        // button.
        content.addView(replyList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(reply);
        dialog.setContentView(content);
        dialog.show();
        // The header shows at once, and the replies and their total fill in when the request
        // answers.
        getReplies(comment, adapter, total);
    }

    private void getReplies(CommentData comment, final CommentSecondListAdapter adapter, final TextView total) {
        Map<String, String> map = new HashMap<>();
        map.put("videoCommentId", comment.getId() + "");
        map.put("userId", SPUtils.getInstance().getString("user_id", ""));
        ApiRequest.getSecondComments(map, new MyCallBack<SecondCommentBean>(mContext) {
            @Override
            public void onSuccess(SecondCommentBean bean) {
                // The total is the size of the list returned, not a separate count from the
                // server.
                total.setText("全部回复(" + bean.getData().size() + ")");
                adapter.setNewData(bean.getData());
            }
        });
    }

    @Override
    @OnClick({R.id.detail_page_do_comment, R.id.rl_back})
    protected void onViewClick(View v) {
        // The clicks are bound through the @OnClick ids; any other id does nothing.
        switch (v.getId()) {
            case R.id.detail_page_do_comment:
                showInput(text -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("videoId", videoBean.getVideoId() + "");
                    map.put("content", text);
                    ApiRequest.addCommentData(map, new MyCallBack<BaseObj>(mContext) {
                        @Override
                        public void onSuccess(BaseObj obj) {
                            ToastUtils.showShort("评论成功");
                            getComments();
                        }
                    });
                });
                break;
            case R.id.rl_back:
                // onDestroy still runs after finish, so the watch time is saved there.
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player resumes only after the activity has.
        mAliyunVodPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        // The player stops before the activity pauses.
        mAliyunVodPlayerView.onStop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // This runs before the player is destroyed, while its vid and position can still be read.
        addWatchTime();
        mAliyunVodPlayerView.onDestroy();
        super.onDestroy();
    }

    /**
     * Receives the text from showInput; each caller decides which request to send with it.
     */
    private interface OnSend {
        void send(String text);
    }

    /**
     * The comment tab: shows the page's comment list.
     */
    public static class CommentPage extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The page works only inside a VideoPlayActivity whose initView has already created
            // commentList.
            RecyclerView list = ((VideoPlayActivity) getActivity()).commentList;
            // A view can have only one parent. When the fragment's view is built again, the list
            // is still attached to the old container, and returning it without removing it first
            // would throw IllegalStateException.
            if (list.getParent() != null) {
                ((ViewGroup) list.getParent()).removeView(list);
            }
            return list;
        }
    }
}

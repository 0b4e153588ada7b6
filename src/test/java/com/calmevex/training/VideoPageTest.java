/*
 * Tests work on one VideoPlayActivity at a time, held in page and controller: openPage closes the
 * previous page before building the next, and the @After method closes the last. Test data lives
 * in the server's tables: tests add rows with row, change fields of found rows, and read the
 * tables back to check what the page sent. The page is driven by clicks and by calling its views'
 * listeners directly, namely the VideoView's completion listener and SmartRefreshLayout's private
 * refresh and load-more listeners through reflection. Results are read through views found by id,
 * with helpers that pick the bottom bar, the comment list and adapter rows.
 */
package com.calmevex.training;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.calmevex.server.StandInServer;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.adapter.HomeMultiItemAdapter;
import com.calmevex.training.module.home.bean.HomeObj;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.my.activity.BuyVipPreferentialActivity;
import com.calmevex.training.module.my.event.RefreshMyEvent;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.calmevex.training.module.player.widget.AliyunVodPlayerView;
import com.calmevex.training.module.socialCircle.activity.ApplyImgActivity;
import com.github.baseclass.rx.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video page against the stand-in server: playing behind the permission check, its tabs, the
 * series switch, follow, collect, share, buying, the comments and back.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class VideoPageTest extends AppTestBase {
    /**
     * The open page, replaced by each openPage; every view helper below searches this page.
     */
    private VideoPlayActivity page;
    /**
     * Kept so closePage can take the page through pause, stop and destroy; null when no page is
     * open.
     */
    private ActivityController<VideoPlayActivity> controller;

    @Test
    public void homeFeedVideoPlaysRecordsHistoryAndBackCloses() throws Exception {
        signIn();
        // A watch-time row of 30.0 seconds for user 1 and video 1; the player is later expected at
        // 30000 ms, 30 times 1000, so the page resumes from the stored time.
        row("watchTimes", "userId", "1", "videoId", "1", "duration", 30.0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recyclerview);
        // Waits until the feed's adapter is set and holds 17 sections before its data is read.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 17);
        List<HomeObj.HomeBean> sections = ((HomeMultiItemAdapter) feed.getAdapter()).getData();
        int banner = 0;
        // Finds the first section of item type 1, the banner row clicked below; the loop has no
        // bound, so the data must contain such a section.
        while (sections.get(banner).getItemType() != 1) {
            banner++;
        }
        // rowView scrolls the row into view and waits for it to lay out; the first child of the
        // banner view's first child is then clicked, and the intent it starts opens the page.
        View bannerRow = rowView(feed, banner);
        ((ViewGroup) ((ViewGroup) bannerRow.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        openPage(nextStarted());
        waitFor(() -> player().isPlaying());
        assertEquals("http://127.0.0.1:18931/vod/v1", shadowOf(videoView()).getVideoURIString());
        assertEquals(30000, player().getCurrentPosition());
        waitFor(() -> text(R.id.tv_price).equals("限免"));
        assertEquals(View.GONE, bar(R.id.iv_buy_series).getVisibility());
        // The history row is looked for in a wait, since it is written after playback starts
        // rather than before this line.
        waitFor(() -> server.find("histories", "videoId", "1") != null);
        page.findViewById(R.id.rl_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void paidVideoPlaysOnlyForMembersOrBuyers() throws Exception {
        // Under the user row as signIn leaves it, paid video 6 plays and the button row stays
        // hidden.
        openVideo("6");
        waitFor(() -> player().isPlaying());
        assertEquals(View.GONE, page.findViewById(R.id.ll_button).getVisibility());

        // Setting outerLevel to 0.0 on the same user row changes the next page: video 6 stays
        // stopped behind the buy controls and the series price.
        server.find("users", "id", "1").put("outerLevel", 0.0);
        openVideo("6");
        waitFor(() -> page.findViewById(R.id.ll_button).getVisibility() == View.VISIBLE);
        assertFalse(player().isPlaying());
        assertEquals(View.VISIBLE, bar(R.id.iv_buy_series).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_go_commit_information).getVisibility());
        waitFor(() -> "系列价格：￥49.00".equals(text(R.id.tv_price)));
        // the trial video of the same series plays
        openVideo("5");
        waitFor(() -> player().isPlaying());

        // A bought row for series 12 and video 6 makes the same video play again for this user,
        // and the price label switches.
        row("bought", "userId", "1", "serialId1", "12", "videoId", "6");
        openVideo("6");
        waitFor(() -> player().isPlaying());
        waitFor(() -> text(R.id.tv_price).equals("已购买"));
    }

    @Test
    public void introductionListsTheSeriesAndSwitchesEveryTab() throws Exception {
        openVideo("6");
        // The series list is filled after the page starts, so the wait also covers its four data
        // rows; data index 1 is video 6 and is marked selected.
        waitFor(() -> player().isPlaying() && series(R.id.rv_introduce).size() == 4);
        assertEquals("李老师", text(R.id.tv_name));
        assertEquals("示例商学院", text(R.id.tv_company));
        ViewGroup tags = page.findViewById(R.id.fl_label);
        assertEquals("门店运营", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals(3, tags.getChildCount());
        assertTrue(series(R.id.rv_introduce).get(1).isSelect());
        WebView outline = page.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:18931/outline/6.html", shadowOf(outline).getLastLoadedUrl());

        // a series item switches the player (the time watched is kept) and the outline
        videoView().seekTo(95000);
        // Adapter position 3 is data index 2 because the list has a header row; the seek to 95000
        // ms above is stored as 95 seconds for video 6 when the player switches to v7.
        rowView(list(R.id.rv_introduce), 3).performClick();
        waitFor(() -> "v7".equals(player().getVid()) && player().isPlaying());
        waitFor(() -> server.find("watchTimes", "videoId", "6") != null);
        assertEquals("95", StandInServer.text(server.find("watchTimes", "videoId", "6").get("duration")));
        waitFor(() -> "http://127.0.0.1:18931/outline/7.html".equals(shadowOf(outline).getLastLoadedUrl()));
        // when it ends the next one plays
        shadowOf(videoView()).getOnCompletionListener().onCompletion(null);
        // Completion moves on to v8, the next data row, index 3.
        waitFor(() -> "v8".equals(player().getVid()));
        waitFor(() -> series(R.id.rv_introduce).get(3).isSelect());

        // a series of twelve: ten first, the rest on load more, where the playing 11th is marked
        // and ends into the 12th; the 8th left at 95 s is stored when the page closes
        videoView().seekTo(95000);
        // Opening video 26 closes the current page through openPage; the 95000 ms set on v8 just
        // before arrives as 95 for video 8.
        openVideo("26");
        waitFor(() -> server.find("watchTimes", "videoId", "8") != null);
        assertEquals("95", StandInServer.text(server.find("watchTimes", "videoId", "8").get("duration")));
        // Only ten of the twelve rows arrive in the first load.
        waitFor(() -> series(R.id.rv_introduce).size() == 10 && player().isPlaying());
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // The load-more listener is a private field, so it is read by reflection and called
        // directly instead of dragging the list.
        Field loadMore = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        loadMore.setAccessible(true);
        ((OnLoadMoreListener) loadMore.get(refresh)).onLoadMore(refresh);
        waitFor(() -> series(R.id.rv_introduce).size() == 12);
        // Data index 10, the eleventh video, is selected after the second load; completion then
        // plays v27, the twelfth.
        assertTrue(series(R.id.rv_introduce).get(10).isSelect());
        shadowOf(videoView()).getOnCompletionListener().onCompletion(null);
        waitFor(() -> "v27".equals(player().getVid()));
    }

    @Test
    public void seriesRowsDropThePaidLabelOnceTheSeriesIsBought() throws Exception {
        server.find("users", "id", "1").put("outerLevel", 0.0);
        openVideo("6");
        waitFor(() -> series(R.id.rv_introduce).size() == 4);
        assertEquals("试看", text(rowView(list(R.id.rv_introduce), 1), R.id.tv_play_status));
        // With outerLevel 0.0, adapter position 1 (data index 0) carries the trial label and
        // position 2 the paid label.
        assertEquals("付费", text(rowView(list(R.id.rv_introduce), 2), R.id.tv_play_status));
        // bought elsewhere: a pull-to-refresh binds the same rows to the bought series
        row("bought", "userId", "1", "serialId1", "12", "videoId", "6");
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // The refresh listener is private as well; calling it directly has the effect of a pull on
        // the list.
        Field onRefresh = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        onRefresh.setAccessible(true);
        ((OnRefreshListener) onRefresh.get(refresh)).onRefresh(refresh);
        waitFor(() -> text(R.id.tv_price).equals("已购买"));
        // Positions 1 to 4 are the four data rows below the header, and each label must be empty
        // once the series is bought.
        for (int i = 1; i <= 4; i++) {
            assertEquals("", text(rowView(list(R.id.rv_introduce), i), R.id.tv_play_status));
        }
    }

    @Test
    public void singleVideoShowsItsOutlinePageAndList() throws Exception {
        signIn();
        // The bean comes from the moreVideos row for video 15 and is handed to the page directly,
        // after this test's own signIn.
        VideoBean bean = bean(server.find("moreVideos", "videoId", "15"));
        openPage(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("videoBean", bean));
        // The null check lets the wait run while tv_name is not yet part of the page.
        waitFor(() -> page.findViewById(R.id.tv_name) != null && series(R.id.rv_introduce).size() == 1);
        assertEquals("http://127.0.0.1:18931/outline/15.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("王讲师", text(R.id.tv_name));
        assertTrue(series(R.id.rv_introduce).get(0).isSelect());
        // its list row (no header above it) draws, and a tap reloads the introduction
        rowView(list(R.id.rv_introduce), 0).performClick();
        waitFor(() -> player().isPlaying());
    }

    @Test
    public void followAndCollectFlipOnThePageAndTheServer() throws Exception {
        // Counts RefreshMyEvent posts on the global RxBus; each follow or collect change is
        // expected to post once, so the count steps to 1, 2 and 3.
        AtomicInteger heard = new AtomicInteger();
        Subscription heardBy = RxBus.getInstance().toObservable(RefreshMyEvent.class).subscribe(e -> heard.incrementAndGet());
        openVideo("1");
        waitFor(() -> page.findViewById(R.id.iv_attention) != null);
        page.findViewById(R.id.iv_attention).performClick();
        // User 1 starts out following lecturer 101: the first click removes the concerns row, the
        // second adds it back.
        waitFor(() -> server.find("concerns", "beFocusedId", "101") == null && heard.get() == 1);
        page.findViewById(R.id.iv_attention).performClick();
        waitFor(() -> server.find("concerns", "beFocusedId", "101") != null && heard.get() == 2);

        page.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> text(R.id.tv_collect).equals("已收藏") && heard.get() == 3);
        // The count lives on the user row, and 4 is expected after this collect.
        assertEquals("4", server.find("users", "id", "1").get("collectCount"));
        page.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> text(R.id.tv_collect).equals("想学"));
        assertEquals(null, server.find("collects", "videoId", "1"));
        // RxBus outlives the test, so without this later tests would keep incrementing the
        // counter.
        heardBy.unsubscribe();
    }

    @Test
    public void tagsLecturerBannerAndApplyOpenTheirScreens() throws Exception {
        openVideo("1");
        // Waits for the apply view to be visible, which needs the page's data, before any click.
        waitFor(() -> page.findViewById(R.id.apply) != null && page.findViewById(R.id.apply).getVisibility() == View.VISIBLE);
        ((ViewGroup) page.findViewById(R.id.fl_label)).getChildAt(0).performClick();
        // assertStarted consumes the next started intent, so each click is checked before the next
        // one is made.
        assertStarted(NewCategoryActivity.class, "SearchTag", "销售技巧");
        page.findViewById(R.id.civ_my_img).performClick();
        assertStarted(NewCategoryActivity.class, "SearchTag", "王讲师");
        page.findViewById(R.id.h5_img).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the prefix is checked; the phone value after it is not compared.
        assertTrue(web.getStringExtra("url").startsWith("http://127.0.0.1:18931/h5/activity?id=1&phone="));
        page.findViewById(R.id.apply).performClick();
        assertStarted(ApplyImgActivity.class, "id", "1");
    }

    @Test
    public void shareBoardBuildsTheVideoLink() throws Exception {
        // the thumbnail is the cover the server serves
        String cover = "http://127.0.0.1:18931/img/v1.png";
        openVideo("1");
        waitFor(() -> page.findViewById(R.id.iv_share) != null && series(R.id.rv_introduce).size() == 4);
        page.findViewById(R.id.tv_video_share).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board lists four targets, and item 1 is the one whose share writes the log
        // line checked below.
        assertEquals(4, board.getListView().getAdapter().getCount());
        shadowOf(board).clickOnItem(1);
        String link = "UMWeb{http://share.example/cxs?serialId=11&videoId=1&vid=v1&cover=" + cover + "&lecturerId=101, 销售系列}";
        // The share to WEIXIN is not completed under tests, and its ShareAction log message
        // carries the whole link with the series, video, vid, cover and lecturer values, so
        // matching it checks the link built from the page's data.
        waitFor(() -> ShadowLog.getLogsForTag("ShareAction").stream().anyMatch(l -> l.msg.equals("not shared to WEIXIN: " + link)));
    }

    @Test
    public void buyingTheSeriesUnlocksThePage() throws Exception {
        server.find("users", "id", "1").put("outerLevel", 0.0);
        openVideo("6");
        waitFor(() -> bar(R.id.iv_buy_member).getVisibility() == View.VISIBLE);
        bar(R.id.iv_buy_member).performClick();
        // The member button only starts BuyVipPreferentialActivity; the series purchase goes
        // through the sheet that paySheet opens.
        assertEquals(BuyVipPreferentialActivity.class.getName(), nextStarted().getComponent().getClassName());

        Dialog sheet = paySheet();
        // The sheet total matches the series price shown on the page.
        assertEquals("￥49.00", ((TextView) sheet.findViewById(R.id.tv_pay_total)).getText().toString());
        sheet.findViewById(R.id.ll_wechat).performClick();
        // With WeChat chosen, the commit ends in a toast about the client instead of a payment.
        sheet.findViewById(R.id.tv_pay_commit).performClick();
        waitFor(() -> "请您先安装微信客户端！".equals(latestToast()));
        // A freshly opened sheet is committed again and ends in the cancelled toast; the video
        // stays stopped.
        paySheet().findViewById(R.id.tv_pay_commit).performClick();
        waitFor(() -> "支付取消".equals(latestToast()));
        assertFalse(player().isPlaying());

        // Order rows before this attempt, so the new order will sit at this index.
        int orders = server.table("orders").size();
        // The next PayTask result is set before the commit it applies to.
        PayTask.setNextResult("9000");
        paySheet().findViewById(R.id.tv_pay_commit).performClick();
        // Alipay's own server tells ours the order is paid
        while (server.table("orders").size() == orders) {
            // The order row is added by the server on its own thread, so the test polls the table
            // size every 10 ms.
            Thread.sleep(10);
        }
        // The row at the old size is the one this commit added; its seriesId must be 12, the
        // series of video 6.
        Map<String, Object> order = server.table("orders").get(orders);
        assertEquals("12", order.get("seriesId"));
        // Calling the notify path with TRADE_SUCCESS and the order id marks the order paid; only
        // after that does the page show success, play and show the bought label.
        new URL("http://127.0.0.1:18931/app/console/outer/zhifubao/notify?trade_status=TRADE_SUCCESS&out_trade_no="
                + order.get("id")).openStream().close();
        waitFor(() -> "支付成功".equals(latestToast()));
        waitFor(() -> player().isPlaying() && text(R.id.tv_price).equals("已购买"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_button).getVisibility());
    }

    @Test
    public void commentsListAddLikeAndReply() throws Exception {
        openVideo("1");
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        // commentList takes the pager's RecyclerView child, which appears once the pager is on
        // page 2.
        RecyclerView comments = commentList();
        // Two comments at first, and the first row holds the server's first one.
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals("开场白要自然", text(comments.getChildAt(0), R.id.comment_item_content));

        page.findViewById(R.id.detail_page_do_comment).performClick();
        send("");
        // Checked without a wait, so this toast must show during the click itself.
        assertEquals("请输入内容", latestToast());
        send("很有收获");
        // A new comment goes to the top: three rows with the new text in row 0, which moves the
        // earlier ones down by one.
        waitFor(() -> comments.getChildCount() == 3 && "很有收获".equals(text(comments.getChildAt(0), R.id.comment_item_content)));

        // Row 1 now holds comment 2; its like adds a videoCommentLikes row for comment 2, and the
        // row's count then shows 1.
        comments.getChildAt(1).findViewById(R.id.ll_like).performClick();
        waitFor(() -> server.find("videoCommentLikes", "commentId", "2") != null);
        waitFor(() -> "1".equals(text(comments.getChildAt(1), R.id.iv_like_amount)));

        // Row 2 holds comment 1; its reply control opens a dialog whose header counts the replies,
        // 2 before sending and 3 after.
        comments.getChildAt(2).findViewById(R.id.commentTv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.total_comment) != null);
        Dialog replies = ShadowDialog.getLatestDialog();
        waitFor(() -> "全部回复(2)".equals(text(replies.findViewById(R.id.total_comment), 0)));
        replies.findViewById(R.id.tv_huifu).performClick();
        send("赞同");
        waitFor(() -> "全部回复(3)".equals(text(replies.findViewById(R.id.total_comment), 0)));
        // The new reply is stored with id 3 and points at comment 1.
        assertEquals("1", StandInServer.text(server.find("videoReplies", "id", "3").get("commentId")));
    }

    /** Signs in and opens the page of the video as the home feed does, with its data row. */
    private void openVideo(String videoId) throws Exception {
        // Looks the video up in videos first and falls back to moreVideos; an id found in neither
        // gives bean a null row.
        signIn();
        VideoBean bean = bean(server.find("videos", "videoId", videoId)
                != null ? server.find("videos", "videoId", videoId) : server.find("moreVideos", "videoId", videoId));
        openPage(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("videoBean", bean));
    }

    /** The video row as a list hands it on: read from the server, so with the server's address. */
    private VideoBean bean(Map<String, Object> row) {
        // Round-trips the row through JSON and replaces StandInServer.SELF in the whole text with
        // the running server's address, so the bean's addresses point at this server; the replace
        // touches every field, not only the addresses.
        return StandInServer.GSON.fromJson(StandInServer.GSON.toJson(row).replace(StandInServer.SELF, server.address()), VideoBean.class);
    }

    /** Opens the page of the intent; the page before it closes, so only one hears the events. */
    private void openPage(Intent intent) throws Exception {
        // settle runs before the old page is closed; closePage is also the @After method, so a
        // page left open by a failing test is still destroyed.
        settle();
        closePage();
        // setup takes the new activity through create, start and resume before page points at it.
        controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        page = controller.get();
    }

    @After
    public void closePage() {
        // Does nothing when no page was opened, and clearing controller makes a second call do
        // nothing too.
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    private void row(String table, Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        // keysAndValues alternates String keys and values: an odd count fails on i + 1 and a
        // non-String key fails the cast; LinkedHashMap keeps the order given.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // The row goes into the server's table, so pages opened and requests made afterwards see
        // it.
        server.table(table).add(row);
    }

    private Dialog paySheet() {
        // Each call clicks the bar's buy button again and waits for a showing dialog that has the
        // commit view, so the caller gets a newly opened sheet rather than one already dismissed.
        bar(R.id.iv_buy_series).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_commit) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types the text into the open input sheet and sends it. */
    private void send(String text) {
        // Uses whatever dialog showed last, so the input sheet must be the latest dialog when this
        // runs.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_comment_et)).setText(text);
        input.findViewById(R.id.dialog_comment_bt).performClick();
    }

    private void assertStarted(Class<?> screen, String extra, String value) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(extra));
    }

    private AliyunVodPlayerView player() {
        return page.findViewById(R.id.video_view);
    }

    private VideoView videoView() {
        // The player view's first child is the VideoView whose shadow gives the URI, the seek and
        // the completion listener.
        return (VideoView) player().getChildAt(0);
    }

    /** A view of the page's bottom bar (the introduction tab has views with the same ids). */
    private View bar(int id) {
        // Searching only under comment_linear's parent skips the same-id views elsewhere in the
        // page that a page-wide findViewById could return first.
        return ((View) page.findViewById(R.id.comment_linear).getParent()).findViewById(id);
    }

    private RecyclerView commentList() {
        ViewGroup pager = page.findViewById(R.id.view_pager);
        // The first RecyclerView among the pager's direct children is taken as the comment tab; if
        // there is none, the test fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no comment tab");
    }

    private RecyclerView list(int id) {
        return page.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private List<VideoBean> series(int id) {
        // Reads the data of the BaseQuickAdapter; the cast through List<?> lets the unknown
        // element type be used as VideoBean.
        return (List<VideoBean>) (List<?>) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(id).getAdapter()).getData();
    }

    /** The drawn row of the list's adapter position (the header counts). */
    private View rowView(RecyclerView list, int position) {
        // Scrolls first so a holder exists; waiting also for no pending layout means the row has
        // been bound before it is returned.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null && !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        View view = page.findViewById(id);
        // A missing view reads as an empty string, so waits that compare with an expected text
        // simply keep waiting.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static String text(View view, int id) {
        // An id of 0 means the given view itself; a missing child gives null, unlike text(int).
        View child = id == 0 ? view : view.findViewById(id);
        return child == null ? null : ((TextView) child).getText().toString();
    }
}

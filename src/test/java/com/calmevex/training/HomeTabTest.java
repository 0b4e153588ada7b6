/*
 * Drives the home tab of MainActivity under Robolectric against the test server and checks what
 * each tap starts. openHome signs in, builds the activity and stores its feed RecyclerView in the
 * feed field, which every helper then reads. A section is found by item type with type, brought on
 * screen and bound with row, and a view inside it is clicked; nextStarted then gives the started
 * intent, whose target class and extras are checked. Tests edit server tables before or during a
 * run to change what the feed returns, and reload or pull-to-refresh makes the app fetch again.
 */
package com.calmevex.training;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calmevex.server.StandInServer;
import com.calmevex.training.module.course.activity.SearchCoursesActivity;
import com.calmevex.training.module.home.activity.AdActivity;
import com.calmevex.training.module.home.activity.NewCategory2Activity;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.ProjectActivity;
import com.calmevex.training.module.home.activity.RankingActivity;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.adapter.HomeMultiItemAdapter;
import com.calmevex.training.module.home.bean.HomeObj;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.home.event.RefreshHomeEvent;
import com.calmevex.training.module.my.activity.AuditActivity;
import com.calmevex.training.module.my.activity.AuditFailtureActivity;
import com.calmevex.training.module.my.activity.BuyVipPreferentialActivity;
import com.calmevex.training.module.my.activity.MyMemberActivity;
import com.calmevex.training.module.my.activity.SubmitInformationNowActivity;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.calmevex.training.view.MarqueeView;
import com.github.baseclass.rx.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab inside the main screen: its feed, "换一批", the push-code routing of its entries,
 * and the web, ranking and feature screens it opens, against the stand-in server.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class HomeTabTest extends AppTestBase {
    /**
     * Feed list of the MainActivity built by the latest openHome call; it is null until then, so
     * every helper that reads it needs openHome to have run first.
     */
    private RecyclerView feed;

    /**
     * Checks that the first load gives 17 rows of 17 distinct item types with 17 as the highest,
     * binds every row, checks the series carousel, then pulls to refresh twice: once after
     * dropping a section and once with the feed endpoint failing.
     */
    @Test
    public void feedDrawsEverySectionTypeAndPullToRefreshReloads() {
        openHome();
        // A TreeSet drops duplicate types, so its size counts distinct section types and last()
        // gives the largest one.
        TreeSet<Integer> types = new TreeSet<>();
        for (HomeObj.HomeBean bean : adapter().getData()) {
            types.add(bean.getItemType());
        }
        assertEquals(17, types.size());
        assertEquals(Integer.valueOf(17), types.last());
        // Scrolling each position into view makes the adapter bind every section type, so each
        // section's binding code runs at least once.
        for (int i = 0; i < adapter().getItemCount(); i++) {
            row(i);
        }
        // the series carousel (type 10) follows its pages, the first page again after the last
        View carousel = row(type(10));
        // The banner widget's first child is its ViewPager; moving it straight to page 2 and back
        // to 0 must update the title and price views that sit outside the pager.
        ViewPager pager = (ViewPager) ((ViewGroup) carousel.findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(2);
        assertEquals("团队管理系列", text(carousel, R.id.serial_tv_title));
        pager.setCurrentItem(0);
        assertEquals("销售系列", text(carousel, R.id.serial_tv_title));
        assertEquals("限免", text(carousel, R.id.tv_price));

        // Removing the first homeSections record should shrink the feed from 17 rows to 16, which
        // shows the refresh really reads the server again.
        server.table("homeSections").remove(0);
        SmartRefreshLayout refresh = feed.getRootView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // The wait also requires RefreshState.None, so the second autoRefresh starts from an idle
        // layout rather than during the first refresh.
        waitFor(() -> adapter().getItemCount() == 16 && refresh.getState() == RefreshState.None);
        // Every later call to the feed endpoint now answers with code 2001 and a message, which
        // the app is expected to show as a toast.
        server.on("/app/console/outer/page/homeVideos3", call -> {
            throw new StandInServer.Reply(2001, "首页维护中");
        });
        refresh.autoRefresh();
        waitFor(() -> "首页维护中".equals(latestToast()));
        // The refresh has to end on failure too, or the layout would stay in its refreshing state.
        waitFor(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void changeBatchRotatesThroughTheRecords() throws Exception {
        openHome();
        // The picks list of the type-2 section is a nested RecyclerView, read through childText.
        View picks = row(type(2));
        assertEquals("门店销售开场白", childText(picks, 0, R.id.home_tv_title1));
        for (String first : Arrays.asList("门店陈列入门", "会员营销策划", "异议处理技巧")) {
            picks.findViewById(R.id.iv_change).performClick();
            // childText gives null while the nested list has no child at index 0, so the wait
            // keeps polling during a reload instead of throwing.
            waitFor(() -> first.equals(childText(picks, 0, R.id.home_tv_title1)));
        }
        // "猜你喜欢" (page/likeList): the cards change and a card opens its new video
        View likes = row(type(3));
        assertEquals("门店陈列入门", text(likes, R.id.home_tv_title1));
        likes.findViewById(R.id.iv_change).performClick();
        waitFor(() -> "会员营销策划".equals(text(likes, R.id.home_tv_title1)));
        // ll_left is the left card; its click must start VideoPlayActivity with the video now
        // shown there, the new batch's record and not the first one.
        likes.findViewById(R.id.ll_left).performClick();
        assertEquals("9", video(nextStarted()).getVideoId());
        // a series section (page/change by type and name)
        View series = row(type(8));
        series.findViewById(R.id.iv_change).performClick();
        // Series rows hold their title in home_tv_title, not home_tv_title1 as the picks rows do.
        waitFor(() -> "异议处理技巧".equals(childText(series, 0, R.id.home_tv_title)));
    }

    /**
     * Clicks each kind of feed entry and checks the started screen and one extra, then changes the
     * user's outerLevel and relatedCompany on the server to show that routing follows the account
     * state.
     */
    @Test
    public void entriesRouteByPushCodeAndCompanyState() throws Exception {
        openHome();
        View banner = row(type(1)).findViewById(R.id.banner);
        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
        Intent video = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("门店销售开场白", video(video).getVideoName());

        ViewGroup grid = row(type(17)).findViewById(R.id.gridView);
        // Grid index 3, the membership entry, is checked separately below because its target
        // depends on the user's level.
        assertStarts(grid, 0, NewCategoryActivity.class, "SearchTag", "销售");
        assertStarts(grid, 1, WebActivity.class, "url", "http://127.0.0.1:18931/h5/activity.html");
        assertStarts(grid, 2, ProjectActivity.class, "featureId", "1");
        assertStarts(grid, 4, NewCategory2Activity.class, "SearchTag", "门店运营系列");
        ViewGroup menu = row(type(16)).findViewById(R.id.recycle);
        assertStarts(menu, 0, RankingActivity.class, "id", "1");
        // membership: level 20 is a member, level 0 is offered the purchase
        grid.getChildAt(3).performClick();
        // The target starts only after the tap's asynchronous work, so the test waits for it
        // instead of reading nextStarted at once.
        waitFor(() -> MyMemberActivity.class.getName().equals(nextClass()));
        // No reload happens between the two clicks, so the second click has to see the level
        // changed on the server.
        server.find("users", "id", "1").put("outerLevel", 0.0);
        grid.getChildAt(3).performClick();
        waitFor(() -> BuyVipPreferentialActivity.class.getName().equals(nextClass()));

        // company entry: hidden when verified (5), then by state after a RefreshHomeEvent
        View info = row(type(6)).findViewById(R.id.iv_information);
        assertEquals(View.GONE, info.getVisibility());
        Map<String, Object> user = server.find("users", "id", "1");
        // Each state change is followed by reload so the feed rebuilds the company row; the row is
        // looked up again afterwards because the old view may have been recycled or rebound.
        user.put("relatedCompany", 2.0);
        reload();
        View auditing = row(type(6)).findViewById(R.id.iv_information);
        assertEquals(View.VISIBLE, auditing.getVisibility());
        auditing.performClick();
        Intent audit = nextStarted();
        assertEquals(AuditActivity.class.getName(), audit.getComponent().getClassName());
        // The audit screen receives the company id as a string extra.
        assertEquals("1", audit.getStringExtra("companyId"));
        user.put("relatedCompany", 4.0);
        reload();
        row(type(6)).findViewById(R.id.iv_information).performClick();
        assertEquals(AuditFailtureActivity.class.getName(), nextClass());
        user.put("relatedCompany", 0.0);
        reload();
        row(type(6)).findViewById(R.id.iv_information).performClick();
        assertEquals(SubmitInformationNowActivity.class.getName(), nextClass());
    }

    /**
     * Opens the web entry and drives the WebView's clients through its Robolectric shadow,
     * checking the loaded URL, the progress bar and the back key.
     */
    @Test
    public void webPageLoadsShowsProgressAndStepsBack() throws Exception {
        openHome();
        ViewGroup grid = row(type(17)).findViewById(R.id.gridView);
        grid.getChildAt(1).performClick();
        WebActivity web = open(nextStarted());
        WebView view = web.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:18931/h5/activity.html", shadowOf(view).getLastLoadedUrl());
        // a secure page would load no plain-HTTP scripts or data
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // Reporting 100 percent progress to the chrome client must hide the loading bar.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, web.findViewById(R.id.progressBarLoading).getVisibility());
        // Pushing both pages onto the shadow's history gives the WebView a page to go back to, so
        // the back key should step back one page instead of closing the activity.
        shadowOf(view).pushEntryToHistory("http://127.0.0.1:18931/h5/activity.html");
        // Calling shouldOverrideUrlLoading directly checks that the client loads a followed link
        // inside the same WebView.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1:18931/h5/next.html");
        assertEquals("http://127.0.0.1:18931/h5/next.html", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).pushEntryToHistory("http://127.0.0.1:18931/h5/next.html");
        // onKeyDown returns true when the activity consumed the back key, and the shadow counts
        // the goBack calls made for it.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }

    @Test
    public void rankingShowsMedalsForTheTopThreeAndOpensAVideo() throws Exception {
        openHome();
        ((ViewGroup) row(type(16)).findViewById(R.id.recycle)).getChildAt(0).performClick();
        RankingActivity ranking = open(nextStarted());
        RecyclerView list = ranking.findViewById(R.id.recycler);
        // Rows 0 to 3 must be laid out before they are read; the list may hold more rows than
        // that.
        waitFor(() -> list.getChildCount() >= 4);
        assertEquals("新员工带教", text(list.getChildAt(0), R.id.name));
        assertEquals("6677次播放", text(list.getChildAt(0), R.id.num));
        // Row 2 is third place, whose rank text is empty because the top three show a medal, while
        // fourth place shows its number.
        assertEquals("", text(list.getChildAt(2), R.id.rank));
        assertEquals("4", text(list.getChildAt(3), R.id.rank));
        list.getChildAt(0).performClick();
        assertEquals("8", video(nextStarted()).getVideoId());
    }

    /**
     * Builds AdActivity after sign-in, closes it while the skip countdown runs, then forces any
     * started timer to finish, so no screen may start after the activity is gone.
     */
    @Test
    public void adClosedDuringItsCountdownOpensNothingLater() throws Exception {
        signIn();
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class).setup();
        View skip = controller.get().findViewById(R.id.tv_spalsh);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        // the back key while the countdown runs
        controller.get().finish();
        controller.pause().stop().destroy();
        // mDownTimer is private, so reflection reads it from the destroyed activity.
        Field field = AdActivity.class.getDeclaredField("mDownTimer");
        field.setAccessible(true);
        CountDownTimer timer = (CountDownTimer) field.get(controller.get());
        // a countdown left running would run out later
        if (shadowOf(timer).hasStarted()) {
            shadowOf(timer).invokeFinish();
        }
        assertNull(nextStarted());
    }

    /**
     * Sets one video's update time to a date with no time part before loading, then opens the
     * feature entry and checks the title bar, the header row and the video rows.
     */
    @Test
    public void featurePageShowsItsVideos() throws Exception {
        // a date without its time is shown as it is
        server.find("videos", "videoId", "1").put("updateTime", "2026-11-01");
        openHome();
        ((ViewGroup) row(type(17)).findViewById(R.id.gridView)).getChildAt(2).performClick();
        ProjectActivity project = open(nextStarted());
        RecyclerView list = project.findViewById(R.id.recycler);
        // Row 0 is the header holding the feature's description in tv_content; rows 1 and 2 are
        // video rows.
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("新店长必修", text(project.getWindow().getDecorView(), R.id.app_title));
        assertEquals("从开店到带团队的十堂课", text(list.getChildAt(0), R.id.tv_content));
        assertEquals("店长时间管理", text(list.getChildAt(1), R.id.home_tv_title1));
        // Only the first video row shows the rl_title heading; the next row hides it.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.rl_title).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.rl_title).getVisibility());
        // Row 2 shows the date-only value exactly as it was set at the top of the test.
        assertEquals("2026-11-11", text(list.getChildAt(1), R.id.video_total_time));
        assertEquals("2026-11-01", text(list.getChildAt(2), R.id.video_total_time));
        // Clicking row 2 opens video 1, the one whose update time was changed.
        list.getChildAt(2).performClick();
        assertEquals("1", video(nextStarted()).getVideoId());
    }

    /**
     * Checks the hot-word marquee and that both the toolbar and the marquee's current view search
     * the word being displayed.
     */
    @Test
    public void hotWordsCycleAndTheToolbarSearchesTheWordShown() {
        MainActivity main = openHome();
        MarqueeView marquee = main.findViewById(R.id.marqueeView);
        waitFor(() -> marquee.getMessages().size() == 3);
        assertEquals("门店陈列", marquee.getMessages().get(marquee.getDisplayedChild()));
        assertTrue(marquee.isFlipping());
        // showNext advances the marquee by hand so the test need not wait for a flip; the toolbar
        // must then search the newly shown word.
        marquee.showNext();
        main.findViewById(R.id.toolbar).performClick();
        Intent search = nextStarted();
        assertEquals(SearchCoursesActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("销售技巧", search.getStringExtra("SearchTag"));
        // a tap on the word itself searches it too
        marquee.getCurrentView().performClick();
        assertEquals("销售技巧", nextStarted().getStringExtra("SearchTag"));
    }

    /**
     * With searchKeys emptied no word is shown, so the search screen must open with an empty hint;
     * a null hint would throw in the assertion.
     */
    @Test
    public void toolbarWithoutHotWordsOpensSearchWithAnEmptyHint() throws Exception {
        server.table("searchKeys").clear();
        MainActivity main = openHome();
        main.findViewById(R.id.toolbar).performClick();
        SearchCoursesActivity search = open(nextStarted());
        assertEquals("", ((EditText) search.findViewById(R.id.et_search_content)).getHint().toString());
    }

    /**
     * Signs in, runs MainActivity through setup, stores its feed and waits for all 17 sections of
     * the default data; tests that change section counts do so after this wait.
     */
    private MainActivity openHome() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        feed = main.findViewById(R.id.recyclerview);
        waitFor(() -> adapter().getItemCount() == 17);
        return main;
    }

    /**
     * Read on every use, since a reload can give the adapter a new data list.
     */
    private HomeMultiItemAdapter adapter() {
        return (HomeMultiItemAdapter) feed.getAdapter();
    }

    /** Reloads the feed as AuditActivity asks, and waits for the new feed drawn. */
    private void reload() {
        // The old list is compared by reference, so the wait needs a new list object plus no
        // pending adapter updates and no requested layout, meaning rows are bound from the new
        // data before the test reads them.
        Object old = adapter().getData();
        RxBus.getInstance().post(new RefreshHomeEvent());
        waitFor(() -> adapter().getData() != old && !feed.hasPendingAdapterUpdates() && !feed.isLayoutRequested());
    }

    /**
     * Returns the adapter position of the first section with this item type and fails the test if
     * none exists; positions shift when sections are removed, so callers compute it again each
     * time.
     */
    private int type(int type) {
        for (int i = 0; i < adapter().getData().size(); i++) {
            if (adapter().getData().get(i).getItemType() == type) {
                return i;
            }
        }
        throw new AssertionError("no section of type " + type);
    }

    /** The feed's row at this position, scrolled into view and drawn. */
    private View row(int position) {
        // scrollToPosition only requests a layout; the view holder exists once that layout has
        // run, which is why the wait checks both conditions.
        feed.scrollToPosition(position);
        waitFor(() -> feed.findViewHolderForAdapterPosition(position) != null && !feed.isLayoutRequested());
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A click that starts nothing leaves nextStarted with no intent, so the getComponent call
     * fails the test.
     */
    private void assertStarts(ViewGroup list, int index, Class<?> screen, String extra, String value) {
        list.getChildAt(index).performClick();
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(extra));
    }

    /**
     * Class name of the next started activity, or null when none started, so it can be polled
     * inside waitFor.
     */
    private String nextClass() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static VideoBean video(Intent intent) {
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        return (VideoBean) intent.getSerializableExtra("videoBean");
    }

    /**
     * Text of view id in the child at index of a section's rv_homepageradapter_artist list, or
     * null while that child is not laid out yet.
     */
    private static String childText(View row, int index, int id) {
        RecyclerView list = row.findViewById(R.id.rv_homepageradapter_artist);
        return list.getChildCount() > index ? text(list.getChildAt(index), id) : null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

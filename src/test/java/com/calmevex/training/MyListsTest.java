/*
 * Drives the screens reached from the main screen's my tab through Robolectric, against an HTTP
 * server in the same process whose tables the tests seed, change and read back: follows and
 * recommended lecturers, bought series, favourites, watch history and the feedback form. Each test
 * signs in and builds its screens through screen, so that closeScreens can tear them down
 * afterwards. Lists fill only after the server answers, so the tests wait on adapter counts,
 * laid-out children or server rows instead of asserting at once. Paging runs by calling the
 * load-more listener that SmartRefreshLayout keeps in a private field, and the no-more-data flag
 * is read from another private field.
 */
package com.calmevex.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calmevex.server.StandInServer;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.my.activity.AttentionActivity;
import com.calmevex.training.module.my.activity.BuyedVideoActivity;
import com.calmevex.training.module.my.activity.CollectVideoActivity;
import com.calmevex.training.module.my.activity.FeedbackContentActivity;
import com.calmevex.training.module.my.activity.FeedbackSuccessActivity;
import com.calmevex.training.module.my.activity.HistoryVideoActivity;
import com.calmevex.training.module.my.event.RefreshAttentionEvent;
import com.calmevex.training.module.my.fragment.AttentionListFragment;
import com.calmevex.training.module.my.fragment.AttentionRecommendFragment;
import com.calmevex.training.module.my.fragment.MyFragment;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.github.baseclass.rx.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The my tab's lists: follows, bought series, favourites, watch history, and the feedback form,
 * against the stand-in server.
 */
public class MyListsTest extends AppTestBase {
    /**
     * Controllers of every screen built through screen, in build order, for closeScreens to walk
     * after the test. A test that builds a controller itself must add it here by hand, as the
     * follow test does.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Builds the screen as the system would; it is closed after the test, so that its bus
     *  subscriptions (RxBus is one for the process) do not reach later tests. */
    private <T extends Activity> T screen(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible, so its views and
        // fragments exist before the caller looks them up.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            // Runs each screen down the rest of its life cycle, so that whatever it registered on
            // the process-wide bus ends with it.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Root view of the MyFragment inside the main screen, set by openMyTab and null until then.
     */
    private View my;

    private void openMyTab() {
        signIn();
        MainActivity main = screen(MainActivity.class, null);
        main.findViewById(R.id.rb_my).performClick();
        // Idling lets the fragment transaction started by the tab tap commit before the fragment
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the MyFragment it meets and leaves my unchanged for any other
            // fragment.
            my = tab instanceof MyFragment ? tab.getView() : my;
        }
        // Returns only once the profile name from the server shows, so later reads see loaded
        // data.
        waitFor(() -> "张学员".equals(text(my, R.id.tv_my_center_name)));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets the main looper run what the tap posted (bus events, the next tap). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * View of the first fragment of the given type in the follow screen, or null while that
     * fragment does not exist yet; the tests wait on that null case.
     */
    private static View tab(AttentionActivity screen, Class<?> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Counts the items the adapter holds, not rows laid out; that is why the tests also wait on
     * getChildCount before tapping a row.
     */
    private static int rows(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerview);
        return list.getAdapter().getItemCount();
    }

    /**
     * Rows of the server table that belong to user 1; userId is matched as the string "1", so a
     * numeric value would not be counted.
     */
    private int userRows(String table) {
        int n = 0;
        for (Map<String, Object> row : server.table(table)) {
            n += "1".equals(row.get("userId")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void followRowReachesTheFollowScreenWhoseTabsFollowEachOther() throws Exception {
        // ARouter keeps the application of its first start; each Robolectric test has its own
        // application, so ARouter is started again for this one (its map found by the dex shadow)
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        // The follow row opens its screen through ARouter, so the test takes the started intent
        // from nextStarted and builds the activity from it.
        openMyTab();
        my.findViewById(R.id.ll_attention).performClick();
        Intent next = nextStarted();
        assertEquals(AttentionActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AttentionActivity> controller = Robolectric.buildActivity(AttentionActivity.class, next).setup();
        // Added by hand so that closeScreens also destroys this directly built screen.
        screens.add(controller);
        waitFor(() -> tab(controller.get(), AttentionListFragment.class) != null);
        View recommend = tab(controller.get(), AttentionRecommendFragment.class);
        View followed = tab(controller.get(), AttentionListFragment.class);
        // Before any tap: four recommended lecturers and one already followed.
        waitFor(() -> rows(recommend) == 4 && rows(followed) == 1);

        RecyclerView list = recommend.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 4);
        // Following the second and then the third recommended lecturer reloads the followed tab,
        // and its count goes 1, 2, 3.
        list.getChildAt(1).findViewById(R.id.iv_attention).performClick();
        waitFor(() -> rows(followed) == 2);
        list.getChildAt(2).findViewById(R.id.iv_attention).performClick();
        waitFor(() -> rows(followed) == 3);
        RecyclerView followedList = followed.findViewById(R.id.recyclerview);
        waitFor(() -> followedList.getChildCount() == 3);
        // Unfollowing from the first followed row drops user 1's concerns on the server from 3 to
        // 2, while the followed tab still lists 3 rows.
        followedList.getChildAt(0).findViewById(R.id.iv_attention).performClick();
        waitFor(() -> userRows("concerns") == 2);
        assertEquals(3, rows(followed));

        // A tap on the row itself, not on its button, opens the category screen with the
        // lecturer's name as the SearchTag extra.
        click(list.getChildAt(2));
        Intent category = nextStarted();
        assertEquals(NewCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("赵店长", category.getStringExtra("SearchTag"));

        // Once the follow screen is paused and stopped, the my tab must show the 2 follows left on
        // the server.
        controller.pause().stop();
        waitFor(() -> "2".equals(text(my, R.id.tv_attention)));
    }

    @Test
    public void followTabsPageOnAfterAReloadAndDropAMissingPortrait() throws Exception {
        // Adds 24 follows for user 1, ids 102 to 125; with the one follow the user already has,
        // that makes the 25 that the paging below expects. Lecturer rows are added only for ids
        // above 104.
        for (int id = 102; id <= 125; id++) {
            if (id > 104) {
                Map<String, Object> lecturer = new HashMap<>();
                lecturer.put("id", "" + id);
                lecturer.put("loginName", "讲师" + id);
                // Portraits point at the server's own host, so the image loads come back from the
                // same server.
                lecturer.put("portray", StandInServer.SELF + "/img/l" + id + ".png");
                server.table("lecturers").add(lecturer);
            }
            Map<String, Object> follow = new HashMap<>();
            follow.put("userId", "1");
            follow.put("beFocusedId", "" + id);
            server.table("concerns").add(follow);
        }
        signIn();
        AttentionActivity screen = screen(AttentionActivity.class, null);
        waitFor(() -> tab(screen, AttentionListFragment.class) != null);
        View[] tabs = {tab(screen, AttentionRecommendFragment.class), tab(screen, AttentionListFragment.class)};
        for (View tab : tabs) {
            // to the end of the 25 lecturers, all followed: the page after them is empty
            for (int expected : new int[]{10, 20, 25}) {
                waitFor(() -> rows(tab) == expected);
                loadMore(tab);
            }
            waitFor(() -> noMoreData(tab));
        }
        RecyclerView list = tabs[0].findViewById(R.id.recyclerview);
        // The first portrait must have loaded before the field is removed, so that a null drawable
        // later comes from the reload and not from a slow first load.
        waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.iv_photo)).getDrawable() != null);
        server.find("lecturers", "id", "101").remove("portray");
        // a follow change reloads each tab's first page; load-more then goes on after it
        RxBus.getInstance().post(new RefreshAttentionEvent(0));
        RxBus.getInstance().post(new RefreshAttentionEvent(1));
        for (View tab : tabs) {
            waitFor(() -> rows(tab) == 10);
            // A reload starts paging over: the no-more-data flag is cleared, and one load-more
            // gives 20 rows, not more than the earlier 25.
            assertFalse(noMoreData(tab));
            loadMore(tab);
            waitFor(() -> rows(tab) == 20);
        }
        waitFor(() -> list.getChildCount() > 0);
        // Lecturer 101 no longer has a portray field, and its row's image view is left with no
        // drawable instead of the earlier image.
        assertNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_photo)).getDrawable());
    }

    /**
     * Calls the load-more listener that the screen registered, through SmartRefreshLayout's
     * private mLoadMoreListener field. If no listener is set, the null result makes the call throw
     * a NullPointerException.
     */
    private static void loadMore(View tab) throws Exception {
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
    }

    /**
     * Reads SmartRefreshLayout's private mFooterNoMoreData flag. Reflection failures become an
     * AssertionError, so callers such as the waitFor condition need not handle a checked
     * exception.
     */
    private static boolean noMoreData(View tab) {
        try {
            Field flag = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            flag.setAccessible(true);
            return flag.getBoolean(tab.findViewById(R.id.refreshLayout));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void boughtSeriesPageByTenShowTheEmptyViewAndOpenTheVideo() throws Exception {
        signIn();
        BuyedVideoActivity bought = screen(BuyedVideoActivity.class, null);
        RecyclerView list = bought.findViewById(R.id.rv_history);
        // The first page holds ten of the user's bought series, and the single load-more brings
        // the last two, 12 in all.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = bought.findViewById(R.id.refreshLayout);
        Field loadMore = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        loadMore.setAccessible(true);
        ((OnLoadMoreListener) loadMore.get(refresh)).onLoadMore(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        waitFor(() -> list.getChildCount() > 0);
        // The first row opens the player, with the series handed over as the videoBean extra.
        click(list.getChildAt(0));
        Intent play = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getExtras().containsKey("videoBean"));

        // With the bought table emptied, a refresh leaves one adapter item whose view has no
        // tv_title, which is the empty view and not a series row.
        server.table("bought").clear();
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.tv_title) == null);
    }

    @Test
    public void favouritesEditSelectAndDelete() {
        signIn();
        CollectVideoActivity collect = screen(CollectVideoActivity.class, null);
        RecyclerView list = collect.findViewById(R.id.rv_history);
        // The day label shows on the first row of each group: row one carries the first group's
        // label, row two hides it because it shares that group, and row three starts the older
        // group.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("今天", text(list.getChildAt(0), R.id.tv_day_type));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_day_type).getVisibility());
        assertEquals("更早", text(list.getChildAt(2), R.id.tv_day_type));

        // The right title button turns edit mode on; its text changes to the cancel label, and
        // each row shows a select mark once the adapter rebinds.
        click(collect.findViewById(R.id.app_right_tv));
        assertEquals("取消", text(collect, R.id.app_right_tv));
        waitFor(() -> list.getChildAt(0).findViewById(R.id.iv_select).getVisibility() == View.VISIBLE);
        TextView delete = collect.findViewById(R.id.tv_delete);
        TextView all = collect.findViewById(R.id.tv_checked_all);
        // all, then none chosen
        click(all);
        // With all three rows chosen, the delete label carries the count and select-all shows its
        // undo label. A second tap clears the choice and drops the count, and delete stops being
        // clickable.
        assertEquals("删除(3)", delete.getText().toString());
        assertEquals("取消全选", all.getText().toString());
        click(all);
        assertEquals("删除", delete.getText().toString());
        assertFalse(delete.isClickable());
        // some chosen: the two rows picked go, here and on the server
        click(list.getChildAt(0));
        click(list.getChildAt(2));
        assertEquals("删除(2)", delete.getText().toString());
        assertEquals("全选", all.getText().toString());
        // Deleting rows 0 and 2 leaves the middle favourite, video 302, whose id is turned to text
        // with + "" so that a number or a string both compare. Edit mode then ends, and the user's
        // collectCount on the server follows to 1.
        click(delete);
        waitFor(() -> userRows("collects") == 1 && list.getAdapter().getItemCount() == 1);
        assertEquals("302", server.table("collects").get(0).get("videoId") + "");
        assertEquals("编辑", text(collect, R.id.app_right_tv));
        assertEquals("1", server.find("users", "id", "1").get("collectCount"));
    }

    @Test
    public void historyDeleteAllLeavesTheEmptyViewAndTheStripFollows() {
        openMyTab();
        RecyclerView strip = my.findViewById(R.id.rv_history);
        // The my tab's history strip and the history screen both begin with the user's four watch
        // records.
        waitFor(() -> strip.getAdapter().getItemCount() == 4);
        HistoryVideoActivity history = screen(HistoryVideoActivity.class, null);
        RecyclerView list = history.findViewById(R.id.rv_history);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Edit mode, select all, delete: user 1 has no history rows left on the server, the list
        // falls to its single empty-view item, and the strip on the still-open my tab drops to one
        // item as well.
        click(history.findViewById(R.id.app_right_tv));
        click(history.findViewById(R.id.tv_checked_all));
        click(history.findViewById(R.id.tv_delete));
        waitFor(() -> userRows("histories") == 0 && list.getAdapter().getItemCount() == 1
                && strip.getAdapter().getItemCount() == 1);
        SmartRefreshLayout refresh = history.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // A refresh of the emptied list must still finish and return the layout to
        // RefreshState.None.
        waitFor(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void feedbackRefusesEmptyFieldsAndEmojiThenStoresAGoodOne() throws Exception {
        signIn();
        FeedbackContentActivity form = screen(FeedbackContentActivity.class, null);
        EditText content = form.findViewById(R.id.et_content);
        EditText contact = form.findViewById(R.id.et_contact);
        // Each case is content, contact and the expected toast: empty content, a contact of one
        // space, and content ending in an emoji surrogate pair are each refused.
        String[][] refused = {{"", "13800000001", "内容不能为空"}, {"视频卡顿", " ", "联系人信息不能为空"},
                {"视频卡顿\uD83D\uDE00", "13800000001", "不能输入非法字符"}};
        for (String[] c : refused) {
            content.setText(c[0]);
            contact.setText(c[1]);
            click(form.findViewById(R.id.tv_commit));
            assertEquals(c[2], latestToast());
        }
        // None of the refused submissions wrote a feedback row.
        assertTrue(server.table("feedback").isEmpty());
        content.setText("视频卡顿");
        contact.setText("13800000001");
        click(form.findViewById(R.id.tv_commit));
        // A valid pair finishes the form and opens the success screen; the stored row keeps the
        // content as opinion and the user id as the text "1".
        waitFor(form::isFinishing);
        assertEquals(FeedbackSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("视频卡顿", server.table("feedback").get(0).get("opinion"));
        assertEquals("1", server.table("feedback").get(0).get("userId"));
    }

    /**
     * Overload for a row view. Java picks between the two text methods by the static type of the
     * first argument.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

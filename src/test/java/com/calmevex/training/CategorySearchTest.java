package com.calmevex.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.baseclass.rx.RxBus;
import com.calmevex.training.module.category.fragment.CategoryFragment;
import com.calmevex.training.module.course.activity.SearchCoursesActivity;
import com.calmevex.training.module.course.activity.SearchCoursesResult2Activity;
import com.calmevex.training.module.course.event.RefreshSearchResultEvent;
import com.calmevex.training.module.home.activity.NewCategory2Activity;
import com.calmevex.training.module.home.activity.NewCategory3Activity;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category tab, the course search with its history, the search results, the feature and series
 * browsers and the tag results screen, against the stand-in server.
 */
public class CategorySearchTest extends AppTestBase {

    @Test
    public void categoryTabShowsTreeChildOpensResultsReloadReplaces() throws Exception {
        signIn();
        // The main activity is built fully (created, started, resumed) so its tabs exist before
        // the category radio button is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_category).performClick();
        // The list id is looked up inside the lambda because the category tab's views may not
        // exist until the tab is shown; the wait ends once two rows are laid out.
        waitFor(() -> main.findViewById(R.id.lv_home) != null
                && ((RecyclerView) main.findViewById(R.id.lv_home)).getChildCount() == 2);
        RecyclerView list = main.findViewById(R.id.lv_home);
        // The adapter holds three items although only two children are laid out; the second child
        // carries a nested list of child types.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("销售", text(list.getChildAt(0), R.id.tv_title));
        RecyclerView children = list.getChildAt(1).findViewById(R.id.recyclerview);
        assertEquals("团队管理", text(children.getChildAt(1), R.id.tv_title));
        // Tapping a child type opens the tag results screen with the child's name as its search
        // word.
        children.getChildAt(1).performClick();
        Intent results = nextStarted();
        assertEquals(NewCategoryActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("团队管理", results.getStringExtra("SearchTag"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());

        // a reload (retry) replaces the rows: one new category gives 4 rows, not 3 + 4
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("id", "5");
        type.put("name", "新分类");
        type.put("parentId", "0");
        server.table("videoTypes").add(type);
        // The fragment is found by type among the main activity's fragments; if several matched,
        // the last one would win.
        CategoryFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment) tab = (CategoryFragment) f;
        }
        ((com.calmevex.training.view.ProgressLayout) tab.getView().findViewById(R.id.pl_load)).againView.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void searchFromHomeStoresHistoryAndDeletesTheRightRow() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.calmevex.training.view.MarqueeView marquee = main.findViewById(R.id.marqueeView);
        // The wait lets the marquee load its messages before the toolbar is tapped; the hint
        // passed to the search screen is read from the started intent rather than fixed.
        waitFor(() -> !marquee.getMessages().isEmpty());
        main.findViewById(R.id.toolbar).performClick();
        Intent intent = nextStarted();
        String hint = intent.getStringExtra("SearchTag");
        // open builds the activity named by the intent's component, so the search screen sees the
        // same extras the app passed.
        SearchCoursesActivity search = open(intent);
        EditText box = search.findViewById(R.id.et_search_content);
        assertEquals(hint, box.getHint().toString());
        RecyclerView tags = search.findViewById(R.id.rv_hot_tag);
        // Three hot tags and six hot course cells (two rows of three) come from the server data.
        waitFor(() -> tags.getAdapter().getItemCount() == 3);
        // hot courses, three to a row: the title sits under the cover, as wide as it
        RecyclerView courses = search.findViewById(R.id.rv_hot_course);
        waitFor(() -> courses.getChildCount() == 6);
        assertEquals(courses.getChildAt(0).findViewById(R.id.iv_course).getWidth(),
                courses.getChildAt(0).findViewById(R.id.tv_title).getWidth());

        // an empty box searches the hint word; a word is stored and opened
        box.setText("  ");
        // Each search starts a screen whose intent is queued; nextStarted reads them back in the
        // order the searches ran.
        tap(search, R.id.iv_search);
        assertEquals(hint, nextStarted().getStringExtra("SearchTag"));
        box.setText("王讲师");
        tap(search, R.id.iv_search);
        assertEquals("王讲师", nextStarted().getStringExtra("SearchTag"));
        box.setText("");
        tap(search, R.id.iv_search);
        assertEquals(hint, nextStarted().getStringExtra("SearchTag"));
        for (String word : Arrays.asList("a", "b", "c", "d")) {
            box.setText(word);
            tap(search, R.id.iv_search);
        }
        // six terms, the collapsed list shows the newest four; deleting "c" keeps it collapsed
        RecyclerView history = search.findViewById(R.id.recyclerview_history);
        // historyRows appends a comma after every row, hence the trailing comma in the expected
        // text.
        waitFor(() -> historyRows(history).equals("d,c,b,a,"));
        View row = findRow(history, "c");
        row.findViewById(R.id.iv_delete_history).performClick();
        // With "c" gone, the next older term moves up into the fourth visible row, so the
        // collapsed list still shows four rows.
        waitFor(() -> historyRows(history).equals("d,b,a,王讲师,"));
        // Empties the started-activity queue, so the assertion below reads the intent from the
        // history tap and not one left over from the searches.
        while (nextStarted() != null) {
            // the screens the searches above opened
        }
        findRow(history, "b").findViewById(R.id.tv_history).performClick();
        assertEquals("b", nextStarted().getStringExtra("SearchTag"));
    }

    @Test
    public void searchResultsFilterPageAndASecondSearchCanLoadMoreAgain() throws Exception {
        signIn();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchCoursesResult2Activity.class);
        intent.putExtra("SearchTag", "系列");
        SearchCoursesResult2Activity screen = open(intent);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // The first page holds ten items and the second adds four, giving fourteen.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(loadMore(refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        // The third page comes back empty: the screen shows the toast and sets the footer's
        // no-more flag, after which loadMore returns false without calling the listener.
        assertTrue(loadMore(refresh));
        waitFor(() -> "没有更多数据".equals(latestToast()));
        assertFalse(loadMore(refresh));
        waitFor(() -> screen.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);

        // only 李老师's seven courses, newest first; then load-more works again
        ((EditText) screen.findViewById(R.id.et_search_content)).setText("李老师");
        // A new search must clear the no-more flag set above, or the loadMore after it would
        // return false.
        tap(screen, R.id.iv_search);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        // The first item is checked by name to show the newest course comes first; every item must
        // carry the searched lecturer.
        assertEquals("投诉应对流程", ((VideoBean) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(0)).getVideoName());
        for (Object v : ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData()) {
            assertEquals("李老师", ((VideoBean) v).getLecturerName());
        }
        assertTrue(loadMore(refresh));
        // Each poll that finds the flag still unset calls the listener again; the count stays
        // seven, so the extra pages add nothing.
        waitFor(() -> !loadMore(refresh));
        assertEquals(7, list.getAdapter().getItemCount());
        waitFor(() -> screen.findViewById(R.id.iv_ad).getVisibility() == View.GONE);
    }

    @Test
    public void featureBrowserPagesAndTypeChangeStartsAtOffsetZero() throws Exception {
        signIn();
        // what the home image ad with code 11 starts: the feature id under "SearchTag"
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewCategory3Activity.class);
        intent.putExtra("SearchTag", "1");
        NewCategory3Activity screen = open(intent);
        RecyclerView left = screen.findViewById(R.id.left_recycler);
        RecyclerView right = screen.findViewById(R.id.right_recycler);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // The first type shows four items and the left list has two entries.
        waitFor(() -> right.getAdapter().getItemCount() == 4 && left.getChildCount() == 2);
        assertEquals("新店长必修", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img).getVisibility());
        left.getChildAt(1).performClick();
        // The second type has enough items to page: ten, then fourteen after one load.
        waitFor(() -> right.getAdapter().getItemCount() == 10);
        assertTrue(loadMore(refresh));
        waitFor(() -> right.getAdapter().getItemCount() == 14);
        left.getChildAt(0).performClick();
        // Going back to the first type shows its four items again, so the earlier pages are
        // replaced rather than appended.
        waitFor(() -> right.getAdapter().getItemCount() == 4);
        left.getChildAt(1).performClick();
        // Returning to the second type shows ten again, not fourteen or more: the new type starts
        // its paging at offset zero.
        waitFor(() -> right.getAdapter().getItemCount() == 10);
        assertTrue(loadMore(refresh));
        waitFor(() -> right.getAdapter().getItemCount() == 14);
        RecyclerView head = screen.findViewById(R.id.head_recycler);
        // The second head entry leads to a type with no items, so the empty view is shown.
        head.getChildAt(1).performClick();
        waitFor(() -> screen.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void featureBrowserTapAfterTheLastPageLoadsMoreAgain() throws Exception {
        signIn();
        NewCategory3Activity screen = openFeature("1");
        RecyclerView left = screen.findViewById(R.id.left_recycler);
        RecyclerView right = screen.findViewById(R.id.right_recycler);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        waitFor(() -> right.getAdapter().getItemCount() == 4 && left.getChildCount() == 2);
        left.getChildAt(1).performClick();
        waitFor(() -> right.getAdapter().getItemCount() == 10);
        assertTrue(loadMore(refresh));
        waitFor(() -> right.getAdapter().getItemCount() == 14);
        assertTrue(loadMore(refresh));
        waitFor(() -> "没有更多数据".equals(latestToast()));
        // The no-more flag is set here, so the head tap below must clear it for the next load to
        // run.
        assertFalse(loadMore(refresh));
        // the same type again from its head entry: its second page loads again
        RecyclerView head = screen.findViewById(R.id.head_recycler);
        head.getChildAt(0).performClick();
        waitFor(() -> right.getAdapter().getItemCount() == 10);
        assertTrue(loadMore(refresh));
        waitFor(() -> right.getAdapter().getItemCount() == 14);
    }

    @Test
    public void featureBrowserEntriesWithoutChildrenShowTheEmptyList() throws Exception {
        signIn();
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("id", "5");
        type.put("name", "新分类");
        type.put("parentId", "0");
        type.put("featureIds", Arrays.asList("1"));
        // Inserting at index 0 puts the new childless type first, giving three left entries
        // instead of two.
        server.table("videoTypes").add(0, type);
        NewCategory3Activity screen = openFeature("1");
        RecyclerView left = screen.findViewById(R.id.left_recycler);
        RecyclerView right = screen.findViewById(R.id.right_recycler);
        waitFor(() -> left.getChildCount() == 3);
        // The first entry is selected on open and has no children, so the empty view shows at
        // once.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty).getVisibility());
        left.getChildAt(1).performClick();
        waitFor(() -> right.getAdapter().getItemCount() == 4
                && screen.findViewById(R.id.ll_empty).getVisibility() == View.GONE);
        left.getChildAt(0).performClick();
        // Checked without waiting: choosing the childless entry clears the list in the same tap,
        // without a server answer.
        assertEquals(0, right.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void tagResultsShowTypeTreeFollowNewTagAndOpenTheVideo() throws Exception {
        signIn();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewCategoryActivity.class);
        intent.putExtra("SearchTag", "王讲师");
        NewCategoryActivity screen = open(intent);
        RecyclerView left = screen.findViewById(R.id.left_recycler);
        RecyclerView right = screen.findViewById(R.id.right_recycler);
        // The tag search yields seven items and a three-entry type tree on the left.
        waitFor(() -> right.getAdapter().getItemCount() == 7 && left.getChildCount() == 3);
        left.getChildAt(1).performClick();
        // Waiting on both the adapter count and the laid-out children makes sure the second row
        // exists before its text is read.
        waitFor(() -> right.getAdapter().getItemCount() == 2 && right.getChildCount() == 2);
        // the lessons of the series and their minutes
        assertEquals("4节课(共64分钟)", text(right.getChildAt(1), R.id.video_total_time));
        right.getChildAt(1).performClick();
        Intent play = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The tapped row's bean travels to the player as a serializable extra; its id identifies
        // which video opens.
        assertEquals("7", ((VideoBean) play.getSerializableExtra("videoBean")).getVideoId());

        // a lecturer tapped on the video page while this screen is open searches again here
        RxBus.getInstance().post(new RefreshSearchResultEvent("系列"));
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // text is given the whole decor view, so the title is found wherever it sits in the
        // window.
        waitFor(() -> right.getAdapter().getItemCount() == 10 && "系列".equals(text(screen.getWindow().getDecorView(), R.id.title)));
        assertTrue(loadMore(refresh));
        waitFor(() -> right.getAdapter().getItemCount() == 14);
        assertTrue(loadMore(refresh));
        waitFor(() -> !loadMore(refresh));
        // The count stays at fourteen after the list ends: the last empty page adds nothing.
        assertEquals(14, right.getAdapter().getItemCount());

        RxBus.getInstance().post(new RefreshSearchResultEvent("没有这个词"));
        // A word with no matches on the server leaves the list empty and shows the empty view.
        waitFor(() -> screen.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void seriesBrowserShowsTheSeriesOfTheFirstType() throws Exception {
        signIn();
        // what the icon menu's code 10 starts
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewCategory2Activity.class);
        intent.putExtra("SearchTag", "门店运营系列");
        Activity screen = open(intent);
        RecyclerView head = screen.findViewById(R.id.head_recycler);
        RecyclerView right = screen.findViewById(R.id.right_recycler);
        // Two series rows and two head entries must be laid out before their texts are read.
        waitFor(() -> right.getChildCount() == 2 && head.getChildCount() == 2);
        assertEquals("服务提升系列", text(right.getChildAt(1), R.id.tv_title));
        assertEquals("10575人在学习", text(right.getChildAt(1), R.id.tv_auther));
        // Choosing the second head entry reloads the right list, whose first row then shows the
        // named series.
        head.getChildAt(1).performClick();
        waitFor(() -> "门店运营系列".equals(text(right.getChildAt(0), R.id.tv_title)));
    }

    /** Opens the feature browser as the home image ad with code 11 does: the feature id under "SearchTag". */
    private NewCategory3Activity openFeature(String featureId) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewCategory3Activity.class);
        intent.putExtra("SearchTag", featureId);
        return open(intent);
    }

    /** Taps a view once the screen has settled (a ButterKnife click lets the next one through later). */
    private static void tap(Activity screen, int id) {
        // Idling first runs the looper task that lets the next click through, so consecutive taps
        // are not dropped as repeats.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    private static String text(View parent, int id) {
        // Returns null for a missing parent, so the wait lambdas can ask for a row that is not
        // laid out yet without throwing.
        return parent == null ? null : ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Scans only laid-out children; a term in a row scrolled out of view is not found and fails
     * the test.
     */
    private static View findRow(RecyclerView list, String term) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(R.id.tv_history);
            if (v != null && term.equals(((TextView) v).getText().toString())) return list.getChildAt(i);
        }
        // Failing here names the missing term instead of a later null dereference.
        throw new AssertionError("no row " + term);
    }

    private static String historyRows(ViewGroup list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a history text view are skipped, so any other row in the list does
            // not enter the string.
            View v = list.getChildAt(i).findViewById(R.id.tv_history);
            if (v != null) rows.append(((TextView) v).getText()).append(',');
        }
        return rows.toString();
    }

    /** Pulls up for more, as a user would; false when the list shows no more data. */
    private static boolean loadMore(SmartRefreshLayout layout) {
        try {
            // The private no-more flag is read first, so a list already at its end is reported as
            // false without starting a request.
            Field noMore = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            noMore.setAccessible(true);
            if (noMore.getBoolean(layout)) return false;
            Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            listener.setAccessible(true);
            ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
            return true;
        } catch (ReflectiveOperationException e) {
            // A renamed field fails the test with the reflection error as its cause.
            throw new AssertionError(e);
        }
    }
}

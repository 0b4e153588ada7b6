/*
 * Drives the circle tab of the app under Robolectric against a local server whose tables the tests
 * read and edit directly. `feed` signs in, builds `MainActivity`, switches to the circle tab and
 * caches the `CircleFragment` in `circle`, then waits for a child list fragment's adapter to reach
 * an exact row count. Screens opened by taps are caught with `nextStarted` and built with `open`,
 * and `waitFor` polls until a condition holds; all three come from `AppTestBase`. Refresh and
 * load-more are fired by calling `SmartRefreshLayout`'s private listeners through reflection.
 * Network loss is simulated by clearing the shadowed active network info and restoring it
 * afterwards.
 */
package com.calmevex.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calmevex.server.StandInServer;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.message.activity.MyPostActivity;
import com.calmevex.training.module.message.activity.MyReceiveCommentActivity;
import com.calmevex.training.module.message.activity.MyReceivePraiseActivity;
import com.calmevex.training.module.my.activity.JuBaoActivity;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.calmevex.training.module.socialCircle.activity.CircleCommentsThreeActivity;
import com.calmevex.training.module.socialCircle.activity.ImagePreviewActivity;
import com.calmevex.training.module.socialCircle.activity.ThemeActivity;
import com.calmevex.training.module.socialCircle.adapter.CircleNoticeAdapter;
import com.calmevex.training.module.socialCircle.bean.CircleCommentsBean;
import com.calmevex.training.module.socialCircle.bean.CircleRootListBean;
import com.calmevex.training.module.socialCircle.fragment.CircleAllListFragment;
import com.calmevex.training.module.socialCircle.fragment.CircleFragment;
import com.calmevex.training.module.socialCircle.fragment.CircleJinghuaListFragment;
import com.calmevex.training.tools.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle tab against the stand-in server: the feed and its essence tab and order, likes kept
 * in step between detail and feeds, post detail with comments, replies, image preview, reports,
 * my posts and what I received.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class CircleTest extends AppTestBase {
    /**
     * Set by the first `feed` call of a test and reused after it. JUnit makes a new instance for
     * each test, so every test starts with null. `child` and the dot, order and my-post views read
     * from it, so a test must call `feed` (directly or through `openPost`) before touching them.
     */
    private CircleFragment circle;

    @Test
    public void feedShowsNoticesPinnedAndPostsAndPagesByTen() throws Exception {
        BaseQuickAdapter<CircleRootListBean, ?> all = feed(CircleAllListFragment.class, 10);
        RecyclerView rv = list(child(CircleAllListFragment.class));
        // Position 0 of the all list is a header row holding the notice list, so post rows are
        // shifted by one. Data index 0 (post 14) is row 1, and data index 9 (post 5) is row 10.
        RecyclerView header = row(rv, 0).findViewById(R.id.rv_notice_topic);
        CircleNoticeAdapter notices = (CircleNoticeAdapter) header.getAdapter();
        assertEquals("公告", notices.getData().get(0).getTypeName());
        assertEquals("圈子公约更新", notices.getData().get(0).getName());
        assertEquals("置顶", notices.getData().get(1).getTypeName());
        assertEquals("圈子规则", notices.getData().get(1).getName());
        // The first page holds the ten newest posts, highest id first.
        assertEquals("[14, 13, 12, 11, 10, 9, 8, 7, 6, 5]", ids(all));
        // post 5 has five images: three in the grid, the fourth blurred under "5张图"
        View grid = row(rv, 10);
        assertEquals("5张图", ((TextView) grid.findViewById(R.id.tv_imageviewSize)).getText().toString());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.imageview_more).getVisibility());
        assertEquals(View.VISIBLE, circle.getView().findViewById(R.id.banner).getVisibility());

        SmartRefreshLayout refresh = child(CircleAllListFragment.class).getView().findViewById(R.id.refreshLayout);
        // The second page brings three posts, 10 to 13. A third load-more returns nothing and only
        // raises the toast. Refresh then goes back to the first page and replaces the rows instead
        // of appending.
        loadMore(refresh);
        waitFor(() -> all.getData().size() == 13);
        loadMore(refresh);
        waitFor(() -> "没有更多数据".equals(latestToast()));
        refresh(refresh);
        waitFor(() -> all.getData().size() == 10);
    }

    @Test
    public void singleImageRowRecycledWhileLoadingKeepsItsOwnPicture() throws Exception {
        // pictures of their own (the picture loader keeps the ones of earlier tests)
        picture("11", "/img/c11-tall.png", 100, 200);
        // Both pictures are put on the server before `feed` runs, so the first page already
        // carries them.
        picture("3", "/img/c3-wide.png", 200, 100);
        BaseQuickAdapter<CircleRootListBean, ?> all = feed(CircleAllListFragment.class, 10);
        RecyclerView rv = list(child(CircleAllListFragment.class));
        // post 11 (position 4) shows its portrait picture; post 3 comes with the next page
        waitFor(() -> tall(row(rv, 4).findViewById(R.id.iv_one_imageview)));
        loadMore(child(CircleAllListFragment.class).getView().findViewById(R.id.refreshLayout));
        waitFor(() -> all.getData().size() == 13);
        // Position 12 is data index 11, one of the three second-page posts, which is where post 3
        // lands. The row view handed back at position 4 must still show post 11's picture and not
        // the wide one.
        View shown = recycleAndBack(rv, 4, 12);
        assertTrue(tall(shown.findViewById(R.id.iv_one_imageview)));
    }

    @Test
    public void essenceTabAndOrderSwitch() throws Exception {
        BaseQuickAdapter<CircleRootListBean, ?> all = feed(CircleAllListFragment.class, 10);
        // The essence tab holds only four posts, so its adapter is awaited at 4 rows.
        BaseQuickAdapter<CircleRootListBean, ?> essence = feed(CircleJinghuaListFragment.class, 4);
        assertEquals("[13, 10, 7, 4]", ids(essence));
        TextView order = circle.getView().findViewById(R.id.tv_order);
        // One click switches to heat order, and the label shows it at once, before any reload.
        order.performClick();
        assertEquals("按热度", order.getText().toString());
        // heat: likes plus comments (post 14: 4 likes and 12 comments)
        waitFor(() -> ids(essence).equals("[13, 4, 7, 10]"));
        // The all tab is reordered by the same switch, not only the essence tab.
        waitFor(() -> ids(all).equals("[13, 4, 7, 14, 10, 3, 5, 12, 8, 2]"));
        order.performClick();
        // A second click brings back time order in both tabs. Checking the first three ids of the
        // all tab is enough to tell the orders apart.
        waitFor(() -> ids(essence).equals("[13, 10, 7, 4]") && ids(all).startsWith("[14, 13, 12"));
    }

    @Test
    public void likeKeptInStepBetweenDetailFeedsAndServer() throws Exception {
        BaseQuickAdapter<CircleRootListBean, ?> all = feed(CircleAllListFragment.class, 10);
        RecyclerView rv = list(child(CircleAllListFragment.class));
        // Row 1 is post 14, which starts unliked with 4 likes, so one tap gives like state 1 and
        // count 5.
        row(rv, 1).findViewById(R.id.ll_praise).performClick();
        waitFor(() -> all.getData().get(0).getLikeButton() == 1);
        assertEquals(5, all.getData().get(0).getLikeCount());
        // The feed row shows the count followed by a space, while the detail screen shows the bare
        // number. The exact strings in these waits depend on that.
        assertEquals("5 ", ((TextView) row(rv, 1).findViewById(R.id.tv_praise)).getText().toString());
        // The server's stored count is read back as text to prove the like reached it and not just
        // the row.
        assertEquals("5", StandInServerText(post("14").get("likeCount")));

        // Tapping the row opens `ThemeActivity` for post 14. The first wait checks that the detail
        // shows the liked count 5.
        row(rv, 1).performClick();
        ThemeActivity detail = open(nextStarted());
        TextView praise = detail.findViewById(R.id.tv_praise);
        waitFor(() -> "5".equals(praise.getText().toString()));
        likeButton(detail).performClick();
        waitFor(() -> "4 ".equals(praise.getText().toString()));
        // The feed's data for post 14 follows the unlike done in the detail screen without any
        // reload, back to state 0 and count 4.
        waitFor(() -> all.getData().get(0).getLikeButton() == 0 && all.getData().get(0).getLikeCount() == 4);
        assertEquals("4", StandInServerText(post("14").get("likeCount")));

        // from the essence tab: its row (post 13) changes, and the all tab's row of post 13, not
        // the row at the same position
        BaseQuickAdapter<CircleRootListBean, ?> essence = feed(CircleJinghuaListFragment.class, 4);
        // Row 1 of the essence tab is its data index 0, post 13, which starts at 40 likes.
        row(list(child(CircleJinghuaListFragment.class)), 1).performClick();
        ThemeActivity essenceDetail = open(nextStarted());
        waitFor(() -> "40".equals(((TextView) essenceDetail.findViewById(R.id.tv_praise)).getText().toString()));
        likeButton(essenceDetail).performClick();
        // Post 13 sits at index 0 of the essence tab but index 1 of the all tab, and both reach
        // 41. Post 14 at index 0 of the all tab staying at 4 shows the update is matched by post
        // id, not by position.
        waitFor(() -> essence.getData().get(0).getLikeCount() == 41 && all.getData().get(1).getLikeCount() == 41);
        assertEquals(1, essence.getData().get(0).getLikeButton());
        assertEquals(4, all.getData().get(0).getLikeCount());

        // from a notice (no position): the feed stays as it is and keeps following later likes
        ((RecyclerView) row(rv, 0).findViewById(R.id.rv_notice_topic)).getChildAt(0).performClick();
        // The notice opens post 1, which starts with 0 likes.
        ThemeActivity notice = open(nextStarted());
        waitFor(() -> "0".equals(((TextView) notice.findViewById(R.id.tv_praise)).getText().toString()));
        likeButton(notice).performClick();
        waitFor(() -> "1".equals(StandInServerText(post("1").get("likeCount"))));
        // The first detail screen is still alive, and liking there again still updates the feed
        // row, 4 to 5.
        likeButton(detail).performClick();
        waitFor(() -> all.getData().get(0).getLikeCount() == 5);

        // a post deleted meanwhile: the server refuses and the row stays as it was
        server.table("circlePosts").removeIf(p -> "12".equals(p.get("tId")));
        // Row 3 is data index 2, post 12, just removed from the server table. Its row keeps state
        // 0 and count 7 after the refusal.
        row(rv, 3).findViewById(R.id.ll_praise).performClick();
        waitFor(() -> "帖子不存在或已删除".equals(latestToast()));
        assertEquals(0, all.getData().get(2).getLikeButton());
        assertEquals(7, all.getData().get(2).getLikeCount());
    }

    @Test
    public void detailShowsPostPagesCommentsAndAddsFilteredComment() throws Exception {
        // Row 1 of the all tab is post 14.
        ThemeActivity detail = openPost(1);
        assertEquals("今天的课程讨论", ((TextView) detail.findViewById(R.id.tv_circle_title)).getText().toString());
        assertEquals("大家对今天的课程有什么看法？", ((TextView) detail.findViewById(R.id.tv_circle_content)).getText().toString());
        List<CircleCommentsBean> comments = comments(detail);
        assertEquals(10, comments.size());
        // Comment text is stored encoded, so it is decoded with `StringUtils` before comparing.
        assertEquals("讲得很清楚", StringUtils.convertUTF8ToString(comments.get(0).getContent()));
        SmartRefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        loadMore(refresh);
        // The post has twelve comments: ten on the first page, two on the next.
        waitFor(() -> comments(detail).size() == 12);

        detail.findViewById(R.id.comment_linear).performClick();
        // Text made only of spaces is refused with a toast before anything is sent.
        send("   ");
        assertEquals("评论内容不能为空", latestToast());
        detail.findViewById(R.id.comment_linear).performClick();
        send("你真是个笨蛋😀");
        // the server keeps the text as the app encoded it; the detail reopens at the new comment
        waitFor(() -> server.table("circleComments").size() == 15);
        Map<String, Object> added = server.table("circleComments").get(14);
        // Two characters of the text were replaced by asterisks before encoding, while the emoji
        // was kept.
        assertEquals(StringUtils.convertStringToUTF8("你真是个**😀"), added.get("content"));
        waitFor(() -> "15".equals(comments(detail).get(0).getId()));
        assertEquals("你真是个**😀", StringUtils.convertUTF8ToString(comments(detail).get(0).getContent()));
        // The post's comment count goes from 12 to 13.
        assertEquals("13", ((TextView) detail.findViewById(R.id.tv_comment)).getText().toString());
        // the reload is the first page, newest first; load more carries on from it, each comment once
        assertEquals(10, comments(detail).size());
        loadMore(refresh);
        waitFor(() -> comments(detail).size() == 13);
        // The new comment shifted the server's pages by one. The distinct-id count of 13 proves
        // the next page neither repeats nor skips a comment.
        assertEquals(13, comments(detail).stream().map(CircleCommentsBean::getId).distinct().count());
    }

    @Test
    public void commentDetailPagesRepliesAndAddsReply() throws Exception {
        ThemeActivity detail = openPost(1);
        RecyclerView comments = detail.findViewById(R.id.recyclerview);
        // Row 0 holds the newest comment, id 3, which the intent extra confirms.
        row(comments, 0).performClick();
        Intent intent = nextStarted();
        assertEquals("3", intent.getStringExtra("comments_two_id"));
        CircleCommentsThreeActivity replies = open(intent);
        RecyclerView rv = replies.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // Row 0 of the reply list is a header with the total. The adapter's data holds only reply
        // rows: 10, then 12 after load-more.
        assertEquals("相关回复共12条", ((TextView) row(rv, 0).findViewById(R.id.total_comment)).getText().toString());
        loadMore(replies.findViewById(R.id.refreshLayout));
        waitFor(() -> adapter.getData().size() == 12);

        replies.findViewById(R.id.comment_linear).performClick();
        send("谢谢分享");
        // Sending a reply raises the header total from 12 to 13.
        waitFor(() -> "相关回复共13条".equals(((TextView) row(rv, 0).findViewById(R.id.total_comment)).getText().toString()));
        // The new reply is the last row of the reply table. Its text is encoded the same way as
        // comment text.
        Map<String, Object> reply = server.table("circleReplys").get(server.table("circleReplys").size() - 1);
        assertEquals(StringUtils.convertStringToUTF8("谢谢分享"), reply.get("content"));
        assertEquals("2", reply.get("toUid"));
        // the post screen's preview and count follow
        waitFor(() -> comments(detail).get(0).getReplyNum() == 13);
        // The post screen shows a preview of three replies while its count reads 13.
        assertEquals(3, comments(detail).get(0).getCircleReplys().size());
    }

    @Test
    public void imagePreviewSwipesFromTappedImage() throws Exception {
        // Row 10 is data index 9, post 5, the post with five images.
        ThemeActivity detail = openPost(10);
        View grid = detail.findViewById(R.id.multiImagView);
        waitFor(() -> ((android.view.ViewGroup) grid).getChildCount() == 5);
        ((android.view.ViewGroup) grid).getChildAt(2).performClick();
        Intent intent = nextStarted();
        assertEquals(5, intent.getStringArrayListExtra("imageList").size());
        ImagePreviewActivity preview = open(intent);
        androidx.viewpager.widget.ViewPager pager = preview.findViewById(R.id.imageBrowseViewPager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        // Only attached pages are children of the pager. Tapping one of them closes the preview.
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void reportPostWithImageAndComment() throws Exception {
        ThemeActivity detail = openPost(1);
        detail.findViewById(R.id.iv_jubao).performClick();
        Intent intent = nextStarted();
        // Post reports carry the post id, 14 here.
        assertEquals("14", intent.getStringExtra("circleTopicId"));
        JuBaoActivity report = open(intent);
        report.findViewById(R.id.tv_commit).performClick();
        // Committing with no reason chosen is refused with a toast.
        assertEquals("请选择举报原因", latestToast());
        ((RadioButton) ((android.view.ViewGroup) report.findViewById(R.id.rg_reason)).getChildAt(0)).setChecked(true);
        // Adding an image starts an activity for a result. The content URI is given three bytes so
        // the report can read it, and the result is then handed back as if a picture had been
        // picked.
        report.findViewById(R.id.tv_add_image).performClick();
        Uri image = Uri.parse("content://media/external/images/1");
        shadowOf(report.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(image));
        report.findViewById(R.id.tv_commit).performClick();
        waitFor(report::isFinishing);
        assertEquals("举报成功", latestToast());
        Map<String, Object> inform = server.table("circleInforms").get(0);
        assertEquals("1", inform.get("jubaoType"));
        assertEquals("14", inform.get("circleTopicId"));
        // The first radio button's reason is stored as its text. `images` counts the one picture
        // sent.
        assertEquals("垃圾广告", inform.get("reason"));
        assertEquals(1, inform.get("images"));

        row(detail.findViewById(R.id.recyclerview), 0).findViewById(R.id.iv_jubao).performClick();
        intent = nextStarted();
        // A comment report is type 2, against type 1 for a post. It carries the id of comment 3
        // from row 0.
        assertEquals("2", intent.getStringExtra("jubaoType"));
        JuBaoActivity commentReport = open(intent);
        ((RadioButton) ((android.view.ViewGroup) commentReport.findViewById(R.id.rg_reason)).getChildAt(2)).setChecked(true);
        commentReport.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> server.table("circleInforms").size() == 2);
        assertEquals("3", server.table("circleInforms").get(1).get("commentId"));
    }

    @Test
    public void receivedCommentsAndLikesClearRedDotsAndOpenPost() throws Exception {
        feed(CircleAllListFragment.class, 10);
        View commentDot = circle.getView().findViewById(R.id.v_comment_dot);
        View praiseDot = circle.getView().findViewById(R.id.v_praise_dot);
        // Both red dots appear once the circle tab has loaded.
        waitFor(() -> commentDot.getVisibility() == View.VISIBLE && praiseDot.getVisibility() == View.VISIBLE);

        circle.getView().findViewById(R.id.ll_receive_comment).performClick();
        MyReceiveCommentActivity received = open(nextStarted());
        RecyclerView rv = received.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("回复了你", ((TextView) row(rv, 0).findViewById(R.id.tv_describe)).getText().toString());
        assertEquals("评论了你", ((TextView) row(rv, 2).findViewById(R.id.tv_describe)).getText().toString());
        // Opening the received-comments list clears the comment dot.
        waitFor(() -> commentDot.getVisibility() == View.GONE);
        row(rv, 1).performClick();
        Intent intent = nextStarted();
        // Row 1 is for comment 2. The post opens with that comment first and comment 1 after it.
        assertEquals("2", intent.getStringExtra("commentId"));
        ThemeActivity anchored = open(intent);
        waitFor(() -> !comments(anchored).isEmpty());
        assertEquals("2", comments(anchored).get(0).getId());
        assertEquals("1", comments(anchored).get(1).getId());

        circle.getView().findViewById(R.id.ll_receive_praise).performClick();
        MyReceivePraiseActivity likes = open(nextStarted());
        RecyclerView likeRows = likes.findViewById(R.id.recyclerview);
        waitFor(() -> likeRows.getAdapter().getItemCount() == 2);
        // The praise dot clears the same way, and a praise row opens its post by `tid`.
        waitFor(() -> praiseDot.getVisibility() == View.GONE);
        row(likeRows, 0).performClick();
        assertEquals("8", nextStarted().getStringExtra("tid"));
    }

    @Test
    public void myPostsLikeDeleteAndEmptyAfterRefresh() throws Exception {
        feed(CircleAllListFragment.class, 10);
        circle.getView().findViewById(R.id.tv_my_post).performClick();
        MyPostActivity mine = open(nextStarted());
        RecyclerView rv = mine.findViewById(R.id.recyclerview);
        BaseQuickAdapter<CircleRootListBean, ?> adapter = (BaseQuickAdapter<CircleRootListBean, ?>) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        // Only posts 8 and 3 belong to the signed-in user.
        assertEquals("[8, 3]", ids(adapter));
        row(rv, 1).findViewById(R.id.ll_praise).performClick();
        waitFor(() -> adapter.getData().get(1).getLikeButton() == 1);
        // Liking post 3 raises its server count to 13.
        assertEquals("13", StandInServerText(post("3").get("likeCount")));
        row(rv, 0).performClick();
        assertEquals("8", nextStarted().getStringExtra("tid"));

        row(rv, 0).findViewById(R.id.iv_delete).performClick();
        // Deleting asks first, and only the positive button sends the delete. Afterwards
        // `server.find` no longer finds post 8.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("删除成功", latestToast());
        assertNull(server.find("circlePosts", "tId", "8"));

        // the post goes elsewhere: a refresh shows the empty view, not the old row
        server.table("circlePosts").removeIf(p -> "3".equals(p.get("tId")));
        refresh(mine.findViewById(R.id.refreshLayout));
        waitFor(() -> adapter.getData().isEmpty());
        // With no data left the adapter still counts one item, the empty view, so the old row is
        // gone.
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void failedLoadMoreAsksForTheSameRowsAgain() throws Exception {
        // every post is an essence one, so that the essence tab has a second page too
        server.table("circlePosts").forEach(p -> p.put("tCircleState", "1"));
        ThemeActivity detail = openPost(1);
        // `loadMoreOffline` fails once and then retries online. Getting 12 means the retry asked
        // for the same second page rather than skipping it.
        loadMoreOffline(detail.findViewById(R.id.refreshLayout));
        waitFor(() -> comments(detail).size() == 12);
        row(detail.findViewById(R.id.recyclerview), 0).performClick();
        CircleCommentsThreeActivity replies = open(nextStarted());
        BaseQuickAdapter<?, ?> replyRows = (BaseQuickAdapter<?, ?>) ((RecyclerView) replies.findViewById(R.id.recyclerview)).getAdapter();
        waitFor(() -> replyRows.getData().size() == 10);
        loadMoreOffline(replies.findViewById(R.id.refreshLayout));
        waitFor(() -> replyRows.getData().size() == 12);

        BaseQuickAdapter<CircleRootListBean, ?> all = feed(CircleAllListFragment.class, 10);
        // All posts are now essence ones, so the essence tab also fills ten rows and pages to 13.
        BaseQuickAdapter<CircleRootListBean, ?> essence = feed(CircleJinghuaListFragment.class, 10);
        loadMoreOffline(child(CircleAllListFragment.class).getView().findViewById(R.id.refreshLayout));
        waitFor(() -> all.getData().size() == 13);
        loadMoreOffline(child(CircleJinghuaListFragment.class).getView().findViewById(R.id.refreshLayout));
        waitFor(() -> essence.getData().size() == 13);
    }

    @Test
    public void replyBoxOpensOnceTheCommentHasLoaded() throws Exception {
        signIn();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is cut before the screen opens, so its first load of comment 3 fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CircleCommentsThreeActivity replies = open(new Intent(RuntimeEnvironment.getApplication(), CircleCommentsThreeActivity.class)
                .putExtra("comments_two_id", "3"));
        // the comment could not be loaded: there is nothing to reply to yet
        replies.findViewById(R.id.comment_linear).performClick();
        // No dialog appears while nothing is loaded.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        refresh(replies.findViewById(R.id.refreshLayout));
        // Eleven items are the header and ten replies, reached after the network returns and a
        // refresh runs.
        waitFor(() -> ((RecyclerView) replies.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 11);
        replies.findViewById(R.id.comment_linear).performClick();
        send("谢谢分享");
        // One reply is added to the table's rows.
        waitFor(() -> server.table("circleReplys").size() == 14);
    }

    @Test
    public void likedVideoCommentsAndRepliesAreNotLikedAgain() throws Exception {
        signIn();
        // The video record goes through JSON into a `VideoBean`. `StandInServer.SELF` is replaced
        // by the server's address, so the bean's addresses point at the running server.
        VideoBean bean = StandInServer.GSON.fromJson(StandInServer.GSON.toJson(server.find("videos", "videoId", "1"))
                .replace(StandInServer.SELF, server.address()), VideoBean.class);
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("videoBean", bean)).setup();
        try {
            ViewPager pager = controller.get().findViewById(R.id.view_pager);
            // Page 2 holds the comment list. `videoComments` returns null until that page has been
            // made.
            pager.setCurrentItem(2);
            waitFor(() -> videoComments(pager) != null && videoComments(pager).getChildCount() == 2);
            RecyclerView comments = videoComments(pager);
            // both comments liked, then their like areas tapped again: no second like is sent
            // (the server would answer 已点赞)
            tapLikes(comments, 0, 1);
            assertEquals(3, server.table("videoCommentLikes").size());
            assertEquals("2", ((TextView) row(comments, 1).findViewById(R.id.iv_like_amount)).getText().toString());
            assertNull(latestToast());

            row(comments, 1).findViewById(R.id.commentTv).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_huifu) != null);
            View huifu = ShadowDialog.getLatestDialog().findViewById(R.id.tv_huifu);
            // In the reply dialog the reply list is the first child of the view that holds
            // `tv_huifu`.
            RecyclerView replies = (RecyclerView) ((ViewGroup) huifu.getParent()).getChildAt(0);
            waitFor(() -> replies.getAdapter().getItemCount() == 3);
            tapLikes(replies, 1, 2);
            assertEquals(2, server.table("videoReplyLikes").size());
            assertNull(latestToast());
        } finally {
            // Runs even when a wait or assertion fails, so the player activity is torn down before
            // the next test.
            controller.pause().stop().destroy();
        }
    }

    // ---- steps ----

    /** Signs in, opens the circle tab and waits for the list fragment's first rows. */
    private BaseQuickAdapter<CircleRootListBean, ?> feed(Class<? extends Fragment> type, int rows) {
        // Only the first call of a test builds the main screen. Later calls reuse `circle` and
        // wait only for the asked tab.
        if (circle == null) {
            signIn();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((RadioButton) main.findViewById(R.id.rb_circle)).performClick();
            // The circle fragment is added after the tab click, not at once, so it is awaited
            // before being looked up.
            waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CircleFragment));
            circle = (CircleFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CircleFragment).findFirst().get();
        }
        // The child fragment and its view may not exist yet, so both are awaited.
        waitFor(() -> child(type) != null && child(type).getView() != null);
        BaseQuickAdapter<CircleRootListBean, ?> adapter = (BaseQuickAdapter<CircleRootListBean, ?>) list(child(type)).getAdapter();
        // Waits for exactly this many rows. A page of a different size keeps the wait going.
        waitFor(() -> adapter.getData().size() == rows);
        return adapter;
    }

    /** Opens the post of the all tab's row at this adapter position. */
    private ThemeActivity openPost(int position) throws Exception {
        feed(CircleAllListFragment.class, 10);
        row(list(child(CircleAllListFragment.class)), position).performClick();
        ThemeActivity detail = open(nextStarted());
        // The detail is ready when comments have arrived or the author name is filled, which also
        // covers a post with no comments.
        waitFor(() -> !comments(detail).isEmpty() || ((TextView) detail.findViewById(R.id.tv_name)).length() > 0);
        return detail;
    }

    /**
     * Returns the first child fragment of `circle` of the type, or null while it is not yet added.
     */
    private <T extends Fragment> T child(Class<T> type) {
        for (Fragment f : circle.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerview);
    }

    @SuppressWarnings("unchecked")
    private static List<CircleCommentsBean> comments(ThemeActivity detail) {
        RecyclerView rv = detail.findViewById(R.id.recyclerview);
        // A copy, so a later load into the adapter does not change a list already handed out.
        return new ArrayList<>(((BaseQuickAdapter<CircleCommentsBean, ?>) rv.getAdapter()).getData());
    }

    /** The row view at the adapter position, scrolled into view. */
    private View row(RecyclerView rv, int position) {
        // Only rows laid out on screen have view holders, so the list is scrolled first and the
        // holder awaited.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String ids(BaseQuickAdapter<CircleRootListBean, ?> adapter) {
        List<String> ids = new ArrayList<>();
        for (CircleRootListBean bean : adapter.getData()) {
            ids.add(bean.getTId());
        }
        // `List.toString` gives the "[14, 13, ...]" form that the assertions compare against.
        return ids.toString();
    }

    /** Types the text into the open comment dialog and sends it. */
    private void send(String text) {
        // Uses the dialog that the click just before opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText(text);
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
    }

    /** The post's like button (the comment rows have their own ll_praise). */
    private static View likeButton(ThemeActivity detail) {
        // Its parent is the post's own like area. The comment rows have a separate `ll_praise`.
        return (View) detail.findViewById(R.id.tv_praise).getParent();
    }

    private Map<String, Object> post(String tId) {
        return server.find("circlePosts", "tId", tId);
    }

    private static String StandInServerText(Object value) {
        return com.calmevex.server.StandInServer.text(value);
    }

    /** Asks for more while the network is away, then again once it is back. */
    private void loadMoreOffline(SmartRefreshLayout layout) throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back after the offline attempt.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        loadMore(layout);
        // The toast shows that the first load-more was refused before the network returns.
        waitFor(() -> "无网络连接,请稍后再试".equals(latestToast()));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        loadMore(layout);
    }

    /** Taps the like area of each row, twice round, each answer and its row animation let finish. */
    private void tapLikes(RecyclerView rv, int... positions) throws Exception {
        for (int round = 0; round < 2; round++) {
            for (int position : positions) {
                row(rv, position).findViewById(R.id.ll_like).performClick();
                // `settle` lets the server's answer arrive. The one-second idle lets the row's
                // like animation end before the next tap.
                settle();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
    }

    /** Stores a picture of the size on the server at the path, as the post's only picture. */
    private void picture(String tId, String path, int width, int height) throws Exception {
        // Serves a picture of this width and height at the path.
        picture(path, width, height);
        List<Map<String, Object>> images = new ArrayList<>();
        // `Map.of` is immutable, so it is copied into a `LinkedHashMap` before going into the
        // post. The address uses `SELF` like the other image addresses in the post records.
        images.add(new LinkedHashMap<>(Map.of("imageAddress", StandInServer.SELF + path)));
        post(tId).put("images", images);
    }

    /** The video page's comment list, once its tab has been made. */
    private static RecyclerView videoComments(ViewPager pager) {
        // Checks the pager's attached children for the first one that is a `RecyclerView`.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) pager.getChildAt(i);
            }
        }
        return null;
    }

    private static void loadMore(SmartRefreshLayout layout) throws Exception {
        // The private listener field is read by name, so a rename inside `SmartRefreshLayout`
        // breaks these helpers. Calling the listener directly skips the pull gesture and its
        // animation.
        Field field = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        field.setAccessible(true);
        ((OnLoadMoreListener) field.get(layout)).onLoadMore(layout);
    }

    private static void refresh(SmartRefreshLayout layout) throws Exception {
        // Same as `loadMore`, for the refresh listener.
        Field field = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        field.setAccessible(true);
        ((OnRefreshListener) field.get(layout)).onRefresh(layout);
    }
}

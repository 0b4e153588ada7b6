/*
 * Drives the message screens under Robolectric against the test server. Tests seed or change rows
 * in the messages, pops and circlePosts tables, open the screen under test, and use loaded to wait
 * until rows are both in the adapter and laid out. They then click rows, pop-up buttons or push
 * entry points and read the next started intent through nextStarted or started, and read server
 * rows back through row to check the state the app wrote. Pop-ups are triggered either by posting
 * a PopEvent on RxBus or by sending a JPush broadcast.
 */
package com.calmevex.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.ProjectActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.message.activity.MessageDetailActivity;
import com.calmevex.training.module.message.activity.MessageListActivity;
import com.calmevex.training.module.message.activity.MyPostActivity;
import com.calmevex.training.module.message.pop.PopEvent;
import com.calmevex.training.module.my.activity.LoginActivity;
import com.calmevex.training.module.my.activity.MyMemberActivity;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.calmevex.training.push.MipushActivity;
import com.calmevex.training.push.MyReceiver;
import com.github.baseclass.rx.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages against the stand-in server: the account list with its unread count, a thread, the
 * card and pop-up routing by push type, pop-ups on the main screen, and push notifications.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class MessageTest extends AppTestBase {

    /**
     * Returns the list once the adapter holds exactly rows items and the same number of child
     * views, so any row can be read with getChildAt; this needs every row to fit on the tall test
     * screen.
     */
    private RecyclerView loaded(android.app.Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Class name of the next started activity, or null when none started, so it can be polled in
     * waitFor.
     */
    private String started() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The delete test expects null here once the record is gone.
     */
    private Map<String, Object> row(String table, Object id) {
        return server.find(table, "id", id);
    }

    @Test
    public void messageListShowsAccountsMarksReadAndDeletes() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView entry = main.findViewById(R.id.tv_message);
        // The entry's text includes the unread count taken from the seeded messages.
        waitFor(() -> "消息 3".equals(entry.getText().toString()));
        entry.performClick();
        MessageListActivity messages = open(nextStarted());
        RecyclerView list = loaded(messages, R.id.recyclerview, 3);
        // newest account first, each with its latest message; unread while any message is
        assertEquals("活动中心", text(list.getChildAt(0), R.id.message_user));
        assertEquals("会员特权", text(list.getChildAt(0), R.id.message_content));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.message_status).getVisibility());
        // The expected time text ends in a space, so the exact format including that space is
        // checked.
        assertEquals("2026年02月20日 ", text(list.getChildAt(2), R.id.massage_time));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.message_status).getVisibility());

        // Opening the second account's thread marks its messages read: message 3 ends in state 0
        // while message 10 keeps state 1, so only the opened account's rows change.
        list.getChildAt(1).performClick();
        Intent thread = nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("课程助手", thread.getStringExtra("officialUserName"));
        waitFor(() -> list.getChildAt(1).findViewById(R.id.message_status).getVisibility() == View.GONE);
        assertEquals("0", com.calmevex.server.StandInServer.text(row("messages", 3).get("state")));
        assertEquals("1", com.calmevex.server.StandInServer.text(row("messages", 10).get("state")));

        // A long press asks for confirmation; the positive button deletes that account's messages,
        // so the list drops to two rows and message 4 is gone from the server.
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("课程助手", text(list.getChildAt(0), R.id.message_user));
        assertNull(row("messages", 4));
        assertTrue(row("messages", 10) != null);
    }

    /**
     * Checks the three row kinds of one thread: text with its formatted time, an image row, and a
     * card that opens its video with the series id taken from the message.
     */
    @Test
    public void threadShowsTextImageAndCardRows() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        intent.putExtra("officialUserName", "课程助手");
        MessageDetailActivity detail = open(intent);
        RecyclerView list = loaded(detail, R.id.rl_message, 3);
        assertEquals("欢迎来到学习平台", text(list.getChildAt(0), R.id.tv_message));
        assertEquals("2026年03月01日 09:00", text(list.getChildAt(0), R.id.massage_time));
        // findViewById returns null for a row inflated from another layout, so this confirms the
        // row is an image row.
        assertTrue(list.getChildAt(1).findViewById(R.id.iv_message) != null);
        assertEquals("新课上线", text(list.getChildAt(2), R.id.tv_message_title));

        list.getChildAt(2).performClick();
        Intent video = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        VideoBean bean = (VideoBean) video.getSerializableExtra("videoBean");
        assertEquals("v5", bean.getVideoId());
        assertEquals("2", bean.getSerialId1());
    }

    /**
     * Each row of this thread has a different push type, routing to a feature, a category search,
     * a web page, the circle tab and membership.
     */
    @Test
    public void cardsAndPopButtonsRouteByPushType() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = new Intent(main, MessageDetailActivity.class);
        intent.putExtra("officialUserName", "活动中心");
        MessageDetailActivity detail = open(intent);
        RecyclerView list = loaded(detail, R.id.rl_message, 5);
        list.getChildAt(0).performClick();
        Intent feature = nextStarted();
        assertEquals(ProjectActivity.class.getName(), feature.getComponent().getClassName());
        assertEquals("1", feature.getStringExtra("featureId"));
        list.getChildAt(1).performClick();
        assertEquals("领导力", nextStarted().getStringExtra("SearchTag"));
        list.getChildAt(2).performClick();
        assertEquals("http://127.0.0.1:18931/h5/spring.html", nextStarted().getStringExtra("url"));
        // Row 4 is clicked before row 3, since row 3 switches the main screen's tab and finishes
        // the thread activity.
        list.getChildAt(4).performClick();
        waitFor(() -> MyMemberActivity.class.getName().equals(started()));
        list.getChildAt(3).performClick();
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        waitFor(() -> tabs.getCheckedRadioButtonId() == R.id.rb_circle);
        assertTrue(detail.isFinishing());

        // pop-ups: an image with a button, then text with a button
        RxBus.getInstance().post(new PopEvent("1", "3", "1", "3"));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNull(pop.getContentView().findViewById(R.id.title));
        pop.getContentView().findViewById(R.id.btn).performClick();
        Intent project = nextStarted();
        assertEquals(ProjectActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("2", project.getStringExtra("featureId"));
        assertTrue(!pop.isShowing());

        RxBus.getInstance().post(new PopEvent("1", "4", "1", "5"));
        // Waiting for a PopupWindow other than pop tells the second pop-up apart from the first.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != pop);
        PopupWindow textPop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("圈子上新", text(textPop.getContentView(), R.id.title));
        textPop.getContentView().findViewById(R.id.btn).performClick();
        waitFor(() -> tabs.getCheckedRadioButtonId() == R.id.rb_home);
    }

    @Test
    public void popUpShowsItsKindAndClosingTellsServer() {
        signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        // the pop-up arrives as a JPush custom message, sent to the app's receiver
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        message.putExtra("cn.jpush.android.EXTRA", "{\"targetType\":\"1\",\"innerId\":\"2\",\"userId\":\"1\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(message);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("开学季", text(pop.getContentView(), R.id.title));
        assertEquals("全部课程八折", text(pop.getContentView(), R.id.content));
        // Closing hides the pop-up and tells the server, which sets pop 2's state to 0 while pop 1
        // keeps state 1.
        pop.getContentView().findViewById(R.id.close).performClick();
        assertTrue(!pop.isShowing());
        waitFor(() -> "0".equals(com.calmevex.server.StandInServer.text(row("pops", 2).get("state"))));
        assertEquals("1", com.calmevex.server.StandInServer.text(row("pops", 1).get("state")));

        // a pop-up the user was not sent shows nothing and says so
        RxBus.getInstance().post(new PopEvent("1", "9", "1", null));
        waitFor(() -> "消息不存在".equals(latestToast()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == pop);
    }

    /**
     * Enters through MipushActivity with a JSON body whose extra holds pushType and its fields,
     * then through MyReceiver with a notification-opened intent.
     */
    @Test
    public void pushNotificationsOpenTheirScreens() throws Exception {
        signIn();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MipushActivity.class);
        push.putExtra("body", "{\"extra\":{\"pushType\":\"1\",\"vId\":\"5\",\"videoId\":\"v5\",\"tag\":\"沟通\",\"lecturerId\":\"3\"}}");
        ActivityController<MipushActivity> controller = Robolectric.buildActivity(MipushActivity.class, push).setup();
        // pushType 1 opens the video and copies vId and lecturerId from the extra into the
        // VideoBean.
        Intent video = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        VideoBean bean = (VideoBean) video.getSerializableExtra("videoBean");
        assertEquals("5", bean.getvId());
        assertEquals("3", bean.getLecturerId());
        // back from the video, the main screen shows
        controller.pause().stop().restart();
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(controller.get().isFinishing());

        // The same intent is reused with a new body; pushType 4 opens the category search with
        // searchKey as SearchTag.
        push.putExtra("body", "{\"extra\":{\"pushType\":\"4\",\"searchKey\":\"管理\"}}");
        Robolectric.buildActivity(MipushActivity.class, push).setup();
        Intent search = nextStarted();
        assertEquals(NewCategoryActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("管理", search.getStringExtra("SearchTag"));

        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"pushType\":\"2\"}");
        // MyReceiver is called directly; for pushType 2 it starts LoginActivity and passes the
        // EXTRA string through unchanged.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("{\"pushType\":\"2\"}", login.getStringExtra("cn.jpush.android.EXTRA"));
    }

    @Test
    @Config(qualifiers = "w400dp-h400dp")
    public void threadImageRowRecycledWhileLoadingKeepsItsOwnPicture() throws Exception {
        signIn();
        // pictures of their own: the app's picture cache outlives a test
        picture("/img/m11.png", 100, 200);
        picture("/img/m12.png", 200, 100);
        // Message 2 gets the first picture; a copy with id 11, a later time and the second picture
        // adds a fourth row to the thread.
        row("messages", 2).put("messageImage", "{server}/img/m11.png");
        Map<String, Object> later = new LinkedHashMap<>(row("messages", 2));
        later.put("id", 11);
        later.put("createTime", "2026-03-09 10:00:00");
        later.put("messageImage", "{server}/img/m12.png");
        server.table("messages").add(later);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        intent.putExtra("officialUserName", "课程助手");
        MessageDetailActivity detail = open(intent);
        RecyclerView list = detail.findViewById(R.id.rl_message);
        // Proceeds only once row 1 shows its own picture; recycleAndBack then scrolls to row 3 and
        // back, reusing view holders, and row 1 must still show its own picture.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null
                && tall(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_message)));
        // the later picture's row is below the screen: a scroll recycles the row to it and back
        View shown = recycleAndBack(list, 1, 3);
        assertTrue(tall(shown.findViewById(R.id.iv_message)));
    }

    @Test
    public void myPostImageRowRecycledWhileLoadingKeepsItsOwnPicture() throws Exception {
        signIn();
        picture("/img/c30-1.png", 100, 200);
        picture("/img/c38-1.png", 200, 100);
        // Post 3 gets one picture of its own; eight copies, each with its own picture, fill the
        // list to ten rows so the last one lies below the screen.
        List<Map<String, Object>> own = new ArrayList<>();
        own.add(new LinkedHashMap<>(Map.of("imageAddress", "{server}/img/c30-1.png")));
        server.find("circlePosts", "tId", "3").put("images", own);
        // eight older single-picture posts: the last one is below the screen
        for (int i = 0; i < 8; i++) {
            Map<String, Object> post = new LinkedHashMap<>(server.find("circlePosts", "tId", "3"));
            post.put("tId", String.valueOf(31 + i));
            post.put("circleTopicId", String.valueOf(31 + i));
            // For i from 0 to 7 the day digit runs from 8 down to 1, each copy one day older than
            // the one before; a ninth copy would give day 0.
            post.put("createTime", "2026-11-0" + (8 - i) + " 10:00:00");
            List<Map<String, Object>> images = new ArrayList<>();
            images.add(new LinkedHashMap<>(Map.of("imageAddress", "{server}/img/c" + (31 + i) + "-1.png")));
            post.put("images", images);
            server.table("circlePosts").add(post);
        }
        MyPostActivity mine = open(new Intent(RuntimeEnvironment.getApplication(), MyPostActivity.class));
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(1) != null
                && tall(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_one_imageview)));
        // Scrolls to the last row and back; row 1 must still show its own tall picture, not the
        // one loaded for the recycled holder.
        View shown = recycleAndBack(list, 1, 9);
        assertTrue(tall(shown.findViewById(R.id.iv_one_imageview)));
    }
}

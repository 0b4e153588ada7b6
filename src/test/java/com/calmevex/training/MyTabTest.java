/*
 * Tests the my tab inside the main screen, and the screens its rows open for profile editing,
 * settings, account deletion, customer service, share and achievements, in Robolectric against an
 * HTTP server in the same process whose user row the tests change and read back. openMyTab signs
 * in, shows the tab and waits for the profile before anything is tapped. tap clicks a view of the
 * tab, idles the main looper and returns the class of the next started activity, or null. Server
 * changes appear on the tab only after a RefreshMyEvent or RefreshHistoryEvent is posted on the
 * process-wide RxBus, and every screen built through screen is destroyed after the test.
 */
package com.calmevex.training;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.my.View.ChangeNameView;
import com.calmevex.training.module.my.View.LoginErrorView;
import com.calmevex.training.module.my.activity.AchievenmentActivity;
import com.calmevex.training.module.my.activity.AppIntroduceActivity;
import com.calmevex.training.module.my.activity.BuyVipPreferentialActivity;
import com.calmevex.training.module.my.activity.BuyedVideoActivity;
import com.calmevex.training.module.my.activity.CollectVideoActivity;
import com.calmevex.training.module.my.activity.EditProfileActivity;
import com.calmevex.training.module.my.activity.FeedbackContentActivity;
import com.calmevex.training.module.my.activity.HistoryVideoActivity;
import com.calmevex.training.module.my.activity.LoginActivity;
import com.calmevex.training.module.my.activity.MyMemberActivity;
import com.calmevex.training.module.my.activity.NewAddAddressActivity;
import com.calmevex.training.module.my.activity.SettingActivity;
import com.calmevex.training.module.my.activity.ShareActivity;
import com.calmevex.training.module.my.activity.ShopInformationActivity;
import com.calmevex.training.module.my.activity.UnRegisterActivity;
import com.calmevex.training.module.my.activity.UnbundActivity;
import com.calmevex.training.module.my.event.RefreshHistoryEvent;
import com.calmevex.training.module.my.event.RefreshMyEvent;
import com.calmevex.training.module.my.fragment.MyFragment;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.github.baseclass.rx.RxBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The my tab inside the main screen and the screens of its profile, settings, account, customer
 * service and share rows, against the stand-in server.
 */
public class MyTabTest extends AppTestBase {
    /**
     * Controllers built through screen, for closeScreens to destroy after each test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Builds the screen as the system would; it is closed after the test, so that its bus
     *  subscriptions (RxBus is one for the process) do not reach later tests. */
    private <T extends Activity> T screen(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Builds the activity that the intent names, loading its class by name. The unchecked cast
     * takes its type from the caller's assignment, so a mismatch shows up as a ClassCastException
     * there.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T screen(Intent intent) throws ClassNotFoundException {
        return screen((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            // Ends each screen's life cycle so that its bus subscriptions end with it.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Main screen built by openMyTab, or by the shop test's own sequence; it is also the context
     * for the login error dialog.
     */
    private MainActivity main;
    private View my;

    /** Signs in, opens the main screen and its my tab, and waits for the profile. */
    private void openMyTab() {
        signIn();
        main = screen(MainActivity.class, null);
        main.findViewById(R.id.rb_my).performClick();
        // Lets the fragment transaction from the tab tap commit before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            my = tab instanceof MyFragment ? tab.getView() : my;
        }
        waitFor(() -> "张学员".equals(text(R.id.tv_my_center_name)));
    }

    /**
     * Reads from the my tab's view, so openMyTab, or the same steps, must have run first.
     */
    private String text(int id) {
        return ((TextView) my.findViewById(id)).getText().toString();
    }

    /** Taps the dialog's confirm button; the dialog hands the tap on through the main looper. */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles before reading nextStarted so that a start posted to the main looper is seen. Returns
     * null when the tap started nothing.
     */
    private String tap(int id) {
        my.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Server row of user 1; it is null once the account has been deleted.
     */
    private Map<String, Object> user() {
        return server.find("users", "id", "1");
    }

    @Test
    public void myTabShowsTheProfileOpensEachRowAndReloadsOnEvents() throws Exception {
        openMyTab();
        assertEquals("示例培训公司", text(R.id.tv_my_center_company));
        // The study time line can lag behind the name, hence the wait before checking it.
        waitFor(() -> text(R.id.tv_my_center_company2).equals("学习时长：36.5小时"));
        assertEquals("1", text(R.id.tv_attention));
        assertEquals("3", text(R.id.tv_collect));
        RecyclerView strip = my.findViewById(R.id.rv_history);
        waitFor(() -> strip.getAdapter().getItemCount() == 4 && strip.getChildCount() > 0);
        strip.getChildAt(0).performClick();
        assertEquals(VideoPlayActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Each pair is a view id of the tab and the activity it must start; both the achievements
        // row and the study time line open AchievenmentActivity.
        Object[][] rows = {{R.id.ly_buyed_courses, BuyedVideoActivity.class}, {R.id.ll_collect, CollectVideoActivity.class},
                {R.id.ll_share, ShareActivity.class}, {R.id.ly_suggest, FeedbackContentActivity.class},
                {R.id.ly_setting, SettingActivity.class}, {R.id.ll_address, NewAddAddressActivity.class},
                {R.id.ll_achievenment, AchievenmentActivity.class}, {R.id.tv_my_center_company2, AchievenmentActivity.class},
                {R.id.ll_buy, MyMemberActivity.class}, {R.id.ly_shop_information, ShopInformationActivity.class},
                {R.id.tv_history_more, HistoryVideoActivity.class}};
        for (Object[] row : rows) {
            assertEquals(((Class<?>) row[1]).getName(), tap((Integer) row[0]));
        }
        // The profile header opens the editor, handing it the current name as the name extra.
        my.findViewById(R.id.ll_my_top).performClick();
        Intent edit = nextStarted();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("张学员", edit.getStringExtra("name"));

        // Server edits reach the tab only through the events: RefreshMyEvent reloads the profile,
        // and RefreshHistoryEvent reloads the strip, which drops from four items to three after
        // one history row is removed.
        user().put("loginName", "新学员");
        RxBus.getInstance().post(new RefreshMyEvent());
        waitFor(() -> "新学员".equals(text(R.id.tv_my_center_name)));
        server.table("histories").remove(0);
        RxBus.getInstance().post(new RefreshHistoryEvent());
        waitFor(() -> strip.getAdapter().getItemCount() == 3);
    }

    @Test
    public void shopRowOpensNothingUntilTheProfileHasLoaded() {
        signIn();
        // the stand-in answers nothing while its lock is held: the profile has not come yet
        synchronized (server) {
            main = screen(MainActivity.class, null);
            main.findViewById(R.id.rb_my).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                my = tab instanceof MyFragment ? tab.getView() : my;
            }
            // While the profile has not arrived, the shop row starts nothing and tap returns null.
            // After the lock is released and the name shows, the same tap opens the shop screen.
            assertNull(tap(R.id.ly_shop_information));
        }
        waitFor(() -> "张学员".equals(text(R.id.tv_my_center_name)));
        assertEquals(ShopInformationActivity.class.getName(), tap(R.id.ly_shop_information));
    }

    @Test
    public void levelDecidesBadgeVipIconAndTheBuyScreen() {
        // A banner with pushType 6 is given to the user, and its slide must open the same buy
        // screen as the buy row.
        Map<String, Object> banner = new HashMap<>();
        banner.put("iconUrl", "http://127.0.0.1:18931/img/b.png");
        banner.put("pushType", 6);
        openMyTab();
        user().put("outerUserImgVos", Collections.singletonList(banner));
        // Levels 0 and 10 get the open-membership label, a hidden VIP icon and
        // BuyVipPreferentialActivity. Levels 20, 30 and 90 get the member label, the icon and
        // MyMemberActivity, from both the buy row and the banner slide.
        for (int level : new int[]{0, 10, 20, 30, 90}) {
            user().put("outerLevel", level);
            RxBus.getInstance().post(new RefreshMyEvent());
            boolean vip = level >= 20;
            ViewGroup slides = (ViewGroup) ((ViewGroup) my.findViewById(R.id.banner)).getChildAt(0);
            // The wait also needs a slide to be laid out, since the first one is tapped below.
            waitFor(() -> text(R.id.tv_open_vip).equals(vip ? "我的会员" : "开通会员") && slides.getChildCount() > 0);
            assertEquals(vip ? View.VISIBLE : View.GONE, my.findViewById(R.id.iv_vip).getVisibility());
            String buy = (vip ? MyMemberActivity.class : BuyVipPreferentialActivity.class).getName();
            assertEquals(buy, tap(R.id.ll_buy));
            slides.getChildAt(0).performClick();
            assertEquals(buy, nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void editProfileChecksTheNameAndUploadsTheAvatar() throws Exception {
        openMyTab();
        my.findViewById(R.id.ll_my_top).performClick();
        // Builds the editor from the intent that the header tap started.
        EditProfileActivity edit = screen(nextStarted());
        edit.findViewById(R.id.ll_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The name row opens a ChangeNameView dialog, which refuses a name with an emoji and shows
        // the allowed-characters message inside the dialog.
        assertTrue(dialog instanceof ChangeNameView);
        ((EditText) dialog.findViewById(R.id.et_name_content)).setText("学员\uD83D\uDE00");
        dialog.findViewById(R.id.tv_change).performClick();
        assertEquals("仅支持中英文，数字，下划线", ((TextView) dialog.findViewById(R.id.tv_error)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_name_content)).setText("学员_2");
        dialog.findViewById(R.id.tv_change).performClick();
        TextView name = edit.findViewById(R.id.tv_name);
        // The accepted name must reach the editor, the my tab and the loginName on the server.
        waitFor(() -> "学员_2".equals(name.getText().toString()) && "学员_2".equals(text(R.id.tv_my_center_name)));
        assertEquals("学员_2", user().get("loginName"));

        // The photo row starts an ACTION_GET_CONTENT pick. The test registers three bytes under
        // the picked uri and returns that uri as the result, so the editor uploads them: portray
        // then points at an upload- image on the server, and the images table records size 3.
        edit.findViewById(R.id.ll_photo).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> String.valueOf(user().get("portray")).startsWith("http://127.0.0.1:18931/img/upload-"));
        assertEquals(3, ((Number) server.table("images").get(0).get("size")).intValue());
    }

    @Test
    public void settingsOpenTheNotesAndSignOutForgetsTheUser() throws Exception {
        signIn();
        SettingActivity setting = screen(SettingActivity.class, null);
        setting.findViewById(R.id.ll_introduce).performClick();
        AppIntroduceActivity notes = screen(nextStarted());
        // The agreement and privacy rows both open WebActivity, told apart only by the title
        // extra.
        notes.findViewById(R.id.ll_xieyi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        notes.findViewById(R.id.ll_yinsi).performClick();
        assertEquals("隐私政策", nextStarted().getStringExtra("title"));

        // Signing out removes user_id from the SPUtils preferences and starts the login screen.
        setting.findViewById(R.id.tv_logout).performClick();
        waitFor(() -> SPUtils.getInstance().getString("user_id", null) == null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void accountDeletionMakesTheServerForgetTheUser() throws Exception {
        signIn();
        UnRegisterActivity unRegister = screen(UnRegisterActivity.class, null);
        // The delete button first asks for confirmation. After confirming, user_id is gone from
        // the preferences, the server has no row for user 1, and the login screen starts.
        unRegister.findViewById(R.id.un_register).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        waitFor(() -> SPUtils.getInstance().getString("user_id", null) == null);
        assertNull(user());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void customerServiceShowsTheServerNumberAndCallsWhenGranted() throws Exception {
        openMyTab();
        // The service number reaches SPUtils only after the tab has loaded from the server, so the
        // test waits for it before tapping.
        waitFor(() -> "4000000000".equals(SPUtils.getInstance().getString("servicePhone")));
        // With CALL_PHONE granted, the dialog shows the number, and confirming it starts
        // ACTION_CALL to tel: followed by the number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        my.findViewById(R.id.ly_service).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("4000000000", shadowOf(dialog).getMessage().toString());
        confirm(dialog);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        // The login error dialog's service link opens the same number dialog.
        new LoginErrorView(main, R.style.dialog).showDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_service).performClick();
        assertEquals("4000000000", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // the unbind page asks the system first and calls once the answer grants it
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        screen(SettingActivity.class, null).findViewById(R.id.ll_unbund).performClick();
        UnbundActivity unbund = screen(nextStarted());
        assertEquals("4000000000", ((TextView) unbund.findViewById(R.id.tv_phone)).getText().toString());
        unbund.findViewById(R.id.tv_phone).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        // With the permission denied, confirming only asks for it: the permission request is the
        // one intent started, and no call follows it. After the grant, feeding the result with
        // request code 1 starts the call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(unbund).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        unbund.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:4000000000", nextStarted().getDataString());
    }

    @Test
    public void shareReportsTheOutcomeAndAchievementsShowTheFigures() {
        signIn();
        ShareActivity share = screen(ShareActivity.class, null);
        // Each share button must end in the failure toast, two toasts in all, so each tap shows
        // its own.
        share.findViewById(R.id.ll_wechat).performClick();
        waitFor(() -> "分享失败".equals(latestToast()));
        share.findViewById(R.id.ll_qq).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2 && "分享失败".equals(latestToast()));

        // The achievements screen loads from the server and shows days, hours, series and videos,
        // each with its unit suffix.
        AchievenmentActivity achievement = screen(AchievenmentActivity.class, null);
        TextView days = achievement.findViewById(R.id.tv_days);
        waitFor(() -> "120天".equals(days.getText().toString()));
        assertEquals("36.5小时", ((TextView) achievement.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("8个", ((TextView) achievement.findViewById(R.id.tv_series)).getText().toString());
        assertEquals("57个", ((TextView) achievement.findViewById(R.id.tv_videos)).getText().toString());
    }
}

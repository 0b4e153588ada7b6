/*
 * Drives the membership purchase and company verification flows of the my tab under Robolectric,
 * editing the users, orders and companies tables and reading them back to check what the app sent.
 * openMyTab signs in and opens the tab, click runs the main looper after each tap, and pay opens
 * the payment sheet and submits one method. RxBus subscriptions made inside a test collect
 * CloseBuyVipActivityEvent and RefreshHomeEvent posts so they can be counted.
 * PayTask.setNextResult sets the result that the next payment returns to the app.
 */
package com.calmevex.training;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.module.home.event.RefreshHomeEvent;
import com.calmevex.training.module.my.activity.AuditActivity;
import com.calmevex.training.module.my.activity.AuditFailtureActivity;
import com.calmevex.training.module.my.activity.BuyVipActivity;
import com.calmevex.training.module.my.activity.BuyVipPreferentialActivity;
import com.calmevex.training.module.my.activity.MyMemberActivity;
import com.calmevex.training.module.my.activity.ShopInformationActivity;
import com.calmevex.training.module.my.activity.SubmitInformationNowActivity;
import com.calmevex.training.module.my.event.CloseBuyVipActivityEvent;
import com.calmevex.training.view.DialogQuickView;
import com.github.baseclass.rx.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying membership (unpaid, cancelled, WeChat missing, paid), the member page and the company
 * verification states, against the stand-in server.
 */
public class MemberTest extends AppTestBase {

    @Test
    public void buyVipChangesTheLevelOnlyWhenPaid() throws Exception {
        Map<String, Object> user = server.find("users", "id", "1");
        // Level 0 makes the my tab offer the purchase rather than the member page.
        user.put("outerLevel", 0);
        ActivityController<MainActivity> main = openMyTab();
        waitFor(() -> "开通会员".equals(text(main.get(), R.id.tv_open_vip)));
        List<Object> closed = new ArrayList<>();
        // Collects every CloseBuyVipActivityEvent posted from here on; the list must stay empty
        // until a payment succeeds.
        RxBus.getInstance().toObservable(CloseBuyVipActivityEvent.class).subscribe(closed::add);
        click(main.get().findViewById(R.id.ll_buy));
        BuyVipPreferentialActivity buy = open(nextStarted());

        // The first payment runs before any result is set and must end with the cancelled toast.
        pay(buy, R.id.ll_zhifubao);
        waitFor(() -> "支付取消".equals(latestToast()));
        PayTask.setNextResult("4000");
        pay(buy, R.id.ll_zhifubao);
        waitFor(() -> "支付失败".equals(latestToast()));
        pay(buy, R.id.ll_wechat);
        waitFor(() -> "请您先安装微信客户端！".equals(latestToast()));
        // Each of the three attempts creates an order on the server, yet none of them changes the
        // level or closes the purchase screens.
        assertEquals(3, server.table("orders").size());
        assertEquals("0", text(user.get("outerLevel")));
        assertTrue(closed.isEmpty());

        // With this result the app shows its success toast: the fourth order, at index 3, is
        // marked paid, the level becomes 20, the close event fires once and the member page opens.
        PayTask.setNextResult("9000");
        pay(buy, R.id.ll_zhifubao);
        waitFor(() -> "支付成功".equals(latestToast()));
        assertTrue(buy.isFinishing());
        assertEquals(1, closed.size());
        assertEquals("20", text(user.get("outerLevel")));
        assertEquals("paid", server.table("orders").get(3).get("state"));
        MyMemberActivity member = open(nextStarted());
        waitFor(() -> text(member, R.id.tv_member_no).equals("会员号：VIP0001"));
        member.findViewById(R.id.tv_open_vip).performClick();
        assertEquals(BuyVipActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Pausing and resuming the main screen makes the my tab load the profile again, so its
        // button shows the member label.
        main.pause().resume();
        waitFor(() -> "我的会员".equals(text(main.get(), R.id.tv_open_vip)));
    }

    @Test
    public void memberPageShowsNumberAndExpiry() throws Exception {
        signIn();
        MyMemberActivity member = open(new Intent(RuntimeEnvironment.getApplication(), MyMemberActivity.class));
        waitFor(() -> text(member, R.id.tv_member_time).equals("到期时间：2027-12-31"));
        assertEquals("会员号：VIP0001", text(member, R.id.tv_member_no));
    }

    @Test
    public void companyVerificationByState() throws Exception {
        Map<String, Object> user = server.find("users", "id", "1");
        // The user starts with relatedCompany 0 and no companyId, so the shop entry opens the
        // blank submission form.
        user.put("relatedCompany", 0);
        user.put("companyId", null);
        ActivityController<MainActivity> main = openMyTab();
        click(main.get().findViewById(R.id.ly_shop_information));
        SubmitInformationNowActivity form = open(nextStarted());
        ((EditText) form.findViewById(R.id.et_company_name)).setText("新企业");
        ((EditText) form.findViewById(R.id.et_contact)).setText("钱七");
        ((EditText) form.findViewById(R.id.et_company_phone)).setText("13600000007");
        ((EditText) form.findViewById(R.id.et_license_number)).setText("91330000000000007X");
        // Committing without a license photo must be refused with a toast.
        click(form.findViewById(R.id.tv_commit));
        assertEquals("请上传营业执照照片", latestToast());
        form.findViewById(R.id.iv_license).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A small temp file returned as the GET_CONTENT result serves as the picked photo; the
        // form uploads it, adding one row to images.
        File photo = File.createTempFile("license", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> server.table("images").size() == 1);
        settle();
        List<Object> homeRefresh = new ArrayList<>();
        // Counts RefreshHomeEvent posts from here on; two are expected by the end of the speed-up
        // step.
        RxBus.getInstance().toObservable(RefreshHomeEvent.class).subscribe(homeRefresh::add);
        click(form.findViewById(R.id.tv_commit));
        waitFor(form::isFinishing);
        // Submitting sets relatedCompany to 2 and creates a company whose licenseImage holds the
        // uploaded file's address.
        assertEquals("2", text(user.get("relatedCompany")));
        Map<String, Object> company = server.find("companies", "id", user.get("companyId"));
        assertEquals("新企业", company.get("companyName"));
        assertTrue(((String) company.get("licenseImage")).contains("upload-"));

        // pending, also as the my tab has it now: speed up once
        assertEquals(AuditActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The my tab's entry is tapped only after the releted_company preference holds 2, so it
        // opens the audit screen.
        waitFor(() -> "2".equals(SPUtils.getInstance().getString("releted_company")));
        click(main.get().findViewById(R.id.ly_shop_information));
        AuditActivity audit = open(nextStarted());
        assertEquals(user.get("companyId"), audit.getIntent().getStringExtra("companyId"));
        click(audit.findViewById(R.id.iv_quick_audit));
        // The quick-audit tap opens a DialogQuickView, changes the label, hides the button and
        // moves relatedCompany to 3 on the server.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogQuickView);
        assertEquals("审核加速中", text(audit, R.id.tv_audit));
        assertEquals(View.GONE, audit.findViewById(R.id.iv_quick_audit).getVisibility());
        assertEquals("3", text(user.get("relatedCompany")));
        assertEquals(2, homeRefresh.size());

        // rejected: resubmitting updates the same company
        user.put("relatedCompany", 4);
        // Opened directly; its resubmit button passes fromAuditFailture 1, so the form loads the
        // existing company instead of starting blank.
        AuditFailtureActivity failed = open(new Intent(RuntimeEnvironment.getApplication(), AuditFailtureActivity.class));
        click(failed.findViewById(R.id.tv_register_commit));
        Intent again = nextStarted();
        assertEquals(1, again.getIntExtra("fromAuditFailture", 0));
        SubmitInformationNowActivity update = open(again);
        // The form fills from the server, so the wait keeps the test from editing a field that is
        // still loading.
        waitFor(() -> "新企业".equals(((EditText) update.findViewById(R.id.et_company_name)).getText().toString()));
        ((EditText) update.findViewById(R.id.et_company_name)).setText("新企业（更正）");
        click(update.findViewById(R.id.tv_commit));
        waitFor(update::isFinishing);
        assertEquals("新企业（更正）", company.get("companyName"));
        assertEquals("2", text(user.get("relatedCompany")));
        // Still two companies: the resubmission updated the existing record instead of adding
        // another.
        assertEquals(2, server.table("companies").size());

        // verified: the company's information
        user.put("relatedCompany", 5);
        ShopInformationActivity shop = open(new Intent(RuntimeEnvironment.getApplication(), ShopInformationActivity.class));
        waitFor(() -> "新企业（更正）".equals(text(shop, R.id.tv_company_name)));
    }

    /** Signs in, opens the main screen on its my tab and waits for the profile. */
    private ActivityController<MainActivity> openMyTab() {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_my).performClick();
        waitFor(() -> "张学员".equals(text(main.get(), R.id.tv_my_center_name)));
        return main;
    }

    /** A tap, then the main looper runs, so ButterKnife lets the next tap through. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the payment sheet from iv_buy, picks the method by view id and commits; the sheet must
     * close on commit whatever the payment outcome.
     */
    private void pay(Activity buy, int method) {
        click(buy.findViewById(R.id.iv_buy));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(method).performClick();
        sheet.findViewById(R.id.tv_pay_commit).performClick();
        assertFalse(sheet.isShowing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Object value) {
        return com.calmevex.server.StandInServer.text(value);
    }
}

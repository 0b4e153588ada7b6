/*
 * Robolectric tests that drive the address screens and the trial application screens through real
 * taps, checking both the UI and the rows in AppTestBase's server tables. Each test signs in
 * first. Screens are opened with open from the intent nextStarted returns, and asynchronous loads
 * are awaited with waitFor. The tests expect the server to hold two addresses to begin with. The
 * tall screen qualifier goes with row, which lays out the list at 400x1600 so the rows it asks for
 * have view holders.
 */
package com.calmevex.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calmevex.training.module.home.bean.AddressListBean;
import com.calmevex.training.module.my.activity.AddAddressActivity;
import com.calmevex.training.module.my.activity.NewAddAddressActivity;
import com.calmevex.training.module.socialCircle.activity.ApplyDetailsActivity;
import com.calmevex.training.module.socialCircle.activity.ApplyImgActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery addresses (list, add, edit, delete, choose) and the trial application from the video
 * page's apply button, against the stand-in server.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class AddressTrialTest extends AppTestBase {

    @Test
    public void addressListAddEditDelete() throws Exception {
        signIn();
        // as the my tab's address row opens it
        NewAddAddressActivity list = open(new Intent(RuntimeEnvironment.getApplication(), NewAddAddressActivity.class));
        BaseQuickAdapter<AddressListBean, ?> adapter = adapter(list);
        // Both seeded addresses load. Only the one at index 1 shows the default mark.
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.default_ic).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.default_ic).getVisibility());

        click(list.findViewById(R.id.app_right_tv));
        AddAddressActivity add = open(nextStarted());
        fill(add, "李四", "13900000003", "广东省", "广州市", "天河区", "体育西路3号");
        click(add.findViewById(R.id.ll_address_tag));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Picks the third entry of the tag dialog; the assertions below expect the saved tag to be
        // "学校".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ((SwitchButton) add.findViewById(R.id.sb_address_default)).setChecked(true);
        // Lets main-looper tasks due within the next second run before the save tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(add.findViewById(R.id.app_right_tv));
        // Saving closes the form and the list reloads with the new address at index 2.
        waitFor(() -> adapter.getData().size() == 3);
        assertTrue(add.isFinishing());
        AddressListBean added = adapter.getData().get(2);
        assertEquals("学校", added.getTag());
        // The list shows the phone with its middle four digits masked.
        assertEquals("139****0003", added.getDesensitizedPhone());
        assertEquals("2", added.getIsDefault());
        // Records the isDefault values that come back for the new address and for the one that had
        // the mark before.
        assertEquals("1", adapter.getData().get(1).getIsDefault());

        row(list, 0).findViewById(R.id.edit).performClick();
        // Edit opens the same form, already filled with the first address.
        AddAddressActivity edit = open(nextStarted());
        assertEquals("学院路1号", ((TextView) edit.findViewById(R.id.et_editaddress_detail)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_editaddress_detail)).setText("学院路9号");
        click(edit.findViewById(R.id.app_right_tv));
        // The list reloads with the changed detail after the form saves.
        waitFor(() -> "学院路9号".equals(adapter.getData().get(0).getAddressDetail()));

        row(list, 1).findViewById(R.id.edit).performClick();
        // Deleting from the second row's edit screen removes it both from the list and from the
        // server table.
        click(open(nextStarted()).findViewById(R.id.ll_delete_address));
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals(2, server.table("addresses").size());

        // the server refuses a malformed phone; nothing is stored
        click(list.findViewById(R.id.app_right_tv));
        AddAddressActivity bad = open(nextStarted());
        fill(bad, "王五", "12345", "北京市", "北京市", "朝阳区", "建国路5号");
        click(bad.findViewById(R.id.app_right_tv));
        // The refusal arrives as a toast carrying the server's message, and the table keeps its
        // two rows.
        waitFor(() -> "手机号格式不正确".equals(latestToast()));
        assertEquals(2, server.table("addresses").size());
    }

    @Test
    public void choosingAnAddressReturnsIt() throws Exception {
        signIn();
        ApplyDetailsActivity details = open(details());
        // The details screen starts with the address "世纪大道2号".
        waitFor(() -> "世纪大道2号".equals(text(details, R.id.details)));
        click(details.findViewById(R.id.address_rl));
        Intent choose = nextStarted();
        // The address row opens the list in choosing mode, flagged by the isChose extra.
        assertTrue(choose.getBooleanExtra("isChose", false));
        NewAddAddressActivity list = open(choose);
        waitFor(() -> adapter(list).getData().size() == 2);
        row(list, 0).performClick();
        assertTrue(list.isFinishing());
        // In choosing mode, tapping a row finishes the list with the address as JSON in the "bean"
        // extra.
        AddressListBean chosen = JSON.parseObject(shadowOf(list).getResultIntent().getStringExtra("bean"), AddressListBean.class);
        assertEquals("张学员", chosen.getConsignee());
        // Robolectric does not deliver activity results by itself, so the list's result is handed
        // to the details screen by hand.
        shadowOf(details).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("学院路1号", text(details, R.id.details));
        assertEquals("138****0001", text(details, R.id.phone));
    }

    @Test
    public void trialApplicationFromTheVideoPage() throws Exception {
        signIn();
        Intent fromVideo = new Intent(RuntimeEnvironment.getApplication(), ApplyImgActivity.class).putExtra("id", "1");
        // A controller is built directly here, unlike open, so the screen can be paused and
        // resumed later.
        ActivityController<ApplyImgActivity> imgs = Robolectric.buildActivity(ApplyImgActivity.class, fromVideo).setup();
        RecyclerView recycler = imgs.get().findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 2);
        TextView time = imgs.get().findViewById(R.id.time);
        // The time text is filled asynchronously once the activity loads.
        waitFor(() -> time.getText().length() > 0);

        click(imgs.get().findViewById(R.id.apply));
        ApplyDetailsActivity details = open(nextStarted());
        waitFor(() -> "世纪大道2号".equals(text(details, R.id.details)));
        assertEquals("138****0002", text(details, R.id.phone));
        click(details.findViewById(R.id.submit));
        // Submitting stores exactly one application row, carrying the address's province and the
        // activity id from the intent.
        waitFor(() -> server.table("trialApplications").size() == 1);
        Map<String, Object> stored = server.table("trialApplications").get(0);
        assertEquals("上海市", stored.get("province"));
        assertEquals("1", stored.get("activityId"));

        // the dialog's button closes the details and, once it shows again, the images screen
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The confirmation appears in a PopupWindow; its submit button is tapped through the
        // popup's content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.submit).performClick();
        assertTrue(details.isFinishing());
        // The images screen is expected to finish itself when it resumes after a successful
        // application.
        imgs.pause().resume();
        assertTrue(imgs.get().isFinishing());

        // a second application to the same activity is refused
        ApplyDetailsActivity again = open(details());
        waitFor(() -> "世纪大道2号".equals(text(again, R.id.details)));
        // A second submit for activity "1" is refused by the server with a toast, and no row is
        // added.
        click(again.findViewById(R.id.submit));
        waitFor(() -> "您已申请过该活动".equals(latestToast()));
        assertEquals(1, server.table("trialApplications").size());
    }

    @Test
    public void applicationAddressFallsBackFromDefaultToFirstToNone() throws Exception {
        signIn();
        // With address 2's isDefault set to "1", the details screen is expected to show the first
        // address, "学院路1号".
        server.find("addresses", "id", "2").put("isDefault", "1");
        ApplyDetailsActivity first = open(details());
        waitFor(() -> "学院路1号".equals(text(first, R.id.details)));

        List<Map<String, Object>> rows = server.table("addresses");
        // After the rows are cleared, the next details screen is expected to find no address.
        rows.clear();
        ApplyDetailsActivity none = open(details());
        waitFor(() -> none.findViewById(R.id.no_address).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.address_rl).getVisibility());
        click(none.findViewById(R.id.submit));
        // Submitting without an address is stopped with a toast straight away.
        assertEquals("地址不能为空", latestToast());

        // adding one from there fills the application
        click(none.findViewById(R.id.no_address));
        Intent addIntent = nextStarted();
        AddAddressActivity add = open(addIntent);
        fill(add, "赵六", "13700000006", "浙江省", "杭州市", "西湖区", "文三路6号");
        click(add.findViewById(R.id.app_right_tv));
        waitFor(add::isFinishing);
        // The form's result is handed back by hand; the details screen then shows the new address
        // and its row.
        shadowOf(none).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("文三路6号", text(none, R.id.details));
        assertEquals(View.VISIBLE, none.findViewById(R.id.address_rl).getVisibility());
    }

    /** The intent the images screen sends once its activity is loaded. */
    private Intent details() throws Exception {
        // Opens the images screen for activity "1", waits for its two images and taps apply. The
        // started details intent is returned unopened, so the caller decides when to open it.
        Intent fromVideo = new Intent(RuntimeEnvironment.getApplication(), ApplyImgActivity.class).putExtra("id", "1");
        ApplyImgActivity imgs = open(fromVideo);
        waitFor(() -> ((RecyclerView) imgs.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
        click(imgs.findViewById(R.id.apply));
        return nextStarted();
    }

    private static void fill(AddAddressActivity add, String name, String phone, String province, String city,
                             String county, String detail) {
        ((EditText) add.findViewById(R.id.et_editaddress_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_editaddress_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_editaddress_detail)).setText(detail);
        click(add.findViewById(R.id.tv_editaddress_area));
        AlertDialog area = ShadowAlertDialog.getLatestAlertDialog();
        // The area dialog's view is a LinearLayout whose first three children are the province,
        // city and county EditTexts, in that order.
        LinearLayout fields = (LinearLayout) shadowOf(area).getView();
        String[] parts = {province, city, county};
        for (int i = 0; i < 3; i++) {
            ((EditText) fields.getChildAt(i)).setText(parts[i]);
        }
        // Confirming the dialog writes the chosen area back into the form.
        click(area.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<AddressListBean, ?> adapter(Activity list) {
        // Unchecked cast; the list's RecyclerView is assumed to use a BaseQuickAdapter of
        // AddressListBean.
        return (BaseQuickAdapter<AddressListBean, ?>) ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter();
    }

    private View row(Activity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.rv_list);
        // Measuring and laying out at 400x1600 makes view holders for the visible rows. A position
        // without a laid-out row yields null, and itemView then throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 400, 1600);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, then the main looper runs, so ButterKnife lets the next tap through. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Reads the current text of the TextView with the given id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

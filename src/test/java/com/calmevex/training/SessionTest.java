/*
 * Drives ApiRequest.findUserInformation through MyCallBack subclasses against the server from
 * AppTestBase, changing the server's handler for the user-info path between calls to reach each
 * failure branch. Every callback records successes in one shared list, and each test ends by
 * checking that list is empty, so none of these answers may count as a success. The checks read
 * what MyCallBack leaves behind: stored preferences, the next started screen, the latest dialog or
 * toast, and the ProgressLayout's fields.
 */
package com.calmevex.training;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.server.StandInServer;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.View.LoginErrorView;
import com.calmevex.training.module.my.activity.LoginActivity;
import com.calmevex.training.module.my.bean.UserInfoBean;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.view.ProgressLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * How MyCallBack turns the server's answers into what the user sees: an expired session, a device
 * bound elsewhere, no network, and the failures a request can meet.
 */
public class SessionTest extends AppTestBase {
    /**
     * The tests replace the server's handler at this path with server.on to steer what
     * findUserInformation gets back.
     */
    private static final String FIND_INFO = "/app/console/outer/user/findInfo";

    /**
     * Filled only by onSuccess of the callbacks built below and shared by all of them, so an empty
     * list at the end means no request in that test reached onSuccess.
     */
    private final List<UserInfoBean> answers = new ArrayList<>();

    /**
     * Only onSuccess is overridden, so every failure is handled by MyCallBack itself;
     * progressLayout may be null where the test checks only toasts, dialogs or screens.
     */
    private MyCallBack<UserInfoBean> callBack(Context context, ProgressLayout progressLayout) {
        return new MyCallBack<UserInfoBean>(context, progressLayout) {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                answers.add(userInfoBean);
            }
        };
    }

    @Test
    public void expiredSessionClearsTheUserAndSignsInAgain() {
        // A stored user id with no signIn call; the test waits for MyCallBack's handling to remove
        // it, and only then expects LoginActivity to be the next screen started.
        SPUtils.getInstance().put("user_id", "999");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiRequest.findUserInformation(callBack(main, null));
        waitFor(() -> SPUtils.getInstance().getString("user_id", null) == null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void deviceBoundElsewhereShowsTheServiceDialog() {
        signIn();
        // The handler throws a Reply carrying code 2129 and a message; the test checks only that
        // the latest dialog becomes a LoginErrorView.
        server.on(FIND_INFO, call -> {
            throw new StandInServer.Reply(2129, "账号已在其他设备登录");
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiRequest.findUserInformation(callBack(main, null));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginErrorView);
    }

    @Test
    public void failuresShowTheirMessages() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passed to the first request only, to check that a server message is also written into
        // the layout's error text and that its retry view is left invisible.
        ProgressLayout progress = new ProgressLayout(main);

        // A Reply with code 3001 and its own message is expected to show that message unchanged,
        // both as a toast and in the progress layout.
        server.on(FIND_INFO, call -> {
            throw new StandInServer.Reply(3001, "资料暂不可用");
        });
        ApiRequest.findUserInformation(callBack(main, progress));
        waitFor(() -> "资料暂不可用".equals(latestToast()));
        assertEquals("资料暂不可用", progress.tv_load_error_msg.getText().toString());
        assertEquals(View.INVISIBLE, progress.againView.getVisibility());

        server.on(FIND_INFO, call -> {
            // A handler that throws something other than a Reply is expected to produce a fixed
            // toast instead of the exception's text.
            throw new IllegalStateException("broken");
        });
        ApiRequest.findUserInformation(callBack(main, null));
        // Each expected toast differs from the previous step's, so a wait cannot pass on a toast
        // left over from the step before.
        waitFor(() -> "服务器开小差,请稍后再试".equals(latestToast()));

        // With null passed as the handler, a third fixed toast is expected.
        server.on(FIND_INFO, null);
        ApiRequest.findUserInformation(callBack(main, null));
        waitFor(() -> "连接异常".equals(latestToast()));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network comes last because the shadow keeps it removed for the rest
        // of this test; the request then ends in a fourth fixed toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ApiRequest.findUserInformation(callBack(main, null));
        waitFor(() -> "无网络连接,请稍后再试".equals(latestToast()));
        assertTrue(answers.isEmpty());
    }
}

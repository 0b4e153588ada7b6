/*
 * Two tests take the app through its first screens. One follows AdActivity2 to AdActivity and
 * then, with no user signed in, through the skip control to LoginActivity. The other signs in on
 * LoginActivity with the code the server issued. Each step reads the intent the current screen
 * launched through nextStarted and, where the flow goes on, opens it with open.
 */
package com.calmevex.training;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.module.home.activity.AdActivity;
import com.calmevex.training.module.home.activity.AdActivity2;
import com.calmevex.training.module.my.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start flow from the launcher: splash, ad with its skip countdown, sign-in, main screen.
 */
public class StartFlowTest extends AppTestBase {

    @Test
    public void launcherShowsTheAdThenSignInForANewUser() throws Exception {
        Robolectric.buildActivity(AdActivity2.class).setup();
        // Advances the main looper by one second so the work AdActivity2 posts on start has run
        // before its started intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent ad = nextStarted();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        AdActivity adActivity = open(ad);
        TextView skip = adActivity.findViewById(R.id.tv_spalsh);
        // The skip control is clicked only after the ad's countdown has made it visible.
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signInWithTheIssuedCodeReachesTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000002");
        login.findViewById(R.id.tv_get_code).performClick();
        // Waits until the server has issued a code for this number before anything is typed.
        waitFor(() -> server.smsCode("13900000002") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText("000000".equals(server.smsCode("13900000002")) ? "111111" : "000000");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // The code typed above always differs from the issued one: if the server issued 000000,
        // 111111 is typed, otherwise 000000, so this attempt must end in the wrong-code toast.
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));

        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode("13900000002"));
        // Second attempt with the issued code; the screen finishing, a stored user id and
        // MainActivity as the next screen together show the sign-in went through.
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> login.isFinishing());
        assertNotNull(SPUtils.getInstance().getString("user_id", null));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

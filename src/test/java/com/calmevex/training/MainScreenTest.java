/*
 * Checks MainActivity's first-run consent dialog under Robolectric: consentDialog finds the
 * showing MainAgreementView among the dialogs Robolectric records, and the tests click its two
 * links and its agree and disagree buttons, then check the saved preference and whether the
 * activity finishes.
 */
package com.calmevex.training;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.view.MainAgreementView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's consent dialog on the first run: its links, agree and disagree.
 */
public class MainScreenTest extends AppTestBase {

    @Test
    public void firstRunAsksConsentAndRemembersAgreement() throws Exception {
        // Stores user_id directly in SPUtils before the activity is built.
        SPUtils.getInstance().put("user_id", "1");
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = consentDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        // The content text must be Spanned and must carry exactly two clickable links.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals("用户协议", nextStarted().getStringExtra("title"));
        links[1].onClick(content);
        assertEquals(WebActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Agreeing closes the dialog and stores the first-enter flag, so a second MainActivity
        // shows no new dialog and the shown-dialogs list still holds only the first one.
        dialog.findViewById(R.id.tv_know).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("old", SPUtils.getInstance().getString("SP_IS_FIRST_ENTER_APP"));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        consentDialog().findViewById(R.id.tv_no_know).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the first MainAgreementView still showing; dismissed ones are skipped.
     */
    private Dialog consentDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MainAgreementView && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no consent dialog shown");
    }
}

package com.github.baseclass.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Small stand-in for the baseclass library's Loading, written from the app's calls. One
 * app-wide progress dialog: show puts it up over the given screen, dismissLoading takes it
 * down again.
 */
public class Loading {

    private static ProgressDialog dialog;

    /**
     * Shows the progress dialog over this context (an activity), replacing one already shown.
     */
    public static void show(Context context) {
        dismissLoading();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Hides the progress dialog if one is shown.
     */
    public static void dismissLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}

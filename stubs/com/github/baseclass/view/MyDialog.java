package com.github.baseclass.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Small stand-in for the baseclass library's MyDialog, written from the app's calls. A
 * confirmation dialog with a title, a message, a cancel button and a confirm button, made by its
 * Builder. A button tap calls its listener and closes the dialog.
 */
public class MyDialog extends AlertDialog {

    protected MyDialog(Context context) {
        super(context);
    }

    /**
     * Collects the title, message and buttons; create makes the dialog.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The cancel button ("取消") and what it does.
         */
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * The confirm button, its text and what it does.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public MyDialog create() {
            MyDialog dialog = new MyDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setButton(BUTTON_NEGATIVE, "取消", negativeListener);
            dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            return dialog;
        }
    }
}

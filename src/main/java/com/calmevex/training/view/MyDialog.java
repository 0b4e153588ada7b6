package com.calmevex.training.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's confirmation dialog: a title, a message, a cancel button ("取消") and a confirm
 * button ("确定" unless given another text), made by its Builder. A button tap calls its listener
 * and closes the dialog.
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
        /**
         * Default confirm text; setPositiveButton(String, ...) replaces it.
         */
        private String positiveText = "确定";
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

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * Keeps the current confirm text and changes only the listener.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public MyDialog create() {
            MyDialog dialog = new MyDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            // Buttons are added even with a null listener; a tap then only closes the dialog.
            dialog.setButton(BUTTON_NEGATIVE, "取消", negativeListener);
            dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            return dialog;
        }
    }
}

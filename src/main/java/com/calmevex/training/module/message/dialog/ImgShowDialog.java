/*
 * Confirmation pop-up. Its submit view dismisses the window, sets the static
 * ApplyImgActivity.close flag to true and finishes the Context, which therefore must be an
 * Activity. init must run before it is shown so the handler is set.
 */
package com.calmevex.training.module.message.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.calmevex.training.R;
import com.calmevex.training.module.socialCircle.activity.ApplyImgActivity;

import razerdp.basepopup.BasePopupWindow;

public class ImgShowDialog extends BasePopupWindow {
    Context context;

    View  view;

    public ImgShowDialog init() {
        view=getContentView().findViewById(R.id.submit);
        view.setOnClickListener(v -> {
            dismiss();
            // The flag is set before finish, so code that reads ApplyImgActivity.close sees true.
            ApplyImgActivity.close=true;
            ((Activity)context).finish();
        });

        return this;
    }

    public ImgShowDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.dialog_apply);
    }
}

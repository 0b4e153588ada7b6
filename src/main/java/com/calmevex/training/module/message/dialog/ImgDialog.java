/*
 * Image-only pop-up. After construction, init finds the close and img views in the dialog_home
 * layout, loads the PopBean's messageImage and makes close dismiss the window; it has no action
 * button.
 */
package com.calmevex.training.module.message.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calmevex.training.R;
import com.calmevex.training.module.message.bean.PopBean;

import razerdp.basepopup.BasePopupWindow;

public class ImgDialog extends BasePopupWindow {
    Context context;
    PopBean bean;

    ImageView close;
    ImageView img;

    /**
     * Call this before showing the window, or no image is loaded and close does nothing.
     */
    public ImgDialog init(PopBean bean) {
        this.bean = bean;

        close = getContentView().findViewById(R.id.close);
        img = getContentView().findViewById(R.id.img);
        Glide.with(context).load(bean.getMessageImage()).into(img);
        close.setOnClickListener(v -> {
            dismiss();
        });
        return this;
    }


    public ImgDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.dialog_home);
    }
}

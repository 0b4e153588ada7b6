/*
 * Text pop-up with no action button. After the constructor, init finds the views in the
 * dialog_home_tv layout, loads messageImage into img and windowBgImage into the background, sets
 * the title and body text, and makes close dismiss the window. init must be called before the
 * window is shown.
 */
package com.calmevex.training.module.message.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calmevex.training.R;
import com.calmevex.training.module.message.bean.PopBean;

import razerdp.basepopup.BasePopupWindow;

public class TvDialog extends BasePopupWindow {
    Context context;
    PopBean bean;
    TextView title,content;

    ImageView img_bg;

    ImageView close;
    ImageView img;

    public TvDialog init(PopBean bean) {
        this.bean = bean;

        title = getContentView().findViewById(R.id.title);
        content= getContentView().findViewById(R.id.content);
        img_bg = getContentView().findViewById(R.id.img_bg);
        close = getContentView().findViewById(R.id.close);
        img = getContentView().findViewById(R.id.img);


        // The two Glide loads are independent, so either image can appear or fail on its own.
        Glide.with(context).load(bean.getMessageImage()).into(img);
        Glide.with(context).load(bean.getWindowBgImage()).into(img_bg);
        close.setOnClickListener(v -> {
            dismiss();
        });

        title.setText(bean.getTitle());
        content.setText(bean.getBody());
        return this;
    }


    public TvDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.dialog_home_tv);
    }
}

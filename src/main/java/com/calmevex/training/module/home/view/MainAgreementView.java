/*
 * Shows the first-launch agreement dialog, centred and animated. Two parts of its text are made
 * clickable, and each opens WebActivity with a document URL and a title. Accepting starts the
 * application's analytics, crash-reporting and push setup and stores a marker in SPUtils.
 * Declining closes the dialog and finishes the host Activity. The two-argument constructor must be
 * used and showDialog called, because onClick depends on the listeners that showDialog attaches.
 */
package com.calmevex.training.module.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.MyApplication;
import com.calmevex.training.R;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.my.adapter.DialogAdapter;

public class MainAgreementView extends Dialog implements View.OnClickListener {

    /**
     * Holds the Activity used to start WebActivity and to finish on decline. Only the two-argument
     * constructor assigns it, so it is null after the Context-only constructor.
     */
    Activity context;
    DialogAdapter mAdapter;


    TextView nameContent;

    TextView error;

    public MainAgreementView(Context context) {
        super(context);
    }

    /**
     * Inflates R.layout.dialog_main here, so the views that showDialog looks up already exist.
     */
    public MainAgreementView(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_main);
        // Tapping outside closes the dialog without going through onClick. In that case neither
        // the setup calls nor the marker write happen, and the Activity is not finished.
        this.setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.popupAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        show();



        // The spans are built from the layout's own text, so their positions depend on that string
        // resource.
        TextView tvContent = findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(tvContent.getText().toString());
        // indexOf returns -1 when the text has no 《, and setSpan then gets out-of-range bounds.
        // The text must contain 《 with at least 19 characters from it onward.
        int indexStart = tvContent.getText().toString().indexOf("《");
        builder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.putExtra("url","http://m.app-docs.example/cxs_web/word2.html");
                intent.putExtra("title","用户协议");
                ActUtils.STActivity(context,intent, WebActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.item_jubao_color));
                ds.setUnderlineText(false);
            }
        }, indexStart, indexStart + 9, 0);

        // This searches for the first 《 again, so both spans are measured from the same index. For
        // example, if 《 is at index 20, the first span covers 20 to 29 and this one covers 30 to
        // 39, with the end excluded.
        int indexStart2 = tvContent.getText().toString().indexOf("《");
        builder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.putExtra("url","http://m.app-docs.example/cxsweb/#/");
                intent.putExtra("title","隐私政策");
                ActUtils.STActivity(context,intent, WebActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.item_jubao_color));
                ds.setUnderlineText(false);
            }
        }, indexStart2+10, indexStart2 + 19, 0);
        // Without LinkMovementMethod, the TextView would not send touches to the ClickableSpans
        // and the links would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the text as SPANNABLE so the spans built above are kept.
        tvContent.setText(builder, TextView.BufferType.SPANNABLE);


        TextView know = findViewById(R.id.tv_know);
        TextView no_know = findViewById(R.id.tv_no_know);
        know.setOnClickListener(this);
        no_know.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {
        // Dispatches by view id, which works because the same listener instance is attached to
        // both buttons.
        switch (v.getId()) {
            case R.id.tv_know:
                MyApplication.getApp().initUmeng();
                MyApplication.getApp().initBugly();
                MyApplication.getApp().initPush();
                // The marker is written only on acceptance, after the three setup calls, so
                // declining leaves the stored value as it was.
                SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", "old");
                dismiss();
                break;
            case R.id.tv_no_know:
                dismiss();
                // Finishes the host Activity after the dialog is dismissed, which closes the
                // screen that showed the agreement.
                context.finish();
                break;
        }
    }


}

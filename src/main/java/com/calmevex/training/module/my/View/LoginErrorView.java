/*
 * Centered two-button dialog. Cancel simply closes it. Service reads the stored service phone
 * number and opens a second MyDialog showing that number, then closes this one. The second dialog
 * lets the user hand the number to the phone dialer or back out.
 */
package com.calmevex.training.module.my.View;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.R;
import com.calmevex.training.module.my.adapter.DialogAdapter;
import com.calmevex.training.view.MyDialog;

public class LoginErrorView extends Dialog implements View.OnClickListener {

    Context context;
    DialogAdapter mAdapter;
    TextView error, nameContent;

    public LoginErrorView(Context context) {
        super(context);
    }

    public LoginErrorView(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.view_login_error);
        setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.popupAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        this.show();

        TextView cancel = findViewById(R.id.tv_cancel);
        TextView service = findViewById(R.id.tv_service);
        service.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_service:
                String servicePhone;

                // An empty stored servicePhone falls back to a fixed number, so the follow-up
                // dialog always has a number to show and dial.
                if (SPUtils.getInstance().getString("servicePhone").length() < 1){
                    servicePhone = "10000000000";
                }else {
                    servicePhone = SPUtils.getInstance().getString("servicePhone");
                }

                MyDialog.Builder builder = new MyDialog.Builder(context);
                builder.setMessage(servicePhone);
                builder.setTitle("客服电话");
                // The negative button only closes the number dialog.
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dial listener uses this copy of the chosen number.
                final  String phone = servicePhone;
                builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in. The user still
                        // has to place the call, so no call permission is needed.
                        Intent intent =new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                // This dialog closes right after the number dialog is shown. The number dialog is
                // a separate window and stays on screen.
                dismiss();
                break;
        }
    }

}

/*
 * Centered dialog for entering a new login name. showDialog wires up the views from the layout set
 * by the themed constructor. The clear icon and a text watcher keep the delete button and the
 * error label in step with the field. The change button rejects emoji locally before asking the
 * server through verifyName. On success the name is posted on RxBus as a UserNameEvent and the
 * dialog closes; on error the message stays visible inside the dialog.
 */
package com.calmevex.training.module.my.View;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.androidtools.ToastUtils;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.adapter.DialogAdapter;
import com.calmevex.training.module.my.event.UserNameEvent;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.tools.ContainsEmoji;

import java.util.HashMap;
import java.util.Map;

public class ChangeNameView extends Dialog implements View.OnClickListener {

    Context context;
    DialogAdapter mAdapter;
    TextView error, nameContent;

    public ChangeNameView(Context context) {
        super(context);
    }

    /**
     * This constructor stores the context used by the server callback and the toast, and it sets
     * the layout whose views showDialog looks up.
     */
    public ChangeNameView(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.view_changename_dialog);
        setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.popupAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // The window animation and centered gravity are set before show, so the first appearance
        // already uses them. The views are looked up afterwards.
        this.show();
        nameContent = findViewById(R.id.et_name_content);
        ImageView delete = findViewById(R.id.iv_delete);
        error = findViewById(R.id.tv_error);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView change = findViewById(R.id.tv_change);

        change.setOnClickListener(this);
        cancel.setOnClickListener(this);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameContent.setText("");
            }
        });

        nameContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text shows the delete icon. Emptying the field hides the icon and also
                // clears and hides the error, so a stale message goes away once the input is
                // cleared.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    error.setVisibility(View.INVISIBLE);
                    error.setText("");
                    delete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_change:
                // Emoji are rejected here without any network call. Other characters are left for
                // the server to judge.
                if(ContainsEmoji.containsEmoji(nameContent.getText().toString())){
                    error.setText("仅支持中英文，数字，下划线");
                    error.setVisibility(View.VISIBLE);
                }else {
                    Map<String, String> map = new HashMap<>();
                    String name = nameContent.getText().toString();
                    map.put("loginName", name);
                    // The name goes to verifyName under the loginName key, and the callback is
                    // built on the dialog's context.
                    ApiRequest.verifyName(map, new MyCallBack<BaseObj>(context) {
                        @Override
                        public void onSuccess(BaseObj obj) {
                            // The name that was verified is broadcast, not an edit made while the
                            // request was running.
                            RxBus.getInstance().post(new UserNameEvent(name));
                            // The toast shows the server's own message, then the dialog closes.
                            ToastUtils.showToast(ChangeNameView.this.context,obj.getMsg());
                            ChangeNameView.this.dismiss();
                        }
                        @Override
                        public void onError(Throwable e) {
                            // On failure the dialog stays open and shows the error text, so the
                            // user can correct the name and retry.
                            error.setVisibility(View.VISIBLE);
                            error.setText(e.getMessage());
                        }
                    });
                }
                break;
        }
    }

}

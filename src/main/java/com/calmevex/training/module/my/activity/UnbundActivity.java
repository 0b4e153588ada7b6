/*
 * Shows a service QR code and phone number, both read from SPUtils. The title is "解绑设备" or "开通会员"
 * depending on the "unbindPhone" intent extra. Tapping the number opens a confirmation dialog, and
 * confirming checks the CALL_PHONE permission. If it is granted, CallPhone dials at once. If it is
 * missing and a rationale should be shown, a toast appears and the app's settings page opens.
 * Otherwise permission is requested, and onRequestPermissionsResult dials once it is granted. Each
 * dial path re-reads "servicePhone" from SPUtils.
 */
package com.calmevex.training.module.my.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.github.customview.MyImageView;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.view.MyDialog;

/**
 * 描述：开通会员
 */

public class UnbundActivity extends BaseActivity {
    /**
     * The launching intent must carry "unbindPhone": getStringExtra returns null without it, and
     * the equals call in initView would then throw. Any value other than "解绑设备" gives the "开通会员"
     * title.
     */
    private String unbindPhone;
    @BindView(R.id.iv_qrCode)
    MyImageView ivQrCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * recognise this request's answer.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        unbindPhone = getIntent().getStringExtra("unbindPhone");
        if (unbindPhone.equals("解绑设备")) {
            setAppTitle("解绑设备");
        } else {
            setAppTitle("开通会员");
        }
    }

    @Override
    protected void initData() {
        // The stored "serviceCode" string is handed to Glide as the image source for the QR view.
        String serviceCode = SPUtils.getInstance().getString("serviceCode");
        Glide.with(mContext).load(serviceCode).into(ivQrCode);
        tvPhone.setText(SPUtils.getInstance().getString("servicePhone"));
    }

    @Override
    @OnClick({R.id.tv_phone})
    protected void onViewClick(View view) {
        if (view.getId() == R.id.tv_phone) {
            // Read again at click time rather than taken from tvPhone, so the dialog shows the
            // stored value even if the text view was changed.
            String servicePhone =  SPUtils.getInstance().getString("servicePhone");
            MyDialog.Builder builder = new MyDialog.Builder(mContext);
            builder.setTitle("客服电话");
            builder.setMessage(servicePhone);
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Without CALL_PHONE the system is asked first; the call is placed when the
                    // answer grants it (onRequestPermissionsResult).
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //判断是否需要 向用户解释，为什么要申请该权限
                        if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.CALL_PHONE)) {
                            Toast.makeText(mContext, "请授权！", Toast.LENGTH_LONG).show();
                            //跳转到应用设置界面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package" URI carrying this app's package name points the settings
                            // details page at this app.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                        }
                    } else {
                        CallPhone();
                    }
                }
            });
            builder.create().show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only grantResults[0] is checked. An empty array or
        // a denial places no call.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CallPhone();
        }
    }

    /**
     * ACTION_CALL dials without asking the user to confirm and needs CALL_PHONE, so this is
     * reached only after the permission is granted. The number is the stored "servicePhone"
     * prefixed with "tel:".
     */
    private void CallPhone(){ //拨打电话
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+SPUtils.getInstance().getString("servicePhone")));
        startActivity(intent);
    }
    @Override
    protected int getContentView() {
        // The same layout serves both title variants.
        return R.layout.act_open_member;
    }
}

/*
 * Fills out and sends a company verification, either new or as a resubmission. A licence picture
 * picked from the gallery is uploaded at once, and only its returned URL is kept. commit requires
 * all four text fields and that URL, then sends them with addInformation, or in resubmission mode
 * with updateInformation plus the stored company id. In resubmission mode initData first loads the
 * existing record into the form and its image URL into licenseImage, so the old licence counts
 * until a new one is uploaded.
 */
package com.calmevex.training.module.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.event.RefreshHomeEvent;
import com.calmevex.training.module.my.bean.CompanyBean;
import com.calmevex.training.module.my.bean.ImageBean;
import com.calmevex.training.module.my.event.RefreshMyEvent;
import com.calmevex.training.module.my.network.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The company verification form: name, contact, phone, licence number and the licence photo
 * (uploaded first). It is sent by companyInfoAdd, or by updateCompany when opened with
 * fromAuditFailture=1 after a rejection (the form then starts from the rejected data). On success
 * the my tab and the home entry reload and the pending-review screen opens.
 */
public class SubmitInformationNowActivity extends BaseActivity {
    private static final int PICK_LICENSE = 1;

    private EditText etCompanyName;
    private EditText etContact;
    private EditText etPhone;
    private EditText etLicenseNumber;
    private ImageView ivLicense;
    /**
     * 1 means resubmission; any other value means a new submission, including the default 0 when
     * the extra is absent.
     */
    private int fromAuditFailture;
    /**
     * Set only by the resubmission load, and commit reads its id from here; it stays null in a new
     * submission.
     */
    private CompanyBean company;
    /**
     * The URL that commit sends, set through showLicense from the loaded record or from a fresh
     * upload.
     */
    private String licenseImage;

    @Override
    protected int getContentView() {
        setAppTitle("企业认证");
        return R.layout.act_submit_information;
    }

    @Override
    protected void initView() {
        fromAuditFailture = getIntent().getIntExtra("fromAuditFailture", 0);
        etCompanyName = findViewById(R.id.et_company_name);
        etContact = findViewById(R.id.et_contact);
        etPhone = findViewById(R.id.et_company_phone);
        etLicenseNumber = findViewById(R.id.et_license_number);
        ivLicense = findViewById(R.id.iv_license);
        ivLicense.setOnClickListener(this::onViewClick);
        findViewById(R.id.tv_commit).setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initData() {
        // A new submission starts with an empty form and makes no request.
        if (fromAuditFailture != 1) {
            return;
        }
        ApiRequest.findCompanyInformation(new MyCallBack<CompanyBean>(mContext) {
            @Override
            public void onSuccess(CompanyBean bean) {
                company = bean;
                etCompanyName.setText(bean.getCompanyName());
                etContact.setText(bean.getContact());
                // The null check leaves the field empty instead of showing the text "null"; + ""
                // turns a non-String phone into text.
                etPhone.setText(bean.getPhone() == null ? "" : bean.getPhone() + "");
                etLicenseNumber.setText(bean.getLicenseNumber());
                // Going through showLicense also sets licenseImage, so resubmitting without a new
                // photo reuses the old URL.
                showLicense(bean.getLicenseImage());
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.iv_license) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_LICENSE);
        } else if (v.getId() == R.id.tv_commit) {
            commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_LICENSE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The upload starts as soon as a picture is chosen, before commit.
            upload(data.getData());
        }
    }

    private void upload(Uri uri) {
        byte[] bytes;
        // openInputStream may return null; in.read then throws NullPointerException, which the
        // multi-catch treats like a read error.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        } catch (IOException | NullPointerException e) {
            showToastS("图片读取失败");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("file", "license.jpg",
                RequestBody.create(MediaType.parse("image/*"), bytes)));
        showLoading();
        // Only a successful upload replaces licenseImage; otherwise the previous URL, or none,
        // stays.
        ApiRequest.addImage(parts, new MyCallBack<ImageBean>(mContext) {
            @Override
            public void onSuccess(ImageBean bean) {
                showLicense(bean.getUrl());
            }
        });
    }

    private void showLicense(String url) {
        // Stored even when null or empty, which makes commit reject the form; only a non-empty URL
        // is loaded into the view.
        licenseImage = url;
        if (url != null && !url.isEmpty()) {
            Glide.with(this).load(url).into(ivLicense);
        }
    }

    private void commit() {
        String name = getSStr(etCompanyName);
        String contact = getSStr(etContact);
        String phone = getSStr(etPhone);
        String licenseNumber = getSStr(etLicenseNumber);
        // Any empty field among the four stops the commit with one shared message.
        if (name.isEmpty() || contact.isEmpty() || phone.isEmpty() || licenseNumber.isEmpty()) {
            showMsg("请完整填写企业信息");
            return;
        }
        // Checked after the text fields, so a missing photo is reported only once they are
        // complete.
        if (licenseImage == null || licenseImage.isEmpty()) {
            showMsg("请上传营业执照照片");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("companyName", name);
        map.put("contact", contact);
        map.put("phone", phone);
        map.put("licenseNumber", licenseNumber);
        map.put("licenseImage", licenseImage);
        // One callback serves both add and update, so both end the same way.
        MyCallBack<BaseObj> callBack = new MyCallBack<BaseObj>(mContext) {
            @Override
            public void onSuccess(BaseObj obj) {
                showToastS(obj.getMsg());
                RxBus.getInstance().post(new RefreshMyEvent());
                RxBus.getInstance().post(new RefreshHomeEvent());
                Intent intent = new Intent();
                // The response's data is passed on as the company id for the review screen.
                intent.putExtra("companyId", obj.getData());
                STActivity(intent, AuditActivity.class);
                // The form finishes after AuditActivity starts, so back from the review screen
                // does not return to it.
                finish();
            }
        };
        showLoading();
        if (fromAuditFailture == 1) {
            // company is null if the record load has not succeeded; an empty id is sent then.
            map.put("id", company == null ? "" : company.getId() + "");
            ApiRequest.updateInformation(map, callBack);
        } else {
            ApiRequest.addInformation(map, callBack);
        }
    }
}

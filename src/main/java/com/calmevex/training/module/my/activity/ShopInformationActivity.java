/*
 * Displays the company record from findCompanyInformation in read-only views. Name, contact, phone
 * and licence number appear as labelled text, and the licence photo appears when there is one.
 * Views are looked up when the response arrives, so no fields are kept and the screen handles no
 * clicks.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.bean.CompanyBean;
import com.calmevex.training.module.my.network.ApiRequest;

/**
 * The verified company's information (relatedCompany 5), as companyInfo/findInfo returns it.
 */
public class ShopInformationActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        setAppTitle("企业信息");
        return R.layout.act_shop_information;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ApiRequest.findCompanyInformation(new MyCallBack<CompanyBean>(mContext) {
            @Override
            public void onSuccess(CompanyBean bean) {
                ((TextView) findViewById(R.id.tv_company_name)).setText(bean.getCompanyName());
                ((TextView) findViewById(R.id.tv_contact)).setText("联系人：" + bean.getContact());
                ((TextView) findViewById(R.id.tv_phone)).setText("联系电话：" + bean.getPhone());
                ((TextView) findViewById(R.id.tv_license_number)).setText("营业执照号：" + bean.getLicenseNumber());
                // Glide is skipped for a null image, so the layout's own content for iv_license
                // stays.
                if (bean.getLicenseImage() != null) {
                    Glide.with(ShopInformationActivity.this).load(bean.getLicenseImage())
                            .into((ImageView) findViewById(R.id.iv_license));
                }
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
    }
}

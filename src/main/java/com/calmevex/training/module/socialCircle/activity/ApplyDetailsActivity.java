/*
 * Shows the goods of a trial activity handed over by the previous screen, lets the user pick a
 * shipping address and submits a trial application with it. initView reads the ApplyBean from the
 * "data" extra and fills the goods list. initData then loads an address: the default address
 * first, then the first saved address, and with neither it shows the empty-address image. The
 * shared addressBean field holds whichever address arrived last, from either lookup or from an
 * address screen answering request code 100, and submit builds its request map from it.
 */
package com.calmevex.training.module.socialCircle.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.AddressListBean;
import com.calmevex.training.module.home.bean.ApplyBean;
import com.calmevex.training.module.message.dialog.ImgShowDialog;
import com.calmevex.training.module.my.activity.NewAddAddressActivity;
import com.calmevex.training.module.my.activity.AddAddressActivity;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.module.socialCircle.adapter.GoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApplyDetailsActivity extends BaseActivity {

    /**
     * Set once in initView from the intent and read again on submit for the activity id, so both
     * depend on the "data" extra being present.
     */
    private ApplyBean bean;
    GoodsAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.no_address)
    ImageView no_address;
    @BindView(R.id.address_rl)
    RelativeLayout address_rl;
    @BindView(R.id.address_head)
    TextView address_head;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @Override
    protected int getContentView() {
        return R.layout.act_apply_details;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.CABC6).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {

        // The caller must put an ApplyBean under "data"; ApplyImgActivity does this through a
        // Bundle.
        bean = (ApplyBean) getIntent().getSerializableExtra("data");
        adapter = new GoodsAdapter(R.layout.item_apply_goods,bean.getActivityGoods());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        defaultAddress();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.submit,R.id.back,R.id.address_rl,R.id.no_address})
    @Override
    protected void onViewClick(View view) {
        switch (view.getId()){
            case R.id.submit:
                // Submitting needs an address from one of the three sources; with none, a message
                // is shown and no request is sent.
                if(addressBean==null){
                    showMsg("地址不能为空");
                    return;
                }
                // Every value is sent as a string, so the numeric id is turned into text, and
                // applySource is always "app".
                Map<String,String> map = new HashMap<>();
                map.put("activityId",bean.getId()+"");
                map.put("address",addressBean.getAddress());
                map.put("addressDetail",addressBean.getAddressDetail());
                map.put("city",addressBean.getCity());
                map.put("consignee",addressBean.getConsignee());
                map.put("county",addressBean.getCounty());
                map.put("phone",addressBean.getPhone());
                map.put("province",addressBean.getProvince());
                map.put("applySource","app");
                ApiRequest.applyForTrial(map, new MyCallBack<BaseObj>(mContext){

                    @Override
                    public void onSuccess(BaseObj obj) {
                        // The centred image dialog appears only after a successful response; no
                        // failure branch is written here.
                        new ImgShowDialog(ApplyDetailsActivity.this).init().setPopupGravity(Gravity.CENTER).showPopupWindow();
                    }
                });
                break;
            case R.id.back:
                finish();
                break;
            // Both address entries send isChose true with the same request code 100, so
            // onActivityResult treats their results alike; the empty image opens
            // AddAddressActivity and the filled card opens NewAddAddressActivity.
            case R.id.no_address:
                Intent intent = new Intent();
                intent.putExtra("isChose",true);
                STActivityForResult(intent, AddAddressActivity.class, 100);
                break;
            case R.id.address_rl:
                intent = new Intent();
                intent.putExtra("isChose",true);
                STActivityForResult(intent, NewAddAddressActivity.class,100);
                break;
        }
    }

    /**
     * Null until a lookup or an address screen supplies one; the submit check relies on that null.
     */
    AddressListBean addressBean;
    /**
     * Asks the server for the default address and, when the response carries no data, hands over
     * to getData.
     */
    private void defaultAddress() {
        ApiRequest.defaultAddress(new MyCallBack<BaseObj>(mContext) {
            @Override
            public void onSuccess(BaseObj obj) {
                Log.e("obj", JSON.toJSONString(obj));
                // The data is JSON text parsed into AddressListBean; the card shows the
                // desensitized phone, while submit sends the value from getPhone.
                if (obj.getData() != null) {
                    addressBean = JSON.parseObject(obj.getData(), AddressListBean.class);
                    address_rl.setVisibility(View.VISIBLE);
                    no_address.setVisibility(View.GONE);
                    details.setText(addressBean.getAddressDetail());
                    address_head.setText(addressBean.getAddress());
                    phone.setText(addressBean.getDesensitizedPhone());
                    name.setText(addressBean.getConsignee());
                } else {
                    // no default address: fall back to the first saved address
                    ApplyDetailsActivity.this.getData();
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result code is accepted as long as an intent comes back; the address arrives as JSON
        // text under "bean" and replaces the current one.
        if (requestCode == 100 && data != null) {
            Log.e("bean",data.getStringExtra("bean"));
            Log.e("bean1", JSON.toJSONString(data));
            addressBean =  JSON.parseObject(data.getStringExtra("bean"), AddressListBean.class);
            address_rl.setVisibility(View.VISIBLE);
            no_address.setVisibility(View.GONE);
            details.setText(addressBean.getAddressDetail());
            address_head.setText(addressBean.getAddress());
            phone.setText(addressBean.getDesensitizedPhone());
            name.setText(addressBean.getConsignee());
        }
    }

    /**
     * Fallback used when there is no default address: takes the first saved address, or with an
     * empty list hides the card and shows the image that opens the add-address screen.
     */
    private void getData() {
        ApiRequest.getNewAddressList(new MyCallBack<ArrayList<AddressListBean>>(mContext){

            @Override
            public void onSuccess(ArrayList<AddressListBean> addressListBeans) {
                if(addressListBeans.size()>0){
                    addressBean = addressListBeans.get(0);
                    address_rl.setVisibility(View.VISIBLE);
                    no_address.setVisibility(View.GONE);
                    details.setText(addressListBeans.get(0).getAddressDetail());
                    address_head.setText(addressListBeans.get(0).getAddress());
                    phone.setText(addressListBeans.get(0).getDesensitizedPhone());
                    name.setText(addressListBeans.get(0).getConsignee());
                }else {
                    address_rl.setVisibility(View.GONE);
                    no_address.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

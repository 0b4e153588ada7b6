/*
 * Shows the user's shipping addresses in a vertical list and lets them open the add-address
 * screen. initView creates the adapter. getData fetches the list from the server and hands it to
 * the adapter. getData runs on first load, whenever a RefreshAddressEvent is posted on RxBus, and
 * when the add screen returns RESULT_OK for request code 100.
 */
package com.calmevex.training.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.androidtools.PhoneUtils;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.adapter.AddressListAdapter;
import com.calmevex.training.module.my.bean.AddressObj;
import com.calmevex.training.module.my.event.RefreshAddressEvent;
import com.calmevex.training.module.my.network.ApiRequest;

import java.util.HashMap;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.app_right_tv)
    TextView app_right_tv;
    @BindView(R.id.rv_list)
    RecyclerView rv_address_list;

    AddressListAdapter adapter;



    @Override
    protected int getContentView() {
        setAppTitle("我的收货地址");
        return R.layout.act_list;
    }

    @Override
    protected void initView() {
        adapter = new AddressListAdapter(mContext,0);
        app_right_tv.setText("添加地址");
        rv_address_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is one dip thick, converted to pixels for the current screen density.
        rv_address_list.addItemDecoration(getItemDivider(PhoneUtils.dip2px(mContext, 1)));
        rv_address_list.setAdapter(adapter);
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        // Any RefreshAddressEvent posted while this subscription is live triggers a reload, so
        // other screens can refresh this list without going through a result code.
        RxBus.getInstance().getEvent(RefreshAddressEvent.class, new MySubscriber<RefreshAddressEvent>() {
            @Override
            public void onMyNext(RefreshAddressEvent event) {
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the first load calls showProgress; reloads from events or results call getData
        // directly.
        showProgress();
        getData();
    }

    private void getData() {
        // Sends an empty parameter map. On success the adapter receives data.getData(); failure
        // handling is left to MyCallBack, which is given pl_load.
        ApiRequest.getAddressList(new HashMap<>(), new MyCallBack<AddressObj>(mContext,pl_load) {
            @Override
            public void onSuccess(AddressObj data) {
                adapter.setList(data.getData(),true);
            }
        });
    }

    @OnClick({R.id.app_right_tv})
    @Override
    protected void onViewClick(View v){
        if (v.getId() == R.id.app_right_tv){
            // Request code 100 must match the check in onActivityResult, or the list will not
            // reload after an address is added.
            STActivityForResult(AddAddressActivity.class, 100);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                getData();
            }
        }
    }
}

/*
 * Shows the user's delivery addresses in a list that reloads whenever a RefreshAddressEvent
 * arrives. The list starts empty and getData fills it on start. Later changes come back through
 * the bus, not through an activity result. In choose mode a tapped row is returned as JSON and the
 * screen closes; otherwise rows get no tap handler here.
 */
package com.calmevex.training.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.github.androidtools.PhoneUtils;
import com.github.baseclass.rx.MySubscriber;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.AddressListBean;
import com.calmevex.training.module.my.adapter.NewAddressAdapter;
import com.calmevex.training.module.my.event.RefreshAddressEvent;
import com.calmevex.training.module.my.network.ApiRequest;

import java.util.ArrayList;

/**
 * The delivery address list (AddressListActivity is the other one, over AddressObj). "添加地址"
 * and each row's edit icon open AddAddressActivity, which posts RefreshAddressEvent after a
 * change. Opened for a result with "isChose", a tapped row is handed back as the "bean" extra (the
 * JSON of its AddressListBean).
 */
public class NewAddAddressActivity extends BaseActivity {

    private NewAddressAdapter adapter;
    /**
     * Read once from the launch intent; false when the extra is missing, so a plain opening only
     * lists addresses.
     */
    private boolean isChose;

    @Override
    protected int getContentView() {
        setAppTitle("我的收货地址");
        return R.layout.act_list;
    }

    @Override
    protected void initView() {
        isChose = getIntent().getBooleanExtra("isChose", false);
        TextView right = findViewById(R.id.app_right_tv);
        right.setText("添加地址");
        right.setOnClickListener(this::onViewClick);
        adapter = new NewAddressAdapter(R.layout.item_new_address, new ArrayList<>());
        if (isChose) {
            // position indexes adapter.getData(), so the row returned is from the list currently
            // shown, even after a bus-driven reload.
            adapter.setOnItemClickListener((a, view, position) -> {
                Intent data = new Intent();
                // Serialised with fastjson so the caller can parse it back into an
                // AddressListBean.
                data.putExtra("bean", JSON.toJSONString(adapter.getData().get(position)));
                setResult(RESULT_OK, data);
                finish();
            });
        }
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // A 1 dp divider converted to pixels, for example 3 px on a density-3.0 screen.
        list.addItemDecoration(getItemDivider(PhoneUtils.dip2px(mContext, 1)));
        list.setAdapter(adapter);
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        getRxBusEvent(RefreshAddressEvent.class, new MySubscriber<RefreshAddressEvent>() {
            @Override
            public void onMyNext(RefreshAddressEvent event) {
                // Unlike initData, no showProgress call comes first here, so a refresh replaces
                // the list in place.
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        showProgress();
        getData();
    }

    private void getData() {
        ApiRequest.getNewAddressList(new MyCallBack<ArrayList<AddressListBean>>(mContext, pl_load) {
            @Override
            public void onSuccess(ArrayList<AddressListBean> list) {
                // setNewData replaces the whole list, so edited or removed addresses change with
                // each reload.
                adapter.setNewData(list);
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.app_right_tv) {
            // Started without a request code; a new address appears through the
            // RefreshAddressEvent reload.
            STActivity(AddAddressActivity.class);
        }
    }
}

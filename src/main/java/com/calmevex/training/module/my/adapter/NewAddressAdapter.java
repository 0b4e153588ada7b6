/*
 * Binds AddressListBean entries to address rows that show the address, its detail, a masked phone
 * and the consignee. The default address is marked with an icon. Tapping a row's edit icon opens
 * AddAddressActivity with that row's bean. The nested holder looks up all six views once per row,
 * so convert only fills them.
 */
package com.calmevex.training.module.my.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevex.training.R;
import com.calmevex.training.module.home.bean.AddressListBean;
import com.calmevex.training.module.my.activity.AddAddressActivity;

import java.util.List;

public class NewAddressAdapter extends BaseQuickAdapter<AddressListBean, NewAddressAdapter.MyViewHodler> {
    public NewAddressAdapter(int layoutResId, List<AddressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHodler helper, AddressListBean item) {
        helper.title.setText(item.getAddress());
        helper.content.setText(item.getAddressDetail());
        // Shows the desensitized phone value from the bean, not a raw number.
        helper.phone.setText(item.getDesensitizedPhone());
        helper.name.setText(item.getConsignee());

        // Only the exact string "2" shows the marker, and getIsDefault must be non-null because
        // equals is called on it. Both branches set the visibility, so a recycled row never keeps
        // the icon from its previous item.
        if (item.getIsDefault().equals("2")) {
            helper.default_ic.setVisibility(View.VISIBLE);
        } else {
            helper.default_ic.setVisibility(View.GONE);
        }

        // Opens the editor in edit mode; AddAddressActivity reads "editAddress" and "Address",
        // so these keys must match what it expects.
        helper.edit.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddAddressActivity.class);
            intent.putExtra("editAddress", true);
            // This putExtra overload requires AddressListBean to be Serializable or Parcelable.
            intent.putExtra("Address", item);
            mContext.startActivity(intent);
        });
    }

    class MyViewHodler extends BaseViewHolder {
        private ImageView default_ic;
        private TextView title;
        private TextView content;
        private TextView name;
        private TextView phone;
        private ImageView edit;

        public MyViewHodler(View view) {
            super(view);
            default_ic = view.findViewById(R.id.default_ic);
            title = view.findViewById(R.id.title);
            content = view.findViewById(R.id.content);
            name = view.findViewById(R.id.name);
            phone = view.findViewById(R.id.phone);
            edit = view.findViewById(R.id.edit);
        }
    }
}

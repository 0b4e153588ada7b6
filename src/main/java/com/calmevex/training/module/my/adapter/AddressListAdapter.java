/*
 * Fills address-list rows from AddressObj.DataBean with a tag label, name, phone, and province
 * joined to location. The label is visible only for a non-empty tag, and the default marker only
 * when type is 1. The edit button opens AddAddressActivity with "editAddress" set to true and the
 * row's bean under "Address".
 */
package com.calmevex.training.module.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.github.baseclass.adapter.BaseRecyclerAdapter;
import com.github.baseclass.adapter.RecyclerViewHolder;
import com.calmevex.training.R;
import com.calmevex.training.module.my.activity.AddAddressActivity;
import com.calmevex.training.module.my.bean.AddressObj;

/**
 * 描述：收货地址列表适配
 */

public class AddressListAdapter extends BaseRecyclerAdapter<AddressObj.DataBean> {
    /**
     * Kept so the edit button's click handler can build its Intent and start the activity from
     * this context.
     */
    Context context;
    public AddressListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always inflates item_address_list, whatever layoutId the constructor received.
        // attachToRoot is false, so the row takes the parent's layout params but RecyclerView
        // attaches it.
        return new RecyclerViewHolder(mContext, mInflater.inflate(R.layout.item_address_list, parent,false));
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final AddressObj.DataBean bean) {
        // The phone is turned into text by concatenation with "". Province name and location are
        // joined with no separator.
        holder.setText(R.id.tv_label,bean.getTag()).
                setText(R.id.tv_address_name,bean.getUserName())
                .setText(R.id.tv_address_phone,""+ bean.getPhone())
                .setText(R.id.tv_address_detail, bean.getProvinceName() + bean.getLocation());
          // getTag must not be null, since equals is called on it. INVISIBLE rather than GONE
          // keeps the label's space, so rows with and without a tag line up.
          if (!bean.getTag().equals("")){
              holder.getView(R.id.tv_label).setVisibility(View.VISIBLE);
          }else {
              holder.getView(R.id.tv_label).setVisibility(View.INVISIBLE);
          }

        //是否为默认地址
        if (bean.getType() != 1) {
            holder.getView(R.id.iv_default).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_default).setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.address_editor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,AddAddressActivity.class);
                intent.putExtra("editAddress",true);
                intent.putExtra("Address",bean);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }
}

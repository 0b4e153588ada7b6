/*
 * Shows one ordered goods item per row from ApplyBean.ActivityGoods: its logo, name, count, price
 * and spec.
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevex.training.R;
import com.calmevex.training.module.home.bean.ApplyBean;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<ApplyBean.ActivityGoods, BaseViewHolder> {

    public GoodsAdapter(int layoutResId, @Nullable List<ApplyBean.ActivityGoods> data) {
        super(layoutResId, data);
    }

    /**
     * The count is shown with an X prefix, so 3 becomes X3. The spec gets the 規格: label, and the
     * price is turned into text by string concatenation.
     */
    @Override
    protected void convert(BaseViewHolder helper, ApplyBean.ActivityGoods bean) {
        // Glide loads the logo URL into the img view.
        Glide.with(mContext).load(bean.getLogo()).into((ImageView) helper.getView(R.id.img));

        ((TextView)helper.getView(R.id.content)).setText(bean.getGoodsName());
        ((TextView)helper.getView(R.id.num)).setText("X"+bean.getGoodsCount());
        ((TextView)helper.getView(R.id.price)).setText(bean.getGoodsPrice()+"");
        ((TextView)helper.getView(R.id.unit)).setText("规格:"+bean.getSpec());
    }
}

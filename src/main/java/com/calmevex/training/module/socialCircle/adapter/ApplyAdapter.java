/*
 * Fills each row's R.id.img with an image loaded by Glide from the item's imgUrl. The row layout
 * and the list come from the constructor.
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevex.training.R;
import com.calmevex.training.module.home.bean.ApplyBean;

import java.util.List;

/**
 * The trial activity's images, one under the other.
 */
public class ApplyAdapter extends BaseQuickAdapter<ApplyBean.Imgs, BaseViewHolder> {

    public ApplyAdapter(int layoutResId, List<ApplyBean.Imgs> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyBean.Imgs item) {
        // The layout passed in must hold an ImageView with id img, or the cast fails.
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.img));
    }
}

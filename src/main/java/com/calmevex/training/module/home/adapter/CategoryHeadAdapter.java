/*
 * Lists second-level category names in one text view per row. The row at adapter position current
 * gets one colour while isShow is true; every other row gets the default colour. Both setters
 * redraw every row.
 */
package com.calmevex.training.module.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevex.training.R;
import com.calmevex.training.module.category.bean.CategoryNewBean;

import java.util.List;

/**
 * @Description:课程目录适配器
 */
public class CategoryHeadAdapter extends BaseQuickAdapter<CategoryNewBean.TreeTypes.SecondLevelBean, CategoryHeadAdapter.MyViewHodler> {
    /**
     * An adapter position, so 0 is the first row. When isShow is false, no row is highlighted,
     * whatever this holds.
     */
    private int current = 0;
    private boolean isShow = true;

    class MyViewHodler extends BaseViewHolder {
        private TextView name;

        public MyViewHodler(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }

    }

    public CategoryHeadAdapter(int layoutResId, List<CategoryNewBean.TreeTypes.SecondLevelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHodler holder, CategoryNewBean.TreeTypes.SecondLevelBean item) {
        // Both branches set the colour, because recycled holders would otherwise keep the colour
        // from an earlier row.
        if (current == holder.getAdapterPosition() && isShow) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.DA8C5));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.A63));
        }
        holder.name.setText(item.getName());
    }

    public void setCurrent(int current) {
        this.current = current;
        notifyDataSetChanged();
    }

    /**
     * isShow(false) removes the highlight without changing current, so isShow(true) brings it back
     * on the same row.
     */
    public void isShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }
}

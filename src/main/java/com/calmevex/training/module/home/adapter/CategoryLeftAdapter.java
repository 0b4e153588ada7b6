/*
 * Draws the left column of top-level categories. The row at position current, while isShow is
 * true, gets its indicator image shown, a white background and dark text. All other rows get grey
 * text, a light background and a hidden image. setCurrent and isShow both redraw the whole list.
 */
package com.calmevex.training.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmevex.training.R;
import com.calmevex.training.module.category.bean.CategoryNewBean;

import java.util.List;

/**
 * @Description:课程目录适配器
 */
public class CategoryLeftAdapter extends BaseQuickAdapter<CategoryNewBean.TreeTypes, CategoryLeftAdapter.MyViewHodler> {
/**
 * Selected adapter position, starting at the first row.
 */
private int current = 0;
private boolean isShow=true;
    class MyViewHodler extends BaseViewHolder {
        private RelativeLayout rl;
        private TextView name;
        private ImageView img;

        public MyViewHodler(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            rl = view.findViewById(R.id.rl);
            name = view.findViewById(R.id.name);
        }

    }

    public CategoryLeftAdapter(int layoutResId, List<CategoryNewBean.TreeTypes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHodler holder, CategoryNewBean.TreeTypes item) {
        // Example: after setCurrent(2), the row at position 2 shows the image with a white
        // background, and rows 0, 1 and 3 get the grey look. Each branch sets all three
        // properties, because a recycled holder would otherwise keep the look of its earlier row.
        if (current == holder.getAdapterPosition() && isShow) {
            holder.img.setVisibility(View.VISIBLE);
            holder.rl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.name.setTextColor(mContext.getResources().getColor(R.color.E1D1D));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.A63));
            holder.rl.setBackgroundColor(mContext.getResources().getColor(R.color.F7F8FA));
            holder.img.setVisibility(View.GONE);
        }
        holder.name.setText(item.getName());
    }

    public void setCurrent(int current) {
        this.current = current;
        notifyDataSetChanged();

    }
    /**
     * Turning isShow off clears the highlight but keeps current, so turning it back on highlights
     * the same row again.
     */
    public void isShow(boolean isShow){
        this.isShow=isShow;
        notifyDataSetChanged();
    }
}

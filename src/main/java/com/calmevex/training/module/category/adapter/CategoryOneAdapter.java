/*
 * Each category row builds its own three-column grid of the category's children. Tapping a child
 * starts NewCategoryActivity with the child's name in the "SearchTag" extra, so the results screen
 * searches by that name, not by the child's id.
 */
package com.calmevex.training.module.category.adapter;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.module.category.bean.CategoryBean;
import com.calmevex.training.module.category.bean.CategoryNewBean;
import com.calmevex.training.module.home.activity.NewCategoryActivity;

import java.util.List;

/**
 * One row per first-level category: its name and a grid of its child types; a child opens the
 * search results for its name.
 */
public class CategoryOneAdapter extends BaseQuickAdapter<CategoryBean.FirstLevelBean, BaseViewHolder> {

    public CategoryOneAdapter(int layoutResId, List<CategoryBean.FirstLevelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryBean.FirstLevelBean item) {
        holder.setText(R.id.tv_title, item.getName());
        RecyclerView rv = holder.getView(R.id.recyclerview);
        // A new layout manager and child adapter are set on every bind, recycled rows included, so
        // nothing from the grid of the row's previous item remains.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        BaseQuickAdapter<CategoryNewBean.TreeTypes.SecondLevelBean, BaseViewHolder> childAdapter =
                new BaseQuickAdapter<CategoryNewBean.TreeTypes.SecondLevelBean, BaseViewHolder>(R.layout.item_search_tag, item.getChildren()) {
                    @Override
                    protected void convert(BaseViewHolder childHolder, CategoryNewBean.TreeTypes.SecondLevelBean child) {
                        childHolder.setText(R.id.tv_title, child.getName());
                    }
                };
        // position indexes item.getChildren(), the same list the child adapter shows. item is
        // captured per bind, so a recycled row opens its current category's child.
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("SearchTag", item.getChildren().get(position).getName());
            // Casts mContext to Activity, so the adapter must be created inside an activity.
            ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
        });
        rv.setAdapter(childAdapter);
    }
}

/*
 * Shows plain strings as a list using the platform's one-line item layout.
 */
package com.calmevex.training.module.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of text in the app's dialogs, one line each.
 */
public class DialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogAdapter(List<String> data) {
        // The single TextView in simple_list_item_1 has the id android.R.id.text1, and convert
        // fills it.
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(android.R.id.text1, item);
    }
}

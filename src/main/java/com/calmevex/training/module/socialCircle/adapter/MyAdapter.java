/*
 * Displays a plain list of strings in a RecyclerView, one TextView per row, with the data supplied
 * later through setData.
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevex.training.R;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter {

    private List<String> mData;
    /**
     * Only swaps the list reference and makes no notify call, so rows change once the RecyclerView
     * is told to refresh.
     */
    public void setData(List<String> data)//给这个adapter去更新数据
    {
        mData = data;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //利用LayoutInflater.inflate（融入）一个布局文件转为一个View对象

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //类型转换后根据数据去更新mTextView的text值
        String item = mData.get(position);
        ((ViewHolder)holder).mTextView.setText(item);
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached before setData
        // supplies data.
        return mData == null ? 0 : mData.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            // The text_content view is found once per holder and reused on every bind.
            mTextView = view.findViewById(R.id.text_content);
        }
    }
}

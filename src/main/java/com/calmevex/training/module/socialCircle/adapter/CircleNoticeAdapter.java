/*
 * Binds the notice and pinned entries shown above the circle content. Each row colors its type
 * label by the label's text and shows the entry name beside it. Tapping a row opens ThemeActivity
 * with the entry's id under "tid".
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.module.socialCircle.activity.ThemeActivity;
import com.calmevex.training.module.socialCircle.bean.CircleNoticeOrTop;

import java.util.List;

public class CircleNoticeAdapter extends BaseQuickAdapter<CircleNoticeOrTop, CircleNoticeAdapter.MyViewHolder> {


    public CircleNoticeAdapter(int layoutResId, List<CircleNoticeOrTop> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, final CircleNoticeOrTop item) {
        // Only a type name equal to this literal gets gonggao_color; every other value gets
        // zhiding_color. getTypeName() must not be null, since equals is called on it.
        if (item.getTypeName().equals("公告")){
            helper.tvTypename.setTextColor(ContextCompat.getColor(mContext, R.color.gonggao_color));
        }else {
            helper.tvTypename.setTextColor(ContextCompat.getColor(mContext, R.color.zhiding_color));
        }
        helper.tvTypename.setText(item.getTypeName());
        helper.tvContent.setText(item.getName());
        // The listener is replaced on each bind, so a recycled holder opens the item it shows now.
        // mContext must be an Activity for the cast below.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("tid",item.getId());
                ActUtils.STActivity((Activity) mContext,intent,ThemeActivity.class);
            }
        });
    }

    /**
     * Caches the label and content views once per holder.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView tvTypename, tvContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTypename = itemView.findViewById(R.id.tv_typename);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

    }

}

/*
 * Binds VideoBean items to rows that show a cover image and the video name, and opens
 * VideoPlayActivity with the tapped item when a row is clicked. The nested holder looks up its two
 * views once per row, so each convert call only fills them.
 */
package com.calmevex.training.module.my.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.calmevex.training.tools.GlideLoadUtils;

import java.util.List;

public class MyHistoryAdapter extends BaseQuickAdapter<VideoBean, MyHistoryAdapter.MyViewHodler> {
    public MyHistoryAdapter(int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHodler hodler, VideoBean item) {
        GlideLoadUtils.getInstance().glideLoad(mContext,item.getCover(),hodler.ivHistory, R.drawable.default_pic);
        hodler.tvName.setText(item.getVideoName());
        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // always opens the item it currently shows.
        hodler.itemView.setOnClickListener(v -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // putSerializable requires VideoBean to be Serializable. The extra goes under the key
            // videoBean, and the receiving screen must read that same key.
            bundle.putSerializable("videoBean", item);
            intent.putExtras(bundle);
            // The cast requires the adapter's context to be an Activity; any other context type
            // throws ClassCastException on tap.
            ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
        });
    }

    class MyViewHodler extends BaseViewHolder {
        private TextView tvName;
        private ImageView ivHistory;
        public MyViewHodler(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivHistory = itemView.findViewById(R.id.iv_history);
        }
    }
}

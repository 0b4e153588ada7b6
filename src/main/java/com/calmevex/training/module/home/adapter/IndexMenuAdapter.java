/*
 * Each row shows a VideoBean's icon and label and is sized so five fill the screen width less
 * 20dp. A tap first logs an analytics event with the stored user id, then builds an Intent and
 * starts a screen chosen by the item's push code. Code 6 waits for a user-information request and
 * picks the membership screen from its answer. The data list is owned by the caller through
 * setData and read on every bind.
 */
package com.calmevex.training.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.activity.NewCategory2Activity;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.ProjectActivity;
import com.calmevex.training.module.home.activity.RankingActivity;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.my.activity.BuyVipPreferentialActivity;
import com.calmevex.training.module.my.activity.MyMemberActivity;
import com.calmevex.training.module.my.bean.UserInfoBean;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 首页横向菜单适配器: the horizontal twin of IndexMenuGridAdapter (icon and showWord,
 * five to a screen width), a tap routed by the item's push code in the same way.
 */
public class IndexMenuAdapter extends RecyclerView.Adapter<IndexMenuAdapter.ViewHolder> {
    /**
     * Replaced wholesale by setData; it starts as an empty list so binding before any data shows
     * nothing.
     */
    private List<VideoBean> data = new ArrayList<>();
    private Context mContext;

    public IndexMenuAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list itself and redraws every row; a later change to that list shows only
     * after the next notify.
     */
    public void setData(List<VideoBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gridview, parent, false);
        // Integer division of the usable width by five, for example a 1080 px screen at density 3
        // gives dp2px(20) = 60 and (1080 - 60) / 5 = 204 px per item, any remainder dropped.
        view.getLayoutParams().width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20)) / 5;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoBean item = data.get(position);
        holder.name.setText(item.getShowWord());
        Glide.with(mContext)
                .load(item.getIconUrl())
                .apply(new RequestOptions()
                        .error(R.drawable.user_pic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.icon);
        // The listener is set again on every bind, so a recycled holder always opens the item now
        // shown in it.
        holder.itemView.setOnClickListener(v -> open(item));
    }

    @Override
    public int getItemCount() {
        // Counts a null list as empty, since setData accepts whatever list is passed.
        return data == null ? 0 : data.size();
    }

    /**
     * Push 1 plays the video, 2/3 open the h5 url, 4 the feature, 6 goes by membership level, 9 and
     * 10 open category search, 12 the ranking; other codes only log the event.
     */
    private void open(VideoBean item) {
        // Every tap logs the same bannerClick event, whatever the push code, before any screen
        // opens.
        Map<String, Object> map = new HashMap<>();
        map.put("user", SPUtils.getInstance().getString("user_id"));
        MobclickAgent.onEventObject(mContext, "bannerClick", map);
        // The adapter must be built with an Activity as its context, because ActUtils needs an
        // Activity to start screens from.
        Activity activity = (Activity) mContext;
        Intent intent = new Intent();
        switch (item.getPush()) {
            case 1:
                // The player gets the whole item under "videoBean", which works because VideoBean
                // is Serializable.
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoBean", item);
                intent.putExtras(bundle);
                ActUtils.STActivity(activity, intent, VideoPlayActivity.class);
                break;
            case 2:
            case 3:
                intent.putExtra("url", item.getH5Url());
                ActUtils.STActivity(activity, intent, WebActivity.class);
                break;
            case 4:
                intent.putExtra("featureId", item.getFeatureId());
                ActUtils.STActivity(activity, intent, ProjectActivity.class);
                break;
            case 6:
                // The screen opens only later, when the user-information answer comes back; a tap
                // here opens nothing at once.
                ApiRequest.findUserInformation(new MyCallBack<UserInfoBean>(mContext) {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        // The level is compared as text, so a level of 20 becomes "20" and opens
                        // MyMemberActivity, while a level outside 0, 10, 20, 30 and 90 opens
                        // neither screen.
                        String outLevel = bean.getOuterLevel() + "";
                        if (outLevel.equals("0") || outLevel.equals("10")) {
                            ActUtils.STActivity(activity, BuyVipPreferentialActivity.class);
                        } else if (outLevel.equals("20") || outLevel.equals("30") || outLevel.equals("90")) {
                            ActUtils.STActivity(activity, MyMemberActivity.class);
                        }
                    }
                });
                break;
            case 9:
                intent.putExtra("SearchTag", item.getSearch());
                ActUtils.STActivity(activity, intent, NewCategoryActivity.class);
                break;
            case 10:
                intent.putExtra("SearchTag", item.getSearch());
                ActUtils.STActivity(activity, intent, NewCategory2Activity.class);
                break;
            case 12:
                intent.putExtra("id", item.getTop_list_id());
                ActUtils.STActivity(activity, intent, RankingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the icon and label views of item_gridview so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imgUrl);
            name = view.findViewById(R.id.proName);
        }
    }
}

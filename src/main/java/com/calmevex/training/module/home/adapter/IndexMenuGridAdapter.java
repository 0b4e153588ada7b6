/*
 * Feeds a grid of menu entries, each cell showing an item's showWord text and its icon. A tap logs
 * a "bannerClick" analytics event with the stored user id, then routes by the item's push code: 1
 * plays the video, 2 or 3 opens its web page, 4 opens the project, 6 fetches the user's info and
 * opens the purchase or membership screen, 9 and 10 open category screens with a search tag, and
 * 12 opens the ranking list. Other codes log the event and open nothing. Cell views are recycled
 * through a holder stored in the view's tag.
 */
package com.calmevex.training.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * @Description: 课程目录Gridview适配器.
 */

public class IndexMenuGridAdapter extends BaseAdapter {


    /**
     * The constructor swaps this for the caller's list and keeps that reference. Changes the
     * caller makes to the list show up at the next redraw.
     */
    private List<VideoBean> data = new ArrayList<>();
    private Context mContext;
    private int width;
    private LayoutInflater layoutInflater;

    public IndexMenuGridAdapter(List<VideoBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        // Screen width minus 20dp, split into five. For example, a 1080px screen at 3x density
        // gives 20dp = 60px, so (1080 - 60) / 5 = 204px.
        width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20)) / 5;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public List<VideoBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference and redraws every cell.
     */
    public void setData(List<VideoBean> data) {
        this.data = data;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Only a new cell is inflated and looked up. Recycled cells get their holder back from the
        // tag, so findViewById runs once per cell view.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_gridview, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = convertView.findViewById(R.id.imgUrl);
            viewHolder.name = convertView.findViewById(R.id.proName);
            viewHolder.ll = convertView.findViewById(R.id.ll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.name.setText(data.get(position).getShowWord());
        // If the icon fails to load, user_pic is shown. DiskCacheStrategy.ALL keeps both the
        // source and the resized image on disk.
        Glide.with(mContext)
                .load(data.get(position).getIconUrl())
                .apply(new RequestOptions()
                        .error(R.drawable.user_pic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewHolder.icon);
        // The listener is set again on every bind, so a recycled cell always acts on its current
        // position and not on the one it showed before.
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("user", SPUtils.getInstance().getString("user_id"));
                MobclickAgent.onEventObject(mContext, "bannerClick", map);
                Intent intent = new Intent();
                // Every branch looks up the item again by position when the tap happens, so it
                // uses whatever the list holds at that moment.
                if (data.get(position).getPush() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoBean", data.get(position));
                    intent.putExtras(bundle);
                    // The cast requires the adapter's context to be an Activity; any other context
                    // throws ClassCastException.
                    ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
                } else if (data.get(position).getPush() == 2||data.get(position).getPush() == 3)
                             {
                    // No "title" extra is passed, so WebActivity sets its title from a null value.
                    // WebActivity adds "http:" to a URL that lacks "http".
                    intent.putExtra("url", data.get(position).getH5Url());
                    ActUtils.STActivity((Activity) mContext, intent, WebActivity.class);
                } else if (data.get(position).getPush() == 4) {
                    intent.putExtra("featureId", data.get(position).getFeatureId());
                    ActUtils.STActivity((Activity) mContext, intent, ProjectActivity.class);
                } else if (data.get(position).getPush() == 6) {
                    // Nothing opens until the response arrives, and the screen is then chosen from
                    // the returned user info.
                    ApiRequest.findUserInformation(new MyCallBack<UserInfoBean>(mContext) {
                        @Override
                        public void onSuccess(UserInfoBean bean) {
                            // Turning the level into a string works whether it is a number or a
                            // string. For example, 0 or 10 opens the purchase screen, and 20, 30
                            // or 90 opens the membership screen. Any other value, such as 40,
                            // opens nothing.
                            String outLevel = bean.getOuterLevel() + "";
                            if (outLevel.equals("0") || outLevel.equals("10")) {
                                ActUtils.STActivity((Activity) mContext, BuyVipPreferentialActivity.class);
                            } else if (outLevel.equals("20") || outLevel.equals("30") || outLevel.equals("90")) {
                                ActUtils.STActivity((Activity) mContext, MyMemberActivity.class);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
                } else if (data.get(position).getPush() == 9) {
                    Intent  searchIntent = new Intent();
                    searchIntent.putExtra("SearchTag", data.get(position).getSearch());
                    // Codes 9 and 10 pass the same "SearchTag" extra but open different category
                    // activities.
                    ActUtils.STActivity((Activity) mContext, searchIntent, NewCategoryActivity.class);
                } else if (data.get(position).getPush() == 10) {
                            Intent searchIntent = new Intent();
                            searchIntent.putExtra("SearchTag", data.get(position).getSearch());
                            ActUtils.STActivity((Activity) mContext, searchIntent, NewCategory2Activity.class);
                        }
                else if(data.get(position).getPush()==12){
                    Intent rankingIntent = new Intent();
                    // RankingActivity reads this "id" extra and sends it with its ranking request.
                    rankingIntent.putExtra("id", data.get(position).getTop_list_id());
                    ActUtils.STActivity((Activity) mContext, rankingIntent, RankingActivity.class);
                }

            }
        });
        return convertView;
    }

    public class ViewHolder {
        private ImageView icon;
        private LinearLayout ll;
        private TextView name;
    }

}

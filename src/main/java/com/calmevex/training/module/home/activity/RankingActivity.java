/*
 * Shows a ranking list. The ranking id arrives as the "id" intent extra and is sent with the
 * ranking request. On success, the response's video list fills a vertical RecyclerView and its
 * cover image fills the header image. The adapter is built in initView with an empty list, and the
 * success callback calls that adapter, so it must exist before the request returns. The back arrow
 * just finishes the activity.
 */
package com.calmevex.training.module.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.adapter.RankingAdapter;
import com.calmevex.training.module.home.bean.RankingBean;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.home.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:排行榜
 */
public class RankingActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Starts empty so the adapter can be built before any data exists. On success this reference
     * is replaced, not filled in.
     */
    List<VideoBean> list = new ArrayList<>();
    private RankingAdapter rankingAdapter;
    @Override
    protected int getContentView() {
        return R.layout.act_ranking_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initView() {
        back.setOnClickListener(v -> finish());
        recycler.setLayoutManager(new LinearLayoutManager(this));
        rankingAdapter = new RankingAdapter(R.layout.item_ranking,list);
        recycler.setAdapter(rankingAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // With no "id" extra, null goes into the map as the id value.
        params.put("id", getIntent().getStringExtra("id"));
        ApiRequest.getRanking(params,new MyCallBack<RankingBean>(mContext){
            @Override
            public void onSuccess(RankingBean bean) {
                // Both this field and the adapter get the response's list, so they point to the
                // same list after a load.
                list = bean.getVideoVos();
                rankingAdapter.setNewData(list);
                Glide.with(RankingActivity.this).load(bean.getCover()).into(head_img);

            }
        });
    }
}

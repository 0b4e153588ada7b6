/*
 * Hosts AttentionRecommendFragment and AttentionListFragment in a MyViewPager with tabs linked to
 * it. initView prepares the pager and creates the adapter. initData must follow, because it fills
 * that adapter, attaches it and links the tabs. When the screen stops it posts a RefreshMyEvent on
 * RxBus, and on destroy it removes any sticky event of that type.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.github.baseclass.rx.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.module.my.adapter.AttentionFragmentAdapter;
import com.calmevex.training.module.my.event.RefreshMyEvent;
import com.calmevex.training.module.my.fragment.AttentionListFragment;
import com.calmevex.training.module.my.fragment.AttentionRecommendFragment;
import com.calmevex.training.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;
    @BindView(R.id.tl_my_order)
    TabLayout tl_all_order;

    AttentionFragmentAdapter adapter;
    List<Fragment> list;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected int getContentView() {
        setAppTitle("关注");
        return R.layout.act_attention;
    }

    @Override
    protected void initView() {

        mViewPager.setScroll(false);
        // A zero-height indicator hides the line under the selected tab.
        tl_all_order.setSelectedTabIndicatorHeight(0);
        adapter = new AttentionFragmentAdapter(getSupportFragmentManager());

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        // The order added here sets the tab order: AttentionRecommendFragment is first,
        // AttentionListFragment second.
        list.add(new AttentionRecommendFragment());
        list.add(new AttentionListFragment());

        adapter.setList(list);
        mViewPager.setAdapter(adapter);
        // With two pages the limit is 2 - 1 = 1, so the neighbour of the current page is retained
        // and both fragments stay alive.
        mViewPager.setOffscreenPageLimit(list.size()-1);
        // setupWithViewPager takes tab titles from the pager's adapter, so the adapter must be set
        // on the pager before this call.
        tl_all_order.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onViewClick(View v){

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted on every stop, including when another screen covers this one, not only when
        // leaving it.
        RxBus.getInstance().post(new RefreshMyEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any sticky RefreshMyEvent held by RxBus so that it is not delivered to a later
        // subscriber.
        RxBus.getInstance().removeStickyEvent(RefreshMyEvent.class);
    }
}

/*
 * Shows the category screen: a title, an optional image banner and a vertical list of first-level
 * categories fetched from the server. initView connects the list to an adapter built on homeList,
 * so changes to homeList appear only after notifyDataSetChanged. initData shows progress and
 * starts the request. The success callback refills the lists, then either sets up the banner or
 * hides it, then refreshes the adapter. On each resume, onResume records a page-view analytics
 * event tagged with the stored user id.
 */
package com.calmevex.training.module.category.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseFragment;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.category.adapter.CategoryOneAdapter;
import com.calmevex.training.module.category.bean.CategoryBean;
import com.calmevex.training.module.category.network.ApiRequest;
import com.calmevex.training.view.GlideImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.lv_home)
    RecyclerView lvHome;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.app_title)
    TextView appTitle;
    private List<String> menuList = new ArrayList<>();
    private CategoryOneAdapter categoryOneAdapter;
    /**
     * This list is cleared and refilled in place and never reassigned, so the reference handed to
     * the adapter in initView stays the one being filled.
     */
    private List<CategoryBean.FirstLevelBean> homeList = new ArrayList<>();
    /**
     * Rebuilt on each success with one index per first-level category; for example, three
     * categories give [0, 1, 2].
     */
    private List<Integer> showTitle;

    @Override
    protected int getContentView() {
        return R.layout.frag_category;
    }

    @Override
    protected void initView() {
        appTitle.setText("分类");

        categoryOneAdapter = new CategoryOneAdapter(R.layout.item_home, homeList);
        lvHome.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // parent.
        lvHome.setNestedScrollingEnabled(false);
        lvHome.setAdapter(categoryOneAdapter);
    }

    @Override
    protected void initData() {
        // getData only starts the request; the categories arrive later in onSuccess.
        showProgress();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        // The user id is read again at each resume, so the event carries whatever id is stored at
        // that moment.
        map.put("user", SPUtils.getInstance().getString("user_id"));
        MobclickAgent.onEventObject(mContext, "categoryPage", map);
    }

    @Override
    protected void onViewClick(View view) {
    }

    /**
     * Sends the category request with an empty parameter map; onSuccess receives the parsed
     * CategoryBean.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        ApiRequest.getGoodsCategoryList(map, new MyCallBack<CategoryBean>(mContext, pcfl, pl_load) {
                    @Override
                    public void onSuccess(CategoryBean categoryBean) {
                        // The lists are cleared first, so a reload replaces the categories.
                        menuList.clear();
                        homeList.clear();
                        showTitle = new ArrayList<>();
                        // For each first-level entry, its name goes to menuList, its index to
                        // showTitle and the entry itself to homeList, so the three lists stay
                        // aligned by index.
                        for (int i = 0; i < categoryBean.getFirstLevel().size(); i++) {
                            menuList.add(categoryBean.getFirstLevel().get(i).getName());
                            showTitle.add(i);
                            homeList.add(categoryBean.getFirstLevel().get(i));
                        }

                        List<String> bannerList = new ArrayList<>();
                        // The banner is set up only when the server returns at least one ad image;
                        // otherwise it is hidden. Entries with a null image address are skipped,
                        // so bannerList can be shorter than the ad list, or even empty while this
                        // branch runs.
                        if (categoryBean.getTypeAdvertisingImage().size() > 0) {
                            for (CategoryBean.TypeAdvertisingImageBean item : categoryBean.getTypeAdvertisingImage()) {
                                if (item.getImageAddress() != null) {
                                    bannerList.add(item.getImageAddress());
                                }
                            }
                            banner.setIndicatorGravity(7);
                            // A delay of 5000 ms makes the banner advance every five seconds.
                            banner.setDelayTime(5000);
                            // The images and the image loader are set before start(), which builds
                            // the pages from them.
                            banner.setImages(bannerList);
                            banner.setImageLoader(new GlideImageLoader());
                            banner.start();
                            /**
                             * 设置Banner的监听事件
                             */
                            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {

                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        } else {
                            // With no ad images the banner takes no space at all (GONE), leaving
                            // the room to the list.
                            banner.setVisibility(View.GONE);
                        }
                        // The adapter is notified only after every list is refilled, so it redraws
                        // from the complete new homeList.
                        categoryOneAdapter.notifyDataSetChanged();

                    }
        });
    }
}

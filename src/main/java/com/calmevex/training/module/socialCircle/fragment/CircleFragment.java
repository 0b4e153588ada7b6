/*
 * Hosts the circle tab, which has two post list pages under tabs, a banner filled from events, an
 * order switch and three entry points with red dots. Control leaves through an RxBus post on each
 * order click and comes in through the two subscriptions set up in initRxBus. orderState is the
 * only state kept here and lasts as long as this fragment instance. The red dots are loaded once
 * in initData and again on each RefreshReddotEvent.
 */
package com.calmevex.training.module.socialCircle.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmevex.training.R;
import com.calmevex.training.base.BaseFragment;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.network.ApiRequest;
import com.calmevex.training.module.message.activity.MyPostActivity;
import com.calmevex.training.module.message.activity.MyReceiveCommentActivity;
import com.calmevex.training.module.message.activity.MyReceivePraiseActivity;
import com.calmevex.training.module.message.bean.ReddotBean;
import com.calmevex.training.module.message.event.RefreshReddotEvent;
import com.calmevex.training.module.socialCircle.adapter.MyPagerAdapter;
import com.calmevex.training.module.socialCircle.bean.CircleOneListBean;
import com.calmevex.training.module.socialCircle.event.CircleOneBannerEvent;
import com.calmevex.training.module.socialCircle.event.CircleTimeOrHotEvent;
import com.calmevex.training.view.GlideImageLoader;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The circle tab: the "全部" and "精华" post lists in a pager, the time/hot order switch they follow
 * (CircleTimeOrHotEvent), the banners they send (CircleOneBannerEvent), and the entries to my posts,
 * received comments and received likes with their red dots (vCommentDot/vPraiseDot, reloaded on
 * RefreshReddotEvent).
 */
public class CircleFragment extends BaseFragment {
    /**
     * The view fields below are assigned by CircleFragment_ViewBinding and set back to null by its
     * unbind, so they can only be used while the fragment is bound.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.v_comment_dot)
    View vCommentDot;
    @BindView(R.id.v_praise_dot)
    View vPraiseDot;

    /**
     * "0" newest first, "1" most liked first; the lists send it as orderState.
     */
    private String orderState = "0";

    @Override
    protected int getContentView() {
        return R.layout.frag_circle;
    }

    /**
     * Each title is given in the same position as its fragment, so index 0 is the all-posts list
     * and index 1 is the 精华 list. setupWithViewPager then builds the tabs from the adapter that
     * was set just before.
     */
    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CircleAllListFragment.newInstance(0));
        fragments.add(CircleJinghuaListFragment.newInstance(1));
        // getChildFragmentManager makes both lists children of this fragment, so their lifecycle
        // follows this fragment rather than the activity.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), Arrays.asList("全部", "精华"), fragments));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        getReddot();
    }

    /**
     * Runs the base version first and then adds two subscriptions. A banner event replaces the
     * banner content, and each red-dot refresh event sends a new getReddot request.
     */
    @Override
    protected void initRxBus() {
        super.initRxBus();
        getRxBusEvent(CircleOneBannerEvent.class, new MySubscriber<CircleOneBannerEvent>() {
            @Override
            public void onMyNext(CircleOneBannerEvent event) {
                showBanner(event.getCircleBannerVosBeans());
            }
        });
        getRxBusEvent(RefreshReddotEvent.class, new MySubscriber<RefreshReddotEvent>() {
            @Override
            public void onMyNext(RefreshReddotEvent event) {
                getReddot();
            }
        });
    }

    @OnClick({R.id.tv_my_post, R.id.ll_receive_comment, R.id.ll_receive_praise, R.id.tv_order})
    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_post:
                STActivity(MyPostActivity.class);
                break;
            case R.id.ll_receive_comment:
                STActivity(MyReceiveCommentActivity.class);
                break;
            case R.id.ll_receive_praise:
                STActivity(MyReceivePraiseActivity.class);
                break;
            // Flips between "0" and "1". From "0", a click gives "1", the label 按热度 and a
            // CircleTimeOrHotEvent carrying "1". A second click returns to "0" and 按时间.
            case R.id.tv_order:
                orderState = "0".equals(orderState) ? "1" : "0";
                tvOrder.setText("0".equals(orderState) ? "按时间" : "按热度");
                // Posted only after the field and label are updated, so the lists receive the same
                // value the label shows.
                RxBus.getInstance().post(new CircleTimeOrHotEvent(orderState));
                break;
        }
    }

    /**
     * Each dot is shown only for a count above zero; a count of zero or less sets it to GONE,
     * which also frees its space. Only onSuccess touches the dots, so they keep their previous
     * state when no success arrives.
     */
    private void getReddot() {
        ApiRequest.getReddotList(new MyCallBack<ReddotBean>(mContext) {
            @Override
            public void onSuccess(ReddotBean bean) {
                vCommentDot.setVisibility(bean.getCommentNum() > 0 ? View.VISIBLE : View.GONE);
                vPraiseDot.setVisibility(bean.getLikeNum() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * An empty list hides the banner and returns before any image is set. Otherwise the image
     * addresses are collected in list order. setImages and setImageLoader are called before start
     * so the banner has both when it begins.
     */
    private void showBanner(List<CircleOneListBean.CircleBannerVosBean> banners) {
        if (banners.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        List<String> images = new ArrayList<>();
        for (CircleOneListBean.CircleBannerVosBean b : banners) {
            images.add(b.getImageAddress());
        }
        banner.setVisibility(View.VISIBLE);
        banner.setImages(images);
        banner.setImageLoader(new GlideImageLoader());
        banner.start();
    }
}

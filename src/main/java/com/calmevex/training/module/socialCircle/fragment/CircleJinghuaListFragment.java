/*
 * Shows a post list for the given type with pull-to-refresh, ten-row load-more and a header of top
 * and notice entries, following the same request and paging flow as CircleAllListFragment. Refresh
 * responses rebuild data and the header and broadcast banners. Load-more appends at startIndex and
 * rolls the offset back on failure. RxBus events change the sort order or patch like state on rows
 * matched by post id.
 */
package com.calmevex.training.module.socialCircle.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseFragment;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.socialCircle.adapter.CircleAdapter;
import com.calmevex.training.module.socialCircle.adapter.CircleNoticeAdapter;
import com.calmevex.training.module.socialCircle.bean.CircleNoticeOrTop;
import com.calmevex.training.module.socialCircle.bean.CircleOneListBean;
import com.calmevex.training.module.socialCircle.bean.CircleOneLoadMoreBean;
import com.calmevex.training.module.socialCircle.bean.CircleRootListBean;
import com.calmevex.training.module.socialCircle.event.CircleOneBannerEvent;
import com.calmevex.training.module.socialCircle.event.CircleOneItemEvent;
import com.calmevex.training.module.socialCircle.event.CircleTimeOrHotEvent;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.view.UniversalItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Same list as CircleAllListFragment, but top items come before notices and there is no external
 * refresh subscription.
 */
public class CircleJinghuaListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Row list the adapter is built over; refreshes and load-more mutate this same object before
     * notifying.
     */
    private List<CircleRootListBean> data = new ArrayList<>();
    private List<CircleNoticeOrTop> noticeOrTops = new ArrayList<>();
    private CircleAdapter adapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Sort mode sent with every request. CircleTimeOrHotEvent sets it, and the value is kept
     * across refreshes.
     */
    String orderState = "0";
    /**
     * Offset sent as start on load-more. It is set back to 0 whenever getData is about to run.
     */
    int startIndex = 0;

    @Override
    protected int getContentView() {
        return R.layout.frag_all_circle;
    }

    /**
     * Public, unlike CircleAllListFragment's. It stores type as a string that requests read back
     * with "0" as the default.
     */
    public static CircleJinghuaListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type + "");
        CircleJinghuaListFragment fragment = new CircleJinghuaListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {

        adapter = new CircleAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        recyclerView.setLayoutManager(linearLayoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts paging, so the next load-more sends start=10.
                startIndex = 0;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // A failed load-more takes the offset back, so the next attempt asks again.
                startIndex += 10;
                // Example: two pull-ups send start=10 and then start=20. If the second fails,
                // startIndex returns to 10 and the next pull-up sends 20 again.
                getLoadMoreData();
            }
        });
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decor = new ColorDecoration();
                // Only the spacing differs: 20 below the first adapter position and 5 below every
                // other, in the same gray.
                if (position == 0) {
                    decor.bottom = 20;
                    decor.decorationColor = getResources().getColor(R.color.gray_ee);
                } else {
                    decor.bottom = 5;
                    decor.decorationColor = getResources().getColor(R.color.gray_ee);
                }
                return decor;
            }
        });
    }

    @Override
    protected void initData() {
        showProgress();
        // The first load uses the same refresh path as pull-down.
        getData();
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        getRxBusEvent(CircleTimeOrHotEvent.class, new MySubscriber<CircleTimeOrHotEvent>() {
            @Override
            public void onMyNext(CircleTimeOrHotEvent circleTimeOrHotEvent) {
                Log.i("========", "1");
                // A new sort invalidates the current offsets, so paging restarts at 0 and the
                // first page is refetched.
                orderState = circleTimeOrHotEvent.getOrderState();
                startIndex = 0;
                getData();

            }
        });
        getRxBusEvent(CircleOneItemEvent.class, new MySubscriber<CircleOneItemEvent>() {
            @Override
            public void onMyNext(CircleOneItemEvent circleOneItemEvent) {
                // Same like update as CircleAllListFragment, by post id.
                for (CircleRootListBean row : data) {
                    if (row.getTId().equals(circleOneItemEvent.getTid())) {
                        row.setLikeButton(circleOneItemEvent.getLikeButton());
                        row.setLikeCount(circleOneItemEvent.getCount());
                    }
                }
                // The same list is handed back so the changed like fields redraw. This happens
                // even when no row matched.
                adapter.setNewData(data);
            }
        });
    }

    /**
     * Requests the first page with type and sort but no start or length; only success is handled
     * here.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("tCircleState", getArguments().getString("type", "0"));
        params.put("orderState", orderState + "");
        ApiRequest.getCircleRefreshList(params, new MyCallBack<CircleOneListBean>(mContext, pl_load) {
            @Override
            public void onSuccess(CircleOneListBean circleOneListBean) {
                // Old rows, entries and headers are dropped first, because each non-empty response
                // adds a new header view.
                data.clear();
                noticeOrTops.clear();
                adapter.removeAllHeaderView();
                // Banners are not part of this check: a response with only banners shows the
                // empty-record view and posts no banner event. Example: 0 tops, 0 notices and 0
                // rows with 3 banners goes to the else branch.
                if (circleOneListBean.getCircleNoticeVos().size() > 0 ||
                        circleOneListBean.getCircleTopVos().size() > 0 ||
                        circleOneListBean.getCircleListVos().size() > 0) {
                    data.addAll(circleOneListBean.getCircleListVos());

                    // Both kinds go into the one noticeOrTops list, each with its type label, name
                    // and topic id.
                    if (circleOneListBean.getCircleTopVos().size() > 0) {
                        for (int i = 0; i < circleOneListBean.getCircleTopVos().size(); i++) {
                            CircleNoticeOrTop circleNoticeOrTop = new CircleNoticeOrTop();
                            circleNoticeOrTop.setTypeName("置顶");
                            circleNoticeOrTop.setName(circleOneListBean.getCircleTopVos().get(i).getTopName());
                            circleNoticeOrTop.setId(circleOneListBean.getCircleTopVos().get(i).getCircleTopicId());
                            noticeOrTops.add(circleNoticeOrTop);
                        }
                    }
                    if (circleOneListBean.getCircleNoticeVos().size() > 0) {
                        for (int i = 0; i < circleOneListBean.getCircleNoticeVos().size(); i++) {
                            CircleNoticeOrTop circleNoticeOrTop = new CircleNoticeOrTop();
                            circleNoticeOrTop.setTypeName("公告");
                            circleNoticeOrTop.setName(circleOneListBean.getCircleNoticeVos().get(i).getNoticeName());
                            circleNoticeOrTop.setId(circleOneListBean.getCircleNoticeVos().get(i).getCircleTopicId());
                            noticeOrTops.add(circleNoticeOrTop);
                        }
                    }
                    // Banners are broadcast as returned, including an empty list when tops,
                    // notices or rows were present.
                    RxBus.getInstance().post(new CircleOneBannerEvent(circleOneListBean.getCircleBannerVos()));
                    // Here the adapter is notified before the header is added, and no scroll to
                    // the top follows a refresh in this fragment.
                    adapter.notifyDataSetChanged();
                    adapter.addHeaderView(addHeader(noticeOrTops));
                    refreshLayout.finishRefresh();
                    // Clears a no-more-data state left by an earlier empty load-more page.
                    refreshLayout.setNoMoreData(false);
                } else {
                    // Uses the empty_no_record layout, and the paging state and scroll position
                    // are left unchanged.
                    View view = getLayoutInflater().inflate(R.layout.empty_no_record, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    adapter.setEmptyView(view);
                    refreshLayout.finishRefresh();
                }
            }
        });

    }

    /**
     * Asks for ten rows starting at startIndex under the current type and sort.
     */
    private void getLoadMoreData() {
        Map<String, String> params = new HashMap<>();
        params.put("tCircleState", getArguments().getString("type", "0"));
        params.put("orderState", orderState + "");
        params.put("start", startIndex + "");
        params.put("length", 10 + "");
        ApiRequest.getCircleLoadMoreList(params, new MyCallBack<CircleOneLoadMoreBean>(mContext) {
            @Override
            public void onSuccess(CircleOneLoadMoreBean circleOneLoadMoreBean) {
                // An empty page shows a toast and turns load-more off until a later non-empty
                // refresh re-enables it.
                if (circleOneLoadMoreBean.getData().size() > 0) {
                    data.addAll(circleOneLoadMoreBean.getData());
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                } else {
                    ToastUtils.showShort("没有更多数据");
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Undoes the +10 from onLoadMore, and finishLoadMore(false) reports the attempt as
                // failed.
                startIndex -= 10;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Builds a new header view on each refresh, with an inner list over the given entries.
     */
    public View addHeader(List<CircleNoticeOrTop> circleNoticeOrTops) {
        View view = View.inflate(mContext, R.layout.circle_head_layout, null);
        /**
         * 公告
         */
        RecyclerView rvNotice = view.findViewById(R.id.rv_notice_topic);
        CircleNoticeAdapter circleNoticeAdapter = new CircleNoticeAdapter(R.layout.item_circle_notice, circleNoticeOrTops);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvNotice.setAdapter(circleNoticeAdapter);
        circleNoticeAdapter.notifyDataSetChanged();
        rvNotice.setLayoutManager(linearLayoutManager);
        return view;
    }
}

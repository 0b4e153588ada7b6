/*
 * Shows one circle's post list with pull-to-refresh, paged load-more and a header of notice and
 * top entries. A refresh (first load, pull-down, sort change or external refresh event) rebuilds
 * the rows, the header and the empty view from one response and broadcasts its banners. Load-more
 * appends pages of ten, using startIndex as the offset. Rows live in data, which the adapter is
 * built over and which is edited in place before each notify. RxBus events switch the sort order,
 * force a reload, or patch like state on matching rows.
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
import com.calmevex.training.module.socialCircle.event.RefeshCircleOneEvent;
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

public class CircleAllListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Row list shared with the adapter: every refresh clears and refills this same object and then
     * notifies, so it must not be reassigned.
     */
    private List<CircleRootListBean> data = new ArrayList<>();
    /**
     * Notice and top entries for the header list, rebuilt from scratch on each successful refresh.
     */
    private List<CircleNoticeOrTop> noticeOrTops = new ArrayList<>();
    private CircleAdapter adapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Offset sent as start on load-more. Every path that calls getData resets it to 0.
     */
    private int startIndex = 0;
    /**
     * Sort mode sent as orderState with every request. CircleTimeOrHotEvent replaces it, and the
     * new value is kept across later refreshes.
     */
    private String orderState = "0";


    @Override
    protected int getContentView() {
        return R.layout.frag_all_circle;
    }

    /**
     * The type is stored as a string under "type" and later read back with "0" as the default,
     * then sent as tCircleState.
     */
    static CircleAllListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type + "");
        CircleAllListFragment fragment = new CircleAllListFragment();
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
                // Pull-down restarts paging, so the next load-more asks from offset 10 again.
                startIndex = 0;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The offset grows before the request; a failed load-more takes it back, so the
                // next attempt asks for the same ten rows.
                startIndex = startIndex + 10;
                // Example: after a refresh, the first pull-up sends start=10, length=10 and the
                // second sends start=20. If the second fails, startIndex drops back to 10 and the
                // retry again sends 20.
                getLoadMoreData();
            }
        });
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decor = new ColorDecoration();
                // The first adapter position gets a bottom gap of 20 and every other item 5, both
                // in the same gray, so only the spacing differs.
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
    protected void onViewClick(View v) {

    }
    @Override
    protected void initData() {
        showProgress();
        // The first load goes through the same getData path as a pull-down refresh.
        getData();
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        // A sort change replaces orderState and reloads from offset 0, since old offsets counted
        // rows under the previous order.
        getRxBusEvent(CircleTimeOrHotEvent.class, new MySubscriber<CircleTimeOrHotEvent>() {
            @Override
            public void onMyNext(CircleTimeOrHotEvent circleTimeOrHotEvent) {
                Log.i("========", "1");
                orderState = circleTimeOrHotEvent.getOrderState();
                startIndex = 0;
                getData();

            }
        });
        // External reload request: it keeps the current sort, resets paging and refetches.
        getRxBusEvent(RefeshCircleOneEvent.class, new MySubscriber<RefeshCircleOneEvent>() {
            @Override
            public void onMyNext(RefeshCircleOneEvent refeshCircleOneEvent) {
                startIndex = 0;
                getData();
            }
        });
        getRxBusEvent(CircleOneItemEvent.class, new MySubscriber<CircleOneItemEvent>() {
            @Override
            public void onMyNext(CircleOneItemEvent circleOneItemEvent) {
                // The row is found by the post id: the event's position may be 0 (post opened from
                // a notice or a message) or belong to the other tab's list.
                for (CircleRootListBean row : data) {
                    // Every matching row is updated, not just the first, so a post present twice
                    // stays consistent.
                    if (row.getTId().equals(circleOneItemEvent.getTid())) {
                        row.setLikeButton(circleOneItemEvent.getLikeButton());
                        row.setLikeCount(circleOneItemEvent.getCount());
                    }
                }
                // Hands the same list back to the adapter so the changed like fields are redrawn.
                // Rows with no match are left as they were.
                adapter.setNewData(data);
            }
        });
    }

    /**
     * Requests the first page with only type and sort, without start or length, and handles only
     * the success callback here.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("tCircleState", getArguments().getString("type", "0"));
        params.put("orderState", orderState + "");
        ApiRequest.getCircleRefreshList(params, new MyCallBack<CircleOneListBean>(mContext, pl_load) {
            @Override
            public void onSuccess(CircleOneListBean circleOneListBean) {
                // Old rows, header entries and header views are dropped before anything is added,
                // since every non-empty refresh adds a fresh header view.
                data.clear();
                noticeOrTops.clear();
                adapter.removeAllHeaderView();
                // The response counts as empty only when all four lists, banners included, are
                // empty; then the empty view is shown and no banner event is posted. Example: 0
                // notices, 0 tops and 0 rows with 2 banners still takes the else branch and posts
                // those banners.
                if (circleOneListBean.getCircleNoticeVos().size() <= 0 &&
                        circleOneListBean.getCircleTopVos().size() <= 0 &&
                        circleOneListBean.getCircleListVos().size() <= 0 &&
                        circleOneListBean.getCircleBannerVos().size() <= 0) {
                    View view = getLayoutInflater().inflate(R.layout.circle_empty, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    adapter.setEmptyView(view);
                    refreshLayout.finishRefresh();
                } else {
                    data.addAll(circleOneListBean.getCircleListVos());
                    // Header entries list notices first, then tops, each tagged with its type
                    // label and carrying the topic id.
                    if (circleOneListBean.getCircleNoticeVos().size() > 0) {
                        for (int i = 0; i < circleOneListBean.getCircleNoticeVos().size(); i++) {
                            CircleNoticeOrTop circleNoticeOrTop = new CircleNoticeOrTop();
                            circleNoticeOrTop.setTypeName("公告");
                            circleNoticeOrTop.setName(circleOneListBean.getCircleNoticeVos().get(i).getNoticeName());
                            circleNoticeOrTop.setId(circleOneListBean.getCircleNoticeVos().get(i).getCircleTopicId());
                            noticeOrTops.add(circleNoticeOrTop);
                        }
                    }
                    if (circleOneListBean.getCircleTopVos().size() > 0) {
                        for (int i = 0; i < circleOneListBean.getCircleTopVos().size(); i++) {
                            CircleNoticeOrTop circleNoticeOrTop = new CircleNoticeOrTop();
                            circleNoticeOrTop.setTypeName("置顶");
                            circleNoticeOrTop.setName(circleOneListBean.getCircleTopVos().get(i).getTopName());
                            circleNoticeOrTop.setId(circleOneListBean.getCircleTopVos().get(i).getCircleTopicId());
                            noticeOrTops.add(circleNoticeOrTop);
                        }
                    }
                    // Banners are broadcast rather than shown here, and subscribers receive the
                    // list as returned.
                    RxBus.getInstance().post(new CircleOneBannerEvent(circleOneListBean.getCircleBannerVos()));
                    // The header is built from noticeOrTops after both loops finish, so it
                    // reflects only this response.
                    adapter.addHeaderView(addHeader(noticeOrTops));
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    // Re-enables load-more in case an earlier empty page switched it off; the
                    // scroll then returns to the top for the new first page.
                    refreshLayout.setNoMoreData(false);
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        });

    }

    /**
     * Requests ten rows at startIndex with the current type and sort.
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
                // A non-empty page is appended. An empty one ends paging with a toast and blocks
                // further load-more until a later non-empty refresh calls setNoMoreData(false).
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
                // Rolls back the increment made in onLoadMore, and finishLoadMore(false) ends the
                // spinner as failed.
                startIndex -= 10;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Builds a fresh header view whose inner list is built over the given entries, which here is
     * the shared noticeOrTops field.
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

/*
 * Shows a pull-to-refresh, paged list of RecommendBean.DataBean entries fetched with
 * ApiRequest.getConcernData and drawn by an AttentionAdapter. initView wires the adapter and the
 * refresh and load-more listeners. initData shows progress and loads the first page, and a
 * RefreshAttentionEvent with id 1 reloads that page. Every path goes through getData, whose
 * onSuccess either replaces the list or appends to it. startIndex is the only paging state: the
 * refresh paths reset it, and it advances only when a load-more page comes back non-empty.
 */
package com.calmevex.training.module.my.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.baseclass.rx.MySubscriber;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseFragment;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.adapter.AttentionAdapter;
import com.calmevex.training.module.my.bean.RecommendBean;
import com.calmevex.training.module.my.event.RefreshAttentionEvent;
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

public class AttentionListFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * The adapter is built on this same list instance, so getData changes it only through clear
     * and addAll, followed by notifyDataSetChanged.
     */
    List<RecommendBean.DataBean> recommend = new ArrayList<>();
    private AttentionAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.frag_attention;
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    protected void initView() {
        adapter = new AttentionAdapter(R.layout.item_fans_list, recommend, 1);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh passes fromRefresh 1, the only case in which onSuccess calls
                // finishRefresh.
                startIndex = 0;
                getData(true, 0,1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages are 10 items, matching the "length" sent; the offset grows only when the
                // page arrives, so a failed page is asked for again on the next try.
                getData(false, startIndex + 10,0);
            }
        });
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // Every row gets the same 1-unit gray_f6 bottom divider.
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = getResources().getColor(R.color.gray_f6);
                return decoration;
            }
        });
    }

    /**
     * Offset of the last loaded page; a refresh resets it.
     */
    int startIndex = 0;

    @Override
    protected void initData() {
        // The first load passes fromRefresh 0 because no pull animation is running.
        showProgress();
        getData(true, 0,0);
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        getRxBusEvent(RefreshAttentionEvent.class, new MySubscriber<RefreshAttentionEvent>() {
            @Override
            public void onMyNext(RefreshAttentionEvent event) {
                // Both attention fragments listen for this event class; id 1 is handled here and
                // id 0 by AttentionRecommendFragment.
                if (event.getId()==1){
                    // Reloads the first page and resets startIndex, so a later load-more
                    // continues after it.
                    startIndex = 0;
                    getData(true, 0,0);
                }
            }
        });
    }

    /**
     * Shows the empty view and hides pl_load when isEmpty, and does the reverse otherwise.
     */
    public void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            if (ll_empty != null)
                ll_empty.setVisibility(View.VISIBLE);
            pl_load.setVisibility(View.GONE);
        } else {
            if (ll_empty != null)
                ll_empty.setVisibility(View.GONE);
            pl_load.setVisibility(View.VISIBLE);
        }
    }

    /**
     * refresh chooses replace or append, start is the offset sent, and fromRefresh is 1 only for a
     * pull refresh; the request always asks for 10 items.
     */
    private void getData(boolean refresh, int start,int fromRefresh) {
        Map map = new HashMap();
        map.put("start", "" + start);
        map.put("length", "10");
        // Only onSuccess is overridden here, so this class leaves the list and startIndex
        // unchanged when a request fails.
        ApiRequest.getConcernData(map, new MyCallBack<RecommendBean>(mContext, pcfl, pl_load) {

            @Override
            public void onSuccess(RecommendBean recommendBean) {
                if (refresh) {
                    recommend.clear();
                    if (recommendBean.getData().size() > 0) {
                        recommend.addAll(recommendBean.getData());
                        adapter.notifyDataSetChanged();
                        showEmpty(false);
                    } else {
                        // The adapter is still notified so the rows just cleared disappear before
                        // the empty view shows.
                        adapter.notifyDataSetChanged();
                        showEmpty(true);
                    }
                    // Only a pull refresh started the animation, so only then is it finished; a
                    // fresh first page always clears the no-more-data flag.
                    if (fromRefresh==1) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.setNoMoreData(false);
                } else {
                    // Example: with startIndex 20, load-more sends start 30; 4 items are appended
                    // and startIndex becomes 30, so the next call sends 40. A short page still
                    // takes this branch, so load-more stays open.
                    if (recommendBean.getData().size() > 0) {
                        startIndex = start;
                        recommend.addAll(recommendBean.getData());
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else if (recommendBean.getData().size() < 10) {
                        Toast.makeText(getContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



}

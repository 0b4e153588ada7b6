/*
 * Shows the user's purchased courses in a paged list that supports pull-to-refresh and load-more.
 * initView wires the RecyclerView, an adapter over the shared dataBeans list, and the two refresh
 * listeners, and initData shows the progress view and asks for the first page. getData requests 10
 * items at a given offset, then either replaces or appends to dataBeans, notifies the adapter and
 * finishes whichever refresh or load-more gesture started it. startIndex keeps the last offset
 * that returned items, so the next load-more continues from there.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.my.adapter.BuyedCoursesAdapter;
import com.calmevex.training.module.my.bean.CollectBean;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.view.ProgressLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyedVideoActivity extends BaseActivity {
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pl_load)
    ProgressLayout plLoad;

    BuyedCoursesAdapter adapter;
    /**
     * Offset sent as "start". Reset to 0 on refresh and raised by 10 when a load-more page
     * arrives.
     */
    int startIndex = 0;

    List<VideoBean> dataBeans = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getContentView() {
        // The title text is set here, while the base class asks for the layout id.
        setAppTitle("已购课程");
        return R.layout.act_buyed_courses;
    }

    @Override
    protected void initView() {
        rvHistory.setLayoutManager(new LinearLayoutManager(mContext));

        // Pull-to-refresh resets the offset and passes isRefresh 1, so the callback ends the
        // refresh animation and turns load-more back on.
        refreshLayout.setOnRefreshListener(
                refreshlayout -> {
                    startIndex = 0;
                    getData(true ,0, 1);
                }
        );
        // Requests the page after the last one that returned items, e.g. startIndex 10 asks for
        // start 20. startIndex only advances in the callback, so after an empty page the same
        // offset is asked for again next time.
        refreshLayout.setOnLoadMoreListener(
                refreshlayout -> getData(false ,startIndex + 10, 0)
        );

        // The adapter holds dataBeans itself, and getData changes that list in place before
        // notifying, so the field must not be reassigned.
        adapter = new BuyedCoursesAdapter(R.layout.item_buyed_courses, dataBeans);
        rvHistory.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showProgress();
        // Initial load: it replaces the list, and isRefresh 0 means there is no refresh gesture to
        // finish.
        getData(true ,startIndex, 0);
    }


    /**
     * reload true replaces the list and false appends to it. isRefresh 1 means a pull-to-refresh is
     * active and must be finished and its no-more-data state cleared.
     */
    private void getData(boolean reload,int start, int isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("start", "" + start);
        // Page size 10 matches the step of 10 that load-more adds to startIndex.
        map.put("length", "10");
        ApiRequest.getBuyedCourses(map, new MyCallBack<CollectBean>(mContext, pl_load) {
            @Override
            public void onSuccess(CollectBean collectBean) {
                if (reload) {
                    dataBeans.clear();
                    if (collectBean.getData().size() > 0) {
                        dataBeans.addAll(collectBean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty first page: dataBeans was just cleared, so a full-size empty
                        // view is set on the adapter in place of the list.
                        View notDataView = getLayoutInflater().inflate(R.layout.empty_buyed_view, null);
                        notDataView.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        adapter.setEmptyView(notDataView);
                        adapter.notifyDataSetChanged();
                    }
                    // Only a pull-to-refresh has an animation to end, and clearing no-more-data
                    // lets load-more work again after a previous end of list.
                    if (isRefresh == 1) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    if (collectBean.getData().size() > 0) {
                        // The offset is committed only once the page actually returned items.
                        startIndex = start;
                        dataBeans.addAll(collectBean.getData());
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        Toast.makeText(getContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                        // An empty load-more page ends paging, and the footer stays in the
                        // no-more-data state until a refresh clears it.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * Empty handler; the binding forwards clicks on the root view here.
     */
    @OnClick
    @Override
    protected void onViewClick(View view) {

    }

}

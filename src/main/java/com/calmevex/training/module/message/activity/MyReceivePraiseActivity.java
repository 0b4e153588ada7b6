/*
 * Shows the praises the user has received as a paged list, ten rows per request, through
 * ApiRequest.receivePraise. The `data` list is shared with MyReceivePraiseAdapter. initView sets
 * up the list and the refresh layout's pull-to-refresh and load-more listeners. The listeners and
 * initData all call getData. On a successful reply, getData's `refresh` flag decides whether the
 * page replaces the held rows or is appended to them, and the refresh layout is told to finish.
 * Every successful reply also posts a RefreshReddotEvent on RxBus.
 */
package com.calmevex.training.module.message.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.github.androidtools.PhoneUtils;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.message.adapter.MyReceivePraiseAdapter;
import com.calmevex.training.module.message.bean.ReceivePraiseBean;
import com.calmevex.training.module.message.event.RefreshReddotEvent;
import com.calmevex.training.module.message.network.ApiRequest;
import com.calmevex.training.view.DividerGridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReceivePraiseActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyReceivePraiseAdapter myReceivePraiseAdapter;
    /**
     * The adapter is built with this very list, so getData changes it in place (clear, addAll) and
     * then notifies the adapter instead of assigning a new list.
     */
    List<ReceivePraiseBean.DataBean> data = new ArrayList<>();
    /**
     * Offset of the last page asked for. Pull-to-refresh resets it to 0, and each load-more sets
     * it to the number of rows held before the request is sent.
     */
    int startIndex = 0;//当前起始位置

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
        setAppTitle("收到的赞");
        return R.layout.act_my_post;
    }

    @Override
    protected void initView() {


        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Each row uses the item_circle_receive layout and reads from the shared `data` list.
        myReceivePraiseAdapter = new MyReceivePraiseAdapter(R.layout.item_circle_receive, data);
        recyclerView.setAdapter(myReceivePraiseAdapter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only keeps the field in step; getData is handed 0 directly, and the next
                // load-more recomputes the offset from data.size().
                startIndex = 0;
                getData(true, 0);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page starts after the rows held, so a failed page is asked for again.
                startIndex = data.size();
                getData(false, startIndex);
            }
        });

        // The divider is 1dp, converted to pixels for the current screen.
        recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, PhoneUtils.dip2px(mContext, 1)));

    }




    @Override
    protected void initData() {
        showProgress();
        // startIndex is still 0 here, so the first page is requested as a refresh.
        getData(true, startIndex);

    }

    /**
     * @param refresh    true刷新，false加载更多
     * @param startIndex 起始位置
     */
    private void getData(boolean refresh, int startIndex) {
        // "start" is the row offset and "length" the page size; for example, with 25 rows held, a
        // load-more sends start=25 and length=10.
        Map<String, String> map = new HashMap<>();
        map.put("start", startIndex + "");
        map.put("length", "10");

        // The parameter startIndex hides the field, so the request uses the value passed in, not
        // the field.
        ApiRequest.receivePraise(map, new MyCallBack<ReceivePraiseBean>(mContext, pl_load) {
            @Override
            public void onSuccess(ReceivePraiseBean bean) {

                // Posted before the page is checked, so even an empty page posts the event.
                RxBus.getInstance().post(new RefreshReddotEvent());

                if (refresh) {
                    // An empty first page clears the old rows and shows the empty view.
                    if (bean.getData().size() > 0) {
                        data.clear();
                        data.addAll(bean.getData());
                        myReceivePraiseAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        // Re-enables load-more in case an earlier empty page called
                        // finishLoadMoreWithNoMoreData.
                        refreshLayout.setNoMoreData(false);
                    } else {
                        data.clear();
                        // Inflated with no parent, so the layout params are set by hand on the
                        // next line to make the empty view fill the list.
                        View view = getLayoutInflater().inflate(R.layout.circle_empty, null);
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        TextView tv_content = view.findViewById(R.id.tv_content);
                        tv_content.setText(" 暂时还没有消息，快去发个帖子吧~");
                        myReceivePraiseAdapter.setEmptyView(view);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    // An empty page ends paging.
                    if (bean.getData().size() > 0) {
                        data.addAll(bean.getData());
                        myReceivePraiseAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        ToastUtils.showShort("数据全部加载完毕");
                        // Further load-more stays off until a refresh that returns rows calls
                        // setNoMoreData(false).
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
    }
}

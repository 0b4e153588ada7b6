/*
 * Watch-history screen that loads records ten at a time from ApiRequest.getHistory into a
 * RecyclerView through HistoryAdapter, with pull-to-refresh and load-more. While it pages, it
 * marks the first record with dayType 1 as a today header and the first with dayType 2 as an
 * earlier header. The flags isTodayTitle and earlier carry across pages and are reset only when
 * loading restarts at offset 0. Edit mode is toggled by the right title text. It shows the bottom
 * bar and freezes refresh and load-more. Selection state arrives as DeleteEvent over RxBus. A
 * successful delete posts RefreshHistoryEvent, which this screen itself answers by reloading from
 * offset 0.
 */
package com.calmevex.training.module.my.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.my.adapter.HistoryAdapter;
import com.calmevex.training.module.my.bean.HistoryBean;
import com.calmevex.training.module.my.event.DeleteEvent;
import com.calmevex.training.module.my.event.RefreshHistoryEvent;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.view.ProgressLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 观看历史
 */
public class HistoryVideoActivity extends BaseActivity {
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.app_right_tv)
    TextView app_right_tv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pl_load)
    ProgressLayout plLoad;
    @BindView(R.id.tv_checked_all)
    TextView tvCheckedAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Shown only while edit mode is on.
     */
    @BindView(R.id.ll_shopping_cart_bottom)
    LinearLayout llShoppingCartBottom;
    /**
     * startIndex is the offset of the last loaded page, and pages hold 10 items. selectIndex
     * holds the items chosen for deletion. historyId is the id string sent on delete.
     */
    int                startIndex  = 0;
    /**
     * Handed to the adapter at creation; every later change clears or adds to this same list and
     * then calls notifyDataSetChanged.
     */
    List<VideoBean>    history     = new ArrayList<>();
    HistoryAdapter     adapter;
    /**
     * Replaced by each DeleteEvent with a positive count; after a successful delete, these items
     * are removed from history.
     */
    List<VideoBean>    selectIndex = new ArrayList<>();
    String historyId;

    @Override
    protected int getContentView() {
        setAppTitle("观看历史");
        return R.layout.act_history;
    }

    @Override
    protected void initView() {
        app_right_tv.setText("编辑");
        // Delete stays inert until a DeleteEvent reports at least one selected item.
        tvDelete.setClickable(false);
        rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        // Resetting the offset and both header flags before reloading lets the new first page
        // receive its headers again.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            startIndex = 0;
            isTodayTitle = 0;
            earlier = 0;
            getData(true, 0);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The offset grows by 10 when the page arrives. For example, the third page asks for
            // start=20.
            getData(false, startIndex + 10);
        });
        adapter = new HistoryAdapter(R.layout.item_history_collect, history);
        rvHistory.setAdapter(adapter);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        // Same reset as pull-to-refresh; this screen posts the event itself after a delete.
        getRxBusEvent(RefreshHistoryEvent.class, new MySubscriber<RefreshHistoryEvent>() {
            @Override
            public void onMyNext(RefreshHistoryEvent refreshHistoryEvent) {
                startIndex = 0;
                isTodayTitle = 0;
                earlier = 0;
                getData(true, 0);
            }
        });
        getRxBusEvent(DeleteEvent.class, new MySubscriber<DeleteEvent>() {
            @Override
            public void onMyNext(DeleteEvent deleteEvent) {
                // A positive count enables delete and shows it, e.g. 3 selected gives "删除(3)".
                if (deleteEvent.getNumber() > 0){
                    historyId = "";
                    historyId = deleteEvent.getHistoryId();
                    tvDelete.setClickable(true);
                    selectIndex = deleteEvent.getSelectIndex();
                    tvDelete.setText("删除("+deleteEvent.getNumber()+")");
                    // removeDuplicate edits the list in place, so ignoring its return value still
                    // leaves selectIndex without duplicates.
                    removeDuplicate(selectIndex);
                    tvDelete.setTextColor(getResources().getColor(R.color.app_color));
                }else{
                    tvDelete.setText("删除");
                    tvDelete.setClickable(false);
                    tvDelete.setTextColor(getResources().getColor(R.color.history_delete_grey_color));
                }
                // The select-all label follows the event regardless of the count.
                if (deleteEvent.isSelectAll()){
                    tvCheckedAll.setText("取消全选");
                }else{
                    tvCheckedAll.setText("全选");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The progress indicator is shown only for this first load, not for pull-to-refresh.
        showProgress();
        getData(true, startIndex);
    }

    /**
     * start is the requested offset and length is always 10. A refresh replaces the list, and any
     * other call appends to it. startIndex is updated only when an appended page has items, so an
     * empty page leaves the offset for the next load-more unchanged.
     */
    private void getData(boolean isRefresh, int start) {
        Map<String, String> map = new HashMap<>();
        map.put("start", "" + start);
        map.put("length", "10");
        ApiRequest.getHistory(map, new MyCallBack<HistoryBean>(mContext, pl_load) {
            @Override
            public void onSuccess(HistoryBean result) {
                List<VideoBean> temp  = new ArrayList<>();
                if (isRefresh) {
                    history.clear();
                    // A total of zero shows the empty view; history has already been cleared.
                    if (result.getRecordsTotal() > 0) {
                        for (int i = 0; i<result.getData().size(); i++){
                            // Example: with both flags at 0, a page of dayTypes 1,1,2,2 marks item
                            // 0 as today and item 2 as earlier. Later dayType 2 items on following
                            // pages get no header because earlier is already 1. Every item is
                            // added in order.
                            if (result.getData().get(i).getDayType() == 1 && isTodayTitle == 0) {
                                result.getData().get(i).setTodayTitle(true);
                                isTodayTitle = 1;
                                temp.add(result.getData().get(i));
                            } else if (result.getData().get(i).getDayType() == 2 && earlier == 0) {
                                result.getData().get(i).setEarlierTitle(true);
                                earlier = 1;
                                temp.add(result.getData().get(i));
                            }else {
                                temp.add(result.getData().get(i));
                            }
                        }
                        history.addAll(temp);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        // Turns load-more back on if an earlier empty page had ended it.
                        refreshLayout.setNoMoreData(false);
                    } else {
                        View emptyView = getLayoutInflater().inflate(R.layout.empty_no_record,null);
                        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                        adapter.setEmptyView(emptyView);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    if (result.getData().size() > 0) {
                        // Commits the new offset: after a page at start=10, the next load-more
                        // asks for 20.
                        startIndex = start;
                        for (int i = 0; i<result.getData().size(); i++){
                            if (result.getData().get(i).getDayType() == 1 && isTodayTitle == 0) {
                                result.getData().get(i).setTodayTitle(true);
                                isTodayTitle = 1;
                                temp.add(result.getData().get(i));
                            } else if (result.getData().get(i).getDayType() == 2 && earlier == 0) {
                                result.getData().get(i).setEarlierTitle(true);
                                earlier = 1;
                                temp.add(result.getData().get(i));
                            }else {
                                temp.add(result.getData().get(i));
                            }
                        }
                        history.addAll(temp);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else if (result.getData().size() < 10) {
                        Toast.makeText(getContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }
    /**
     * Each is 0 until its header has been placed, then 1 until the next reload from offset 0.
     */
    private int isTodayTitle;
    private int earlier;
    @Override
    @OnClick({R.id.app_right_tv,R.id.tv_delete,R.id.tv_checked_all})
    protected void onViewClick(View view) {
        switch (view.getId()){

            case R.id.app_right_tv:
                // Edit mode cannot be entered on an empty list.
                if (history.isEmpty()){
                    return;
                }
                // While editing, refresh and load-more are disabled so the list is not reloaded
                // under the current selection.
                adapter.setEdit(!adapter.isEdit());
                if (adapter.isEdit()) {
                    app_right_tv.setText("取消");
                    llShoppingCartBottom.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(false);
                } else {
                    app_right_tv.setText("编辑");
                    llShoppingCartBottom.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                }
                adapter.notifyDataSetChanged();

            break;
            case R.id.tv_checked_all:
                // The branch is chosen by the current label text, which DeleteEvent also rewrites,
                // so the label and the adapter's select-all state stay matched.
                if (tvCheckedAll.getText().toString().equals("全选") ) {
                    adapter.setSelectAll(true);
                    tvCheckedAll.setText("取消全选");
                } else {
                    tvCheckedAll.setText("全选");
                    adapter.setSelectAll(false);
                }
                break;
            case R.id.tv_delete:
                Map<String, String> map = new HashMap<>();
                // historyId is sent as DeleteEvent supplied it, without further processing here.
                map.put("videoHistoryList", historyId);
                ApiRequest.deleteHistory(map, new MyCallBack<BaseObj>(mContext) {
                    @Override
                    public void onSuccess(BaseObj result) {
                        // Removes the selected items locally, matched by VideoBean.equals, before
                        // the refresh event reloads the list.
                        history.removeAll(selectIndex);
                        Log.i("history",selectIndex.size()+"========="+history.size());
                        adapter.notifyDataSetChanged();
                        adapter.setSelectAll(false);
                        // Flips edit mode; coming from edit mode this leaves it, and the branch
                        // below restores the label, hides the bar and re-enables refresh and
                        // load-more.
                        adapter.setEdit(!adapter.isEdit());
                        // Received by this activity's own RefreshHistoryEvent subscriber, which
                        // reloads from offset 0.
                        RxBus.getInstance().post(new RefreshHistoryEvent());

                        if (adapter.isEdit()) {
                            app_right_tv.setText("取消");
                            llShoppingCartBottom.setVisibility(View.VISIBLE);
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.setEnableRefresh(false);
                        } else {
                            app_right_tv.setText("编辑");
                            llShoppingCartBottom.setVisibility(View.GONE);
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.setEnableRefresh(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }


    /**
    * List 去重复
    * */

    public static List removeDuplicate(List list) {
        // Keeps the first occurrence of each element by equals. Removal walks backwards, so
        // indices below j stay valid. Example: [a,b,a,c,b] with i=0 removes index 2, giving
        // [a,b,c,b]; i=1 then removes index 3, giving [a,b,c]. An empty list skips the loop.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
}

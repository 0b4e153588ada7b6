/*
 * Shows the user's collected videos in a paged list grouped by day type, with an edit mode for
 * selecting and deleting items. getData loads 10 at a time and sets a section title on the first
 * item of dayType 1 and the first of dayType 2, using the isTodayTitle and earlier flags, which
 * must be reset together with startIndex before any reload. The adapter's selection arrives as
 * DeleteCollectEvent, which stores the ids to send and the selected items. After a successful
 * delete the items are removed, edit mode is toggled and a RefreshCollectEvent is posted, which
 * this activity's own subscriber answers by reloading from offset 0.
 */
package com.calmevex.training.module.my.activity;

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
import com.calmevex.training.module.my.adapter.CollectAdapter;
import com.calmevex.training.module.my.bean.CollectBean;
import com.calmevex.training.module.my.event.DeleteCollectEvent;
import com.calmevex.training.module.my.event.RefreshCollectEvent;
import com.calmevex.training.module.my.event.RefreshMyEvent;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.view.ProgressLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectVideoActivity extends BaseActivity {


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
    @BindView(R.id.ll_shopping_cart_bottom)
    LinearLayout llShoppingCartBottom;
    /**
     * Paging offset. It is raised by 10 when a load-more page arrives and reset to 0 whenever the
     * list is reloaded.
     */
    int startIndex = 0;

    /**
     * Backed by collect, which getData and the delete callback change in place before notifying.
     */
    CollectAdapter adapter;
    List<VideoBean> collect = new ArrayList<>();
    /**
     * Selected items from the last DeleteCollectEvent; they are taken out of collect after the
     * server confirms the delete.
     */
    List<VideoBean> selectIndex = new ArrayList<>();
    /**
     * 0 until an item of dayType 1 has been given the today title, then 1. It persists across
     * load-more pages so the title appears only once.
     */
    private int isTodayTitle;
    /**
     * Same as isTodayTitle, for the first item of dayType 2 and the earlier title.
     */
    private int earlier;
    /**
     * Value from the last DeleteCollectEvent with a count above zero, sent as "collectList" when
     * deleting.
     */
    String videoId;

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
        setAppTitle("收藏");
        return R.layout.act_history;
    }

    @Override
    protected void initView() {
        app_right_tv.setText("编辑");
        // Delete stays disabled until a selection event reports at least one item.
        tvDelete.setClickable(false);

        rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        // Both title flags are reset together with the offset; left at 1, they would stop any
        // section title from being set on the reloaded list.
        refreshLayout.setOnRefreshListener(
                refreshlayout -> {
                    startIndex = 0;
                    isTodayTitle = 0;
                    earlier = 0;
                    getData(true, 0);
                }
        );
        refreshLayout.setOnLoadMoreListener(
                refreshlayout -> getData(false, startIndex + 10)
        );

        adapter = new CollectAdapter(R.layout.item_history_collect, collect);
        rvHistory.setAdapter(adapter);
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        // Same reset-and-reload as pull-to-refresh; the delete success path posts this event to
        // rebuild the list.
        getRxBusEvent(RefreshCollectEvent.class, new MySubscriber<RefreshCollectEvent>() {
            @Override
            public void onMyNext(RefreshCollectEvent refreshCollectEvent) {
                startIndex = 0;
                isTodayTitle = 0;
                earlier = 0;
                getData(true, 0);
            }
        });

        getRxBusEvent(DeleteCollectEvent.class, new MySubscriber<DeleteCollectEvent>() {
            @Override
            public void onMyNext(DeleteCollectEvent deleteCollectEvent) {
                // A positive count enables delete and shows the count in brackets, e.g. 3 selected
                // gives the label with "(3)", and switches to the app colour.
                if (deleteCollectEvent.getNumber() > 0) {
                    videoId = "";
                    videoId = deleteCollectEvent.getVideoId();
                    tvDelete.setClickable(true);
                    // The event's list is taken over, and removeDuplicate then edits that same
                    // list in place.
                    selectIndex = deleteCollectEvent.getSelectIndex();
                    tvDelete.setText("删除" + "(" + deleteCollectEvent.getNumber() + ")");

                    removeDuplicate(selectIndex);

                    tvDelete.setTextColor(getResources().getColor(R.color.app_color));
                } else {
                    // With nothing selected, delete goes back to its plain label, grey colour and
                    // not clickable.
                    tvDelete.setText("删除");
                    tvDelete.setClickable(false);
                    tvDelete.setTextColor(getResources().getColor(R.color.history_delete_grey_color));
                }
                // The select-all label follows the event's flag, so the adapter's state and the
                // button text stay in step.
                if (deleteCollectEvent.isSelectAll()) {
                    tvCheckedAll.setText("取消全选");
                } else {
                    tvCheckedAll.setText("全选");
                }
            }
        });
    }

    @Override
    protected void initData() {
        showProgress();
        // First load from offset 0, replacing the list.
        getData(true, startIndex);
    }

    /**
     * isRefresh true reloads from scratch and false appends a page at offset start. In both cases,
     * each new item is checked against the section-title flags.
     */
    private void getData(boolean isRefresh, int start) {
        Map<String, String> map = new HashMap<>();
        map.put("start", "" + start);
        map.put("length", "10");
        ApiRequest.getCollect(map, new MyCallBack<CollectBean>(mContext, pl_load) {
            @Override
            public void onSuccess(CollectBean collectBean) {
                // Every item of the page is added in order; only the first matching items also get
                // a title flag.
                List<VideoBean> dataBeans = new ArrayList<>();
                if (isRefresh) {
                    collect.clear();
                    // The reload branch tests the server's total record count rather than the size
                    // of this page.
                    if (collectBean.getRecordsTotal() > 0) {
                        // Flag the first item of each day group so the adapter shows its section title
                        for (int i = 0; i < collectBean.getData().size(); i++) {
                            // Example with both flags at 0 and dayTypes [1,1,2,2]: item 0 gets the
                            // today title, item 2 the earlier title, and the others get neither.
                            // Later pages add no more titles, because both flags are now 1.
                            if (collectBean.getData().get(i).getDayType() == 1 && isTodayTitle == 0) {
                                collectBean.getData().get(i).setTodayTitle(true);
                                isTodayTitle = 1;
                                dataBeans.add(collectBean.getData().get(i));
                            } else if (collectBean.getData().get(i).getDayType() == 2 && earlier == 0) {
                                collectBean.getData().get(i).setEarlierTitle(true);
                                earlier = 1;
                                dataBeans.add(collectBean.getData().get(i));
                            } else {
                                dataBeans.add(collectBean.getData().get(i));
                            }
                        }
                        collect.addAll(dataBeans);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        // Clears any earlier end-of-list state so that load-more works again after
                        // a reload.
                        refreshLayout.setNoMoreData(false);
                    } else {
                        // Nothing collected: collect is already cleared, and a full-size empty
                        // view takes the place of the list.
                        View notDataView = getLayoutInflater().inflate(R.layout.empty_no_record, null);
                        notDataView.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        adapter.setEmptyView(notDataView);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    if (collectBean.getData().size() > 0) {
                        // The offset is committed only when this page returned items.
                        startIndex = start;
                        for (int i = 0; i < collectBean.getData().size(); i++) {
                            if (collectBean.getData().get(i).getDayType() == 1 && isTodayTitle == 0) {
                                collectBean.getData().get(i).setTodayTitle(true);
                                isTodayTitle = 1;
                                dataBeans.add(collectBean.getData().get(i));
                            } else if (collectBean.getData().get(i).getDayType() == 2 && earlier == 0) {
                                collectBean.getData().get(i).setEarlierTitle(true);
                                earlier = 1;
                                dataBeans.add(collectBean.getData().get(i));
                            } else {
                                dataBeans.add(collectBean.getData().get(i));
                            }
                        }
                        // Appended behind the existing items, so a title given on this page lands
                        // where that group begins in the combined list.
                        collect.addAll(dataBeans);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        if (collectBean.getData().size() < 10) {
                            // The page is empty here, so load-more is ended and stays in the
                            // no-more-data state until a reload clears it.
                            Toast.makeText(getContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.app_right_tv, R.id.tv_checked_all, R.id.tv_delete})
    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.app_right_tv:
                // Edit mode cannot be entered while there is nothing to edit.
                if (collect.isEmpty()) {
                    return;
                }
                // In edit mode the bottom bar is shown and refresh and load-more are disabled, so
                // the list does not change while items are being selected.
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
                // The current label decides the branch, so the text itself holds the select-all
                // state, and DeleteCollectEvent may rewrite it.
                if (tvCheckedAll.getText().toString().equals("全选")) {
                    adapter.setSelectAll(true);
                    tvCheckedAll.setText("取消全选");
                } else {
                    tvCheckedAll.setText("全选");
                    adapter.setSelectAll(false);
                }
                break;
            case R.id.tv_delete:
                Map<String, String> map = new HashMap<>();
                // Sends the ids from the last selection event.
                map.put("collectList", videoId);
                ApiRequest.deleteCollectVideo(map, new MyCallBack<BaseObj>(mContext) {
                    @Override
                    public void onSuccess(BaseObj baseObj) {
                        // Items are removed by their equals, so each selected item must compare
                        // equal to its entry in collect.
                        collect.removeAll(selectIndex);
                        adapter.notifyDataSetChanged();
                        adapter.setSelectAll(false);
                        // Delete is reached from the bottom bar that edit mode shows, so flipping
                        // the flag here normally leaves edit mode; the UI below is set to match
                        // whichever state results.
                        adapter.setEdit(!adapter.isEdit());
                        // Triggers this activity's own subscriber, which resets the offset and
                        // title flags and reloads from the server.
                        RxBus.getInstance().post(new RefreshCollectEvent());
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
            default:
                break;
        }
    }

    /**
     * Removes repeated elements in place and keeps the first occurrence of each, returning the
     * same list. j runs from the end, so a removal does not shift positions still to be checked.
     * E.g. [a,b,a,c,b]: i=0 removes the a at index 2, giving [a,b,c,b]; i=1 removes the last b,
     * giving [a,b,c].
     */
    public static List removeDuplicate(List list) {
        // For an empty or one-element list the bound is -1 or 0, so the loop never runs.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted each time this screen stops.
        RxBus.getInstance().post(new RefreshMyEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any sticky RefreshMyEvent still held by the bus once this screen is destroyed.
        RxBus.getInstance().removeStickyEvent(RefreshMyEvent.class);
    }
}

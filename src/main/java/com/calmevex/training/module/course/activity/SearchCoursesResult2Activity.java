/*
 * Shows a paged list of course search results for one search term, with a sort switch and an
 * optional ad image above the list. The term comes from the Intent extra "SearchTag". A new search
 * typed here arrives through a RefreshSearchResultEvent, which the activity both posts and
 * receives, so these searches pass through the same subscriber. All loads go through getData,
 * which reads the shared fields SearchTag, order and startIndex. A refresh resets startIndex to 0
 * and replaces the list, while load-more advances it by 10 and appends.
 */
package com.calmevex.training.module.course.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.github.customview.MyImageView;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.course.adapter.SearchResultAdapter;
import com.calmevex.training.module.course.bean.SearchAd;
import com.calmevex.training.module.course.bean.SearchResultBean;
import com.calmevex.training.module.course.event.RefreshSearchResultEvent;
import com.calmevex.training.module.course.event.ShowNoRecordEvent;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.sqlite.DbDao;
import com.calmevex.training.tools.ContainsEmoji;
import com.calmevex.training.view.ProgressLayout;
import com.calmevex.training.view.UniversalItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCoursesResult2Activity extends BaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_search_content)
    EditText et_search_content;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_sort)
    TextView tv_sort;

    @BindView(R.id.iv_ad)
    MyImageView ivAd;

    @BindView(R.id.pl_load)
    ProgressLayout plLoad;

    private DbDao mDbDao;
    /**
     * Backing list handed to searchResultAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter never needs a new list instance.
     */
    List<VideoBean> dataBeans = new ArrayList<>();
    SearchResultAdapter searchResultAdapter;
    private EasyPopup easyPopup;
    /**
     * Sort key sent as "order": the time-sort option sets "2" and the hot-sort option sets "1", so
     * the screen starts in time order.
     */
    String order = "2";
    /**
     * Item offset of the next page; pages are 10 long, so after two load-mores it is 20 and the
     * request starts at item 20.
     */
    int startIndex = 0;
    private String SearchTag;//查询的TAG
    @Override
    protected int getContentView() {
        return R.layout.act_search_courses_result;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    @Override
    protected void initRxBus() {
        super.initRxBus();
        getRxBusEvent(RefreshSearchResultEvent.class, new MySubscriber<RefreshSearchResultEvent>() {
            @Override
            public void onMyNext(RefreshSearchResultEvent refreshSearchResultEvent) {
                // SearchTag must be replaced before getData runs, because getData reads this
                // field, not an argument, for both the result request and the ad request.
                SearchTag = refreshSearchResultEvent.getTag();
                et_search_content.setText(SearchTag);
                startIndex = 0;
                // fromRefresh 1 clears the no-more-data state, so a new search can load more again.
                getData(true, 0, 1);//刷新数据
            }
        });
    }

    @Override
    protected void initView() {
        mDbDao = new DbDao(this);
        et_search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_UP of Enter starts a search, so one key press searches once
                // rather than on both down and up; returning false still lets the EditText handle
                // the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    KeyboardUtils.hideSoftInput(SearchCoursesResult2Activity.this);
                    searchCourses();

                }
                return false;
            }
        });

        // Term for the first load in initData; if the extra is absent this is null and getData
        // puts it into the request map unchanged.
        SearchTag = getIntent().getStringExtra("SearchTag");
        et_search_content.setText(SearchTag);

        searchResultAdapter = new SearchResultAdapter(R.layout.item_searchresult, dataBeans, 0);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setAdapter(searchResultAdapter);
        recyclerView.setLayoutManager(manager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startIndex = 0;
                getData(true, 0, 1);//刷新
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The offset moves before the request, for example from 0 to 10, so getData asks
                // for the second page; any refresh puts it back to 0.
                startIndex = startIndex + 10;//加载更多
                getData(false, startIndex, 0);
            }
        });
        // Each item gets a bottom offset of 3 drawn in gray_f6, which forms a thin divider between
        // results.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 3;
                decoration.decorationColor = getResources().getColor(R.color.gray_f6);
                return decoration;
            }

        });

        //初始化右上角PopupWindow
        easyPopup = EasyPopup.create().setContext(this).setContentView(R.layout.layout_right_pop).setAnimationStyle(R.style.RightTop2PopAnim).setOnViewListener(new EasyPopup.OnViewListener() {
            @Override
            public void initViews(View view, final EasyPopup basePopup) {
                TextView hot_sort = view.findViewById(R.id.hot_sort);
                hot_sort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing a sort reloads from the first page with fromRefresh 1, which
                        // also reopens paging if an earlier load-more ended with no more data.
                        tv_sort.setText("热度排序");
                        easyPopup.dismiss();
                        order = "1";
                        startIndex = 0;
                        getData(true, 0, 1);//刷新数据
                    }
                });
                TextView time_sort = view.findViewById(R.id.time_sort);
                time_sort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_sort.setText("时间排序");
                        easyPopup.dismiss();
                        order = "2";
                        startIndex = 0;
                        getData(true, 0, 1);//刷新数据
                    }
                });
            }
        }).setFocusAndOutsideEnable(true).apply();
    }

    /**
     * Shows ll_empty and hides pl_load when empty is true, and the reverse otherwise; ll_empty is
     * null-checked because the binding sets it to null in unbind.
     */
    public void IsEmpty(boolean empty) {
        if (empty) {
            if (ll_empty != null) {
                ll_empty.setVisibility(View.VISIBLE);
            }
            pl_load.setVisibility(View.GONE);
        } else {
            if (ll_empty != null) {
                ll_empty.setVisibility(View.GONE);
            }
            pl_load.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initData() {
        // The first load passes fromRefresh 0 because no pull-to-refresh is running, so there is
        // no refresh animation to finish.
        showProgress();
        getData(true, 0, 0);
    }


    /**
     * Rejects input when containsEmoji returns true, and also rejects blank text. A new tag is
     * stored in mDbDao before the refresh event is posted. A tag already stored is only posted
     * again, so it is not stored twice.
     */
    private void searchCourses() {
        if (ContainsEmoji.containsEmoji(et_search_content.getText().toString())) {
            Toast.makeText(this, "不能输入非法字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (et_search_content.getText().toString().trim().length() != 0) {//搜索的内容不为空
            if (mDbDao.hasData(et_search_content.getText().toString().trim())) {//本地已有数据,直接显示下面的搜索结果
                RxBus.getInstance().post(new RefreshSearchResultEvent(et_search_content.getText().toString().trim()));
            } else {
                RxBus.getInstance().post(new ShowNoRecordEvent(false));//隐藏没有记录状态
                mDbDao.insertData(et_search_content.getText().toString().trim());//添加到数据库
                RxBus.getInstance().post(new RefreshSearchResultEvent(et_search_content.getText().toString().trim()));
            }
        } else {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
        }

    }

    //获取搜索数据

    private void getData(final boolean refresh, int startIndex, final int fromRefresh) {
        // length is fixed at 10 to match the step of 10 in onLoadMore; changing one without the
        // other would skip or repeat results between pages.
        Map<String, String> map = new HashMap<>();
        map.put("start", startIndex + "");
        map.put("length", "10");
        map.put("search", SearchTag);
        map.put("order", order);
        ApiRequest.getSearchData(map, new MyCallBack<SearchResultBean>(mContext, pl_load) {
            @Override
            public void onSuccess(SearchResultBean result) {
                // A refresh clears the list even when the new page is empty, so an empty result
                // shows the empty state instead of the previous term's items.
                if (refresh) {
                    dataBeans.clear();
                    if (result.getData().size() > 0) {
                        dataBeans.addAll(result.getData());
                        searchResultAdapter.notifyDataSetChanged();
                        IsEmpty(false);
                    } else {
                        searchResultAdapter.notifyDataSetChanged();
                        IsEmpty(true);
                    }
                    if (fromRefresh == 1) {//从下拉刷新那里过来的
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                    }
                } else {
                    // An empty page on load-more ends paging through finishLoadMoreWithNoMoreData;
                    // only a refresh with fromRefresh 1 calls setNoMoreData(false) to reopen it.
                    if (result.getData().size() > 0) {
                        dataBeans.addAll(result.getData());
                        searchResultAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        Toast.makeText(getContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        // The ad lookup runs on every getData call, including each load-more, and depends only on
        // the search term, not on order or offset.
        Map<String, String> adMap = new HashMap<>();
        adMap.put("search", SearchTag);
        ApiRequest.getSearchAdData(adMap, new MyCallBack<SearchAd>(mContext) {
            @Override
            public void onSuccess(SearchAd result) {
                // A null image address hides ivAd, so a term without an ad does not keep showing
                // the previous term's image.
                if (result.getImageAddress() != null) {
                    Glide.with(mContext).load(result.getImageAddress()).into(ivAd);
                    ivAd.setVisibility(View.VISIBLE);
                } else {
                    ivAd.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_sort, R.id.ll_search_cancel, R.id.iv_search})
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_cancel://取消
                finish();
                break;
            case R.id.tv_sort:
                // Opens the sort popup anchored to tv_sort; the choices inside it are wired in
                // initView and each one reloads from the first page.
                easyPopup.showAtAnchorView(tv_sort, 2, 4, 0, 0);
                break;
            case R.id.iv_search:
                searchCourses();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the RefreshSearchResultEvent held by RxBus so that event is not kept after this
        // screen is gone.
        RxBus.getInstance().removeStickyEvent(RefreshSearchResultEvent.class);
    }
}

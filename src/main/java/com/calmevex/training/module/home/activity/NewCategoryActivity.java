package com.calmevex.training.module.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.baseclass.rx.MySubscriber;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.category.bean.CategoryNewBean;
import com.calmevex.training.module.category.network.ApiRequest;
import com.calmevex.training.module.course.adapter.SearchResultAdapter;
import com.calmevex.training.module.course.bean.SearchResultBean;
import com.calmevex.training.module.course.event.RefreshSearchResultEvent;
import com.calmevex.training.module.home.adapter.CategoryHeadAdapter;
import com.calmevex.training.module.home.adapter.CategoryLeftAdapter;
import com.calmevex.training.module.home.bean.VideoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search results for the tag in the extra "SearchTag" (a keyword, a lecturer's or a section's
 * name): the type tree of the results on the left and as head tabs, the results of the chosen type
 * on the right, ten a page. A RefreshSearchResultEvent searches again with its tag.
 */
public class NewCategoryActivity extends BaseActivity {

    RecyclerView head_recycler, left_recycler, recycler_right;
    SmartRefreshLayout refreshLayout;
    LinearLayout ll_empty;
    TextView title;

    List<CategoryNewBean.TreeTypes> leftBeans = new ArrayList<>();
    List<CategoryNewBean.TreeTypes.SecondLevelBean> headBeans = new ArrayList<>();
    List<VideoBean> dataBeans = new ArrayList<>();
    CategoryHeadAdapter headAdapter;
    CategoryLeftAdapter leftAdapter;
    BaseQuickAdapter searchResultAdapter;

    /**
     * Read from the intent and replaced by each RefreshSearchResultEvent. It is sent as "search"
     * for both the types and the results.
     */
    String SearchTag;
    /** The chosen child type; null searches all types. */
    String typeId;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_category_new2;
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        // A new tag reloads the whole type tree and resets the chosen type before the results are
        // fetched.
        getRxBusEvent(RefreshSearchResultEvent.class, new MySubscriber<RefreshSearchResultEvent>() {
            @Override
            public void onMyNext(RefreshSearchResultEvent event) {
                SearchTag = event.getTag();
                initData();
            }
        });
    }

    @Override
    protected void initView() {
        head_recycler = findViewById(R.id.head_recycler);
        left_recycler = findViewById(R.id.left_recycler);
        recycler_right = findViewById(R.id.right_recycler);
        refreshLayout = findViewById(R.id.refreshLayout);
        ll_empty = findViewById(R.id.ll_empty);
        title = findViewById(R.id.title);
        SearchTag = getIntent().getStringExtra("SearchTag");

        headAdapter = new CategoryHeadAdapter(R.layout.item_category_head, headBeans);
        leftAdapter = new CategoryLeftAdapter(R.layout.item_category_left, leftBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        head_recycler.setLayoutManager(layoutManager);
        head_recycler.setAdapter(headAdapter);
        left_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        left_recycler.setAdapter(leftAdapter);
        // A hook, so a subclass picks the row layout. The adapter shares dataBeans, so the rows
        // added in getData show without handing it a new list.
        searchResultAdapter = newResultAdapter();
        recycler_right.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_right.setAdapter(searchResultAdapter);

        leftAdapter.setOnItemClickListener((adapter, view, i) -> chooseLeft(i));
        // A head tab narrows the results to that child type and starts again from offset 0.
        headAdapter.setOnItemClickListener((adapter, view, i) -> {
            headAdapter.setCurrent(i);
            typeId = headBeans.get(i).getId();
            getData(true);
        });
        refreshLayout.setOnRefreshListener(layout -> getData(true));
        refreshLayout.setOnLoadMoreListener(layout -> getData(false));
    }

    /** Shows the children of top-level type i as head tabs and loads the first child's results. */
    void chooseLeft(int i) {
        leftAdapter.setCurrent(i);
        headBeans.clear();
        // A type with no children gets no head tabs and leaves typeId null, so its results span
        // all types.
        if (leftBeans.get(i).getChildren() != null) headBeans.addAll(leftBeans.get(i).getChildren());
        headAdapter.setCurrent(0);
        headAdapter.notifyDataSetChanged();
        typeId = headBeans.isEmpty() ? null : headBeans.get(0).getId();
        getData(true);
    }

    /** Once the type tree is shown: the results of the tag over all its types. */
    protected void typesLoaded() {
        getData(true);
    }

    /** Whether the results are filtered by the tag as a keyword (the series browser only by type). */
    protected boolean byKeyword() {
        return true;
    }

    /** Results show lecturer and lessons; NewCategory2Activity shows series rows instead. */
    protected BaseQuickAdapter newResultAdapter() {
        return new SearchResultAdapter(R.layout.item_searchresult, dataBeans, 0);
    }

    /** Asks for the type tree of the tag. */
    protected void getTypes(Map<String, String> map, MyCallBack<CategoryNewBean> callBack) {
        ApiRequest.getGoodsCategoryList3(map, callBack);
    }

    /**
     * Loads the type tree of the current tag, then the first page of results.
     */
    @Override
    protected void initData() {
        title.setText(SearchTag);
        // Reset so the first page for a new tag is not filtered by a type from the previous tag's
        // tree.
        typeId = null;
        Map<String, String> map = new HashMap<>();
        map.put("search", SearchTag);
        getTypes(map, new MyCallBack<CategoryNewBean>(mContext) {
            @Override
            public void onSuccess(CategoryNewBean bean) {
                leftBeans.clear();
                headBeans.clear();
                if (bean.getTreeTypes() != null) leftBeans.addAll(bean.getTreeTypes());
                // -1 highlights no entry until a type is chosen.
                leftAdapter.setCurrent(-1);
                headAdapter.setCurrent(-1);
                leftAdapter.notifyDataSetChanged();
                headAdapter.notifyDataSetChanged();
                // Called only after leftBeans is filled, so a subclass's chooseLeft(0) sees the
                // new tree.
                typesLoaded();
            }
        });
    }

    /**
     * refresh=true loads offset 0 and replaces the list; false appends the page after the rows
     * already shown.
     */
    void getData(final boolean refresh) {
        Map<String, String> map = new HashMap<>();
        // Appending asks for the rows after those shown. With 20 rows shown, load more sends
        // start=20, length=10.
        map.put("start", (refresh ? 0 : dataBeans.size()) + "");
        map.put("length", "10");
        if (byKeyword()) map.put("search", SearchTag);
        if (typeId != null) map.put("typeId", typeId);
        com.calmevex.training.module.socialCircle.network.ApiRequest.getSearchData3(map, new MyCallBack<SearchResultBean>(mContext, pl_load) {
            @Override
            public void onSuccess(SearchResultBean bean) {
                // A null list counts as an empty page, so load more ends instead of failing.
                List<VideoBean> list = bean.getData() == null ? new ArrayList<>() : bean.getData();
                if (refresh) {
                    // The list is cleared only on success, so a failed refresh keeps the old rows.
                    dataBeans.clear();
                    refreshLayout.finishRefresh();
                    // Cleared after each refresh, so load more works again after an earlier page
                    // ended it.
                    refreshLayout.setNoMoreData(false);
                }
                dataBeans.addAll(list);
                searchResultAdapter.notifyDataSetChanged();
                if (!refresh) {
                    // Only an empty page ends loading. A short page, such as 4 of 10, still allows
                    // one more request.
                    if (list.isEmpty()) refreshLayout.finishLoadMoreWithNoMoreData();
                    else refreshLayout.finishLoadMore();
                }
                // The empty view and the list swap places, so exactly one of them shows.
                ll_empty.setVisibility(dataBeans.isEmpty() ? View.VISIBLE : View.GONE);
                refreshLayout.setVisibility(dataBeans.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both are finished because the failed call may have been either a refresh or a
                // load more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
    }
}

/*
 * Shows a category screen with three linked lists: top-level categories on the left, the selected
 * one's children across the top, and a paged video list on the right. initView builds the lists
 * and calls the no-argument getData, which loads the categories for the "SearchTag" intent extra.
 * If the first category has children, it then asks for the first child's first page. Taps on
 * either list, pull-to-refresh and load-more set SearchTag and startIndex, then call the
 * three-argument getData, which replaces or extends dataBeans. IsEmpty switches between the empty
 * view and the refresh layout.
 */
package com.calmevex.training.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.category.bean.CategoryNewBean;
import com.calmevex.training.module.category.network.ApiRequest;
import com.calmevex.training.module.course.adapter.SearchResult2Adapter;
import com.calmevex.training.module.course.bean.SearchResultBean2;
import com.calmevex.training.module.home.adapter.CategoryHeadAdapter;
import com.calmevex.training.module.home.adapter.CategoryLeftAdapter;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.sqlite.DbDao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCategory3Activity extends BaseActivity {

    /**
     * Top-level categories shown by leftAdapter; they are only ever appended, once per successful
     * category request.
     */
    private List<CategoryNewBean.TreeTypes> leftBeans = new ArrayList<>();
    /**
     * First list handed to headAdapter; later selections swap in a category's children through
     * setNewData instead of changing this list.
     */
    private List<CategoryNewBean.TreeTypes.SecondLevelBean> headBeans = new ArrayList<>();
    @BindView(R.id.head_recycler)
    RecyclerView head_recycler;
    @BindView(R.id.left_recycler)
    RecyclerView left_recycler;
    @BindView(R.id.right_recycler)
    RecyclerView recycler_right;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img)
    ImageView headImg;

    CategoryHeadAdapter headAdapter;
    CategoryLeftAdapter leftAdapter;
    /**
     * Backing list of searchResultAdapter: cleared and refilled on a refresh, extended on
     * load-more, so every change is followed by notifyDataSetChanged.
     */
    List<VideoBean> dataBeans = new ArrayList<>();
    SearchResult2Adapter searchResultAdapter;
    
    /**
     * Offset of the last page asked for, in steps of the page length 10: after a reset to 0, two
     * load-mores ask for start 10 and then 20.
     */
    int startIndex=0;
    
    boolean typeFlag=false;






    /**
     * Starts as the intent extra and is shown as the title, then holds the id of the selected
     * child, which is sent as typeId; featureId is always read from the intent instead.
     */
    private String SearchTag;
    private DbDao mDbDao;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        /** 状态栏底色颜色 */
        mImmersionBar.statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_category_new2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mDbDao = new DbDao(this);
        SearchTag=getIntent().getStringExtra("SearchTag");
        title.setText(SearchTag);
        headImg.setVisibility(View.VISIBLE);

        

        getData();

        headAdapter = new CategoryHeadAdapter(R.layout.item_category_head, headBeans);
        leftAdapter = new CategoryLeftAdapter(R.layout.item_category_left,leftBeans);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The head list scrolls sideways, while the left and right lists use the default vertical
        // layout.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        head_recycler.setLayoutManager(layoutManager);
        left_recycler.setLayoutManager(new LinearLayoutManager(this));
        
        head_recycler.setAdapter(headAdapter);
        left_recycler.setAdapter(leftAdapter);

        searchResultAdapter =new SearchResult2Adapter(R.layout.item_category_searchresult,dataBeans, 0);
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(mContext);
        recycler_right.setAdapter(searchResultAdapter);
        recycler_right.setLayoutManager(rightLayoutManager);
        
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Marks the tapped category, shows its children in the head list and selects the
                // first child before any data is asked for.
                leftAdapter.setCurrent(i);
                headAdapter.setNewData(leftAdapter.getData().get(i).getChildren());
                headAdapter.notifyDataSetChanged();
                headAdapter.setCurrent(0);
                // An entry without children has no type to list, so it shows the empty list.
                if (headAdapter.getData().isEmpty()){
                    dataBeans.clear();
                    searchResultAdapter.notifyDataSetChanged();
                    IsEmpty(true);
                    return;
                }
                SearchTag=headAdapter.getData().get(0).getId();
                typeFlag=true;
                // Starts again from offset 0, and a later load-more goes on from there.
                startIndex=0;
                getData(true,0,1);
            }
        });
        
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                headAdapter.setCurrent(i);
                SearchTag=headAdapter.getData().get(i).getId();
                typeFlag=true;
                startIndex=0;
                getData(true,0,1);
            }
        });

        // Keeps the current SearchTag and reloads from offset 0; passing 1 makes getData finish
        // the refresh indicator and reset the no-more-data state.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                startIndex=0;
                getData(true,0,1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves the offset on by one page before asking, so it never requests the same
                // page twice.
                startIndex+=10;
                getData(false,startIndex,0);
            }
        });

    }


    @Override
    protected void myReStart() {
        super.myReStart();
    }

    /**
     * Only the back view is bound to this handler, and it closes the screen.
     */
    @Override
    @OnClick({R.id.back})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    

    /**
     * Asks for the category tree of the intent's featureId and, on success, fills the left list.
     * It selects the first category's first child and loads that child's first page.
     */
    private void getData() {
        Map<String, String> map=new HashMap<>();
        map.put("featureId",getIntent().getStringExtra("SearchTag"));
        ApiRequest.getGoodsCategoryList4(map,new MyCallBack<CategoryNewBean>(mContext,true) {
            @Override
            public void onSuccess(final CategoryNewBean categoryNewBean) {
                for (int i=0;i<categoryNewBean.getTreeTypes().size();i++){
                    leftBeans.add(categoryNewBean.getTreeTypes().get(i));
                    headAdapter.setNewData(categoryNewBean.getTreeTypes().get(0).getChildren());
                }
                startIndex=0;
                headAdapter.setCurrent(0);
                // A first top-level entry without children has no type to list, so the empty list
                // shows.
                if (headAdapter.getData().isEmpty()){
                    IsEmpty(true);
                }else {
                    SearchTag=headAdapter.getData().get(0).getId();
                    typeFlag=true;
                    // Passes 0 because no pull-to-refresh is running here, so finishRefresh is not
                    // called.
                    getData(true,0,0);
                }
                headAdapter.notifyDataSetChanged();
                leftAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * refresh true replaces the list and shows the empty view when the page has no videos. false
     * appends a page for load-more. start is the offset sent with page length 10, and fromRefresh
     * 1 ends a running refresh.
     */
    private void getData(final boolean refresh, final int start, final int fromRefresh) {
        Map<String, String> map=new HashMap<>();
        map.put("start",start+"");
        map.put("length","10");
        map.put("typeId",SearchTag);
        map.put("featureId",getIntent().getStringExtra("SearchTag"));
        com.calmevex.training.module.socialCircle.network.ApiRequest.getSearchData4(map, new MyCallBack<SearchResultBean2>(mContext,pl_load) {
            @Override
            public void onSuccess(SearchResultBean2 bean) {
                // Every response, load-more pages included, reloads the cover image and replaces
                // the title with the returned name.
                Glide.with(NewCategory3Activity.this)
                        .load(bean.getData().getCover())
                        .into(headImg);
                title.setText(bean.getData().getName());
                if (refresh){
                    dataBeans.clear();
                    if (bean.getData().getEsVideoVos().size()>0){
                        dataBeans.addAll(bean.getData().getEsVideoVos());
                        searchResultAdapter.notifyDataSetChanged();
                        IsEmpty(false);
                    }else {
                        searchResultAdapter.notifyDataSetChanged();
                        IsEmpty(true);
                    }
                    // A pull-to-refresh or a tap on a category (fromRefresh 1) is finished here,
                    // and it clears the no-more-data state so load-more works again.
                    if (fromRefresh==1){
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    }
                    
                }else {
                    // An empty load-more page puts the layout in no-more-data state, which stays
                    // until a call with fromRefresh 1 clears it.
                    if (bean.getData().getEsVideoVos().size()>0) {
                        dataBeans.addAll(bean.getData().getEsVideoVos());
                        searchResultAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        Toast.makeText(getContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    
                }
            }
        });
    }
    
    
    /**
     * true shows ll_empty and hides the refresh layout, false does the reverse. Once the binding's
     * unbind has set ll_empty to null, neither case changes anything.
     */
    public void IsEmpty(boolean IsEmpty){
        if (IsEmpty){
            if (ll_empty!=null){
                ll_empty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }else {
            if (ll_empty!=null){
                ll_empty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}

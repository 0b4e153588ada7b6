/*
 * Builds the home tab from two independent requests that initData starts one after the other
 * without waiting: one for the feed and one for the hot search words. The feed goes into
 * homeAdapter through setNewData, which replaces the rows it held. The feed is requested again by
 * the pull-to-refresh listener and by each RefreshHomeEvent on the bus. The search words go into
 * the marquee, and onViewClick later reads back the word the marquee is showing, so what a tap
 * sends depends on the list that getSearchKey filled.
 */
package com.calmevex.training.module.home.fragment;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmevex.training.R;
import com.calmevex.training.base.BaseFragment;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.course.activity.SearchCoursesActivity;
import com.calmevex.training.module.home.adapter.HomeMultiItemAdapter;
import com.calmevex.training.module.home.bean.HomeObj;
import com.calmevex.training.module.home.bean.SearchKey;
import com.calmevex.training.module.home.event.RefreshHomeEvent;
import com.calmevex.training.module.home.network.ApiRequest;
import com.calmevex.training.view.MarqueeView;
import com.calmevex.training.view.ProgressLayout;
import com.github.baseclass.rx.MySubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the home tab. Its feed (getHomeData) is drawn by HomeMultiItemAdapter and reloads on
 * pull-to-refresh and on RefreshHomeEvent; the hot words (getHomeSearchKey) cycle in the toolbar,
 * and a tap on the toolbar or a word opens search with the word shown.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.pl_load)
    ProgressLayout plLoad;
    /**
     * Created once in initView. Each successful feed load replaces its data as a whole, so rows
     * never pile up across refreshes.
     */
    private HomeMultiItemAdapter homeAdapter;

    @Override
    protected int getContentView() {
        return R.layout.frag_home;
    }

    @Override
    protected void initRxBus() {
        // Each event starts a new feed request only; the marquee words are not reloaded.
        getRxBusEvent(RefreshHomeEvent.class, new MySubscriber<RefreshHomeEvent>() {
            @Override
            public void onMyNext(RefreshHomeEvent event) {
                getData();
            }
        });
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list so the RecyclerView has an adapter before the first response
        // arrives.
        homeAdapter = new HomeMultiItemAdapter(new ArrayList<>());
        recyclerView.setAdapter(homeAdapter);
        refreshLayout.setOnRefreshListener(layout -> getData());
        // A word tap is sent through onViewClick, so it behaves like a toolbar tap. The clicked
        // TextView is passed in, but onViewClick reads neither its id nor its text; it uses the
        // marquee's displayed child.
        marqueeView.setOnItemClickListener((position, textView) -> onViewClick(textView));
    }

    @Override
    protected void initData() {
        // Runs before the requests so the loading state covers the first feed load. getSearchKey
        // does not wait for the feed.
        showProgress();
        getData();
        getSearchKey();
    }

    private void getData() {
        // MyCallBack knows only PtrFrameLayout, so the SmartRefreshLayout is finished here.
        ApiRequest.getHomeData(new MyCallBack<HomeObj>(mContext, plLoad) {
            @Override
            public void onSuccess(HomeObj bean) {
                refreshLayout.finishRefresh();
                // If the server returns an empty list, the feed becomes empty rather than keeping
                // the old rows.
                homeAdapter.setNewData(bean.getData());
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps the base callback's error handling. finishRefresh then ends
                // the refreshing state, so a failed pull does not stay open.
                super.onError(e);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void getSearchKey() {
        ApiRequest.getHomeSearchKey(new MyCallBack<SearchKey>(mContext) {
            @Override
            public void onSuccess(SearchKey bean) {
                // Copies the words in server order. An empty data list starts the marquee with no
                // words, and onViewClick then sends an empty tag.
                List<String> words = new ArrayList<>();
                for (SearchKey.KeyBean key : bean.getData()) {
                    words.add(key.getSearchKey());
                }
                marqueeView.startWithList(words);
            }
        });
    }

    @OnClick({R.id.toolbar})
    @Override
    protected void onViewClick(View v) {
        Intent intent = new Intent();
        List<String> words = marqueeView.getMessages();
        // The displayed child is used as an index into the message list: with words [a, b, c] and
        // child 1 showing, the extra is b. An empty list sends "" instead of indexing.
        intent.putExtra("SearchTag", words.isEmpty() ? "" : words.get(marqueeView.getDisplayedChild()));
        STActivity(intent, SearchCoursesActivity.class);
    }
}

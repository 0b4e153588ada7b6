/*
 * Lists the comments and replies the user has received, ten per page, with pull-to-refresh and
 * load-more. As on the post list, each page is requested at an offset equal to the number of rows
 * held, a refresh replaces data, and a load-more appends to it. Every successful response,
 * including an empty page, first posts RefreshReddotEvent on RxBus. An empty refresh clears the
 * rows and installs a circle_empty view whose text is replaced with a prompt to post.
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
import com.calmevex.training.module.message.adapter.MyReceiveCommentAdapter;
import com.calmevex.training.module.message.bean.ReceiveCommentBean;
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

/**
 * 描述：收到的评论和回复
 */
public class MyReceiveCommentActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyReceiveCommentAdapter myReceiveCommentAdapter;
    /**
     * The last requested offset; initData reads it while it is still 0, so the first fetch starts
     * at the first row.
     */
    int startIndex = 0;
    /**
     * The adapter's backing list, changed in place by getData and never reassigned.
     */
    List<ReceiveCommentBean.DataBean> data = new ArrayList<>();


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.statusBarColor(R.color.white)
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色，还有一些重载方法
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getContentView() {
        setAppTitle("收到的评论&回复");
        // Reuses the act_my_post layout, so the recyclerview and refreshLayout ids are the same as
        // in MyPostActivity.
        return R.layout.act_my_post;
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row is drawn with item_circle_receive.
        myReceiveCommentAdapter = new MyReceiveCommentAdapter(R.layout.item_circle_receive, data);
        recyclerView.setAdapter(myReceiveCommentAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // startIndex is reset to 0, but 0 is also passed directly, so this request does
                // not depend on the field.
                startIndex = 0;
                getData(true, 0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page starts after the rows held, so a failed page is asked for again.
                startIndex = data.size();
                getData(false, startIndex);
            }
        });
        // The divider is 1 dp, converted to pixels for the current screen.
        recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext,
                PhoneUtils.dip2px(mContext, 1)));
    }

    @Override
    protected void initData() {
        showProgress();
        getData(true, startIndex);
    }

    /**
     * isRefresh chooses between replacing and appending, and start is the row offset; length is
     * fixed at 10, so with 15 rows held the next page asks for start 15 and length 10.
     */
    private void getData(boolean isRefresh, int start) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("start", start + "");
        hashMap.put("length", 10 + "");


        // Only onSuccess is overridden here; the RefreshReddotEvent goes out on every successful
        // response before any row changes, whichever branch follows.
        ApiRequest.receiveComment(hashMap, new MyCallBack<ReceiveCommentBean>(mContext, pl_load) {
            @Override
            public void onSuccess(ReceiveCommentBean bean) {
                //发送重置消息事件
                RxBus.getInstance().post(new RefreshReddotEvent());
                if (isRefresh) {
                    // A refresh that returns rows replaces the list and clears the no-more-data
                    // state left by an earlier paging run.
                    if (bean.getData().size() > 0) {
                        data.clear();
                        data.addAll(bean.getData());
                        myReceiveCommentAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    } else {
                        // The old rows go, so the empty view can show.
                        data.clear();
                        View view = getLayoutInflater().inflate(R.layout.circle_empty, null);
                        //设置空布局宽高
                        view.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        // circle_empty must contain tv_content, because its text is set without a
                        // null check.
                        TextView tv_content = view.findViewById(R.id.tv_content);
                        tv_content.setText(" 暂时还没有消息，快去发个帖子吧~");
                        myReceiveCommentAdapter.setEmptyView(view);

                        refreshLayout.finishRefresh();
                    }
                } else {
                    // On load-more, an empty page shows a toast and marks the end of the list with
                    // finishLoadMoreWithNoMoreData.
                    if (bean.getData().size() > 0) {
                        data.addAll(bean.getData());
                        myReceiveCommentAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        ToastUtils.showShort("数据全部加载完毕");
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }
}

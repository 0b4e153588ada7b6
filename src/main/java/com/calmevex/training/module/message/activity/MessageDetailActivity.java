/*
 * Shows the message thread from one official sender in a pull-to-refresh list, with the sender
 * named by the "officialUserName" intent extra. initView reads the extras, sets the title and ties
 * the adapter to messageList; initData then shows progress and makes the first fetch. A non-empty
 * result replaces every row, posts MessageListEvent on RxBus and then makes a second request for
 * the user's unread count, which is posted as MessageLoginNumberEvent. Load-more is turned off and
 * the request carries no offset, so each fetch asks for the whole thread.
 */
package com.calmevex.training.module.message.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.MessageBean;
import com.calmevex.training.module.home.network.ApiRequest;
import com.calmevex.training.module.message.adapter.MessageDetailListAdapter;
import com.calmevex.training.module.message.bean.MessageListBean;
import com.calmevex.training.module.message.event.MessageListEvent;
import com.calmevex.training.module.message.event.MessageLoginNumberEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：消息中心
 */
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.rl_message)
    RecyclerView rlMessage;
    /**
     * The only list the adapter reads; getData refills it in place rather than reassigning it, so
     * the adapter keeps seeing the current rows.
     */
    List<MessageListBean.DataBean> messageList = new ArrayList<>();
    MessageDetailListAdapter messageDetailListAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set from the intent in initView; getData sends it as a request parameter, so it has to be
     * set before the first fetch.
     */
    private String officialUserName;
    private String messageId;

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
        return R.layout.activity_message_detail;
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        officialUserName = getIntent().getStringExtra("officialUserName");
        messageId = getIntent().getStringExtra("messageId");

        setAppTitle(officialUserName);
        rlMessage.setLayoutManager(new LinearLayoutManager(mContext));
        messageDetailListAdapter = new MessageDetailListAdapter(messageList);
        rlMessage.setAdapter(messageDetailListAdapter);

        // Pull-to-refresh reruns the same full fetch; this screen keeps no paging state.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
        });
        // Load-more is off because getData always fetches the whole thread, so there is no further
        // page to ask for.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        showProgress();
        getData();
    }

    private void getData() {
        // Parameters are the logged-in user's id, read from SPUtils under "user_id", and the
        // sender name taken from the intent.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtils.getInstance().getString("user_id"));
        map.put("officialUserName", officialUserName);

        // The fully qualified name is needed because the imported ApiRequest is the home module's
        // class, which is used below for the unread count.
        com.calmevex.training.module.message.network.ApiRequest.getMessageDetailList(map, new MyCallBack<MessageListBean>(mContext, pl_load) {
            @Override
            public void onSuccess(MessageListBean bean) {
                // Only a non-empty result replaces the rows; an empty result installs the empty
                // view and ends the refresh, and messageList keeps whatever it held.
                if (bean.getData().size() > 0) {
                    // The event carries no data; RxBus subscribers of MessageListEvent are
                    // notified before the rows change.
                    RxBus.getInstance().post(new MessageListEvent());
                    messageList.clear();
                    messageList.addAll(bean.getData());
                    messageDetailListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    // Resets the footer's no-more-data state after a successful refresh.
                    refreshLayout.setNoMoreData(false);

                    //刷新未读消息
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SPUtils.getInstance().getString("user_id"));
                    // The unread count is asked for only after a non-empty fetch, nested inside
                    // the first request's success, and this callback is given only mContext, not
                    // pl_load; the inner map shadows the outer one.
                    ApiRequest.getMessageNumberLogin(map, new MyCallBack<MessageBean>(mContext) {
                        @Override
                        public void onSuccess(MessageBean bean) {
                            RxBus.getInstance().post(new MessageLoginNumberEvent(bean.getNewMessagesByUser()));
                        }
                    });
                } else {
                    // The view is inflated with no parent, so it gets no layout params of its own;
                    // they are set explicitly so the empty view fills the list.
                    View view = getLayoutInflater().inflate(R.layout.empty_no_record, null);
                    //设置空布局宽高
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    messageDetailListAdapter.setEmptyView(view);
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
}

/*
 * Shows the user's message threads and keeps them in step with the server. messageList is the one
 * list shared by the adapter and the click handlers: getData replaces its contents, a click reads
 * from it by position, and a delete removes from it only after the server confirms. Every request
 * names its target through thread(), which carries the stored user id and adds the account name
 * when an item is given. The list reloads on pull-to-refresh and on each MessageListEvent, and the
 * screen finishes on RefreshToEvent.
 */
package com.calmevex.training.module.message.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.message.adapter.MessageListAdapter;
import com.calmevex.training.module.message.bean.MessageListBean;
import com.calmevex.training.module.message.event.MessageListEvent;
import com.calmevex.training.module.message.event.RefreshToEvent;
import com.calmevex.training.module.message.network.ApiRequest;
import com.calmevex.training.view.MyDialog;
import com.github.baseclass.rx.MySubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息: the user's official accounts, each with its latest message and an unread dot. A tap opens
 * the account's thread and marks it read; a long press deletes the account's messages.
 */
public class MessageListActivity extends BaseActivity {
    /**
     * This is the list handed to the adapter, so getData fills this same instance with clear and
     * addAll instead of assigning a new one.
     */
    private final List<MessageListBean.DataBean> messageList = new ArrayList<>();
    private MessageListAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentView() {
        return R.layout.act_my_post;
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        // A thread was loaded: its messages may have turned read.
        getRxBusEvent(MessageListEvent.class, new MySubscriber<MessageListEvent>() {
            @Override
            public void onMyNext(MessageListEvent event) {
                getData();
            }
        });
        // A message switched the main screen's tab: the main screen comes back to the front.
        getRxBusEvent(RefreshToEvent.class, new MySubscriber<RefreshToEvent>() {
            @Override
            public void onMyNext(RefreshToEvent event) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        setAppTitle("消息");
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MessageListAdapter(R.layout.item_message_list, messageList);
        // The position indexes messageList directly; this holds because the adapter was built on
        // that list and has no header rows.
        adapter.setOnItemClickListener((a, view, position) -> open(messageList.get(position)));
        adapter.setOnItemLongClickListener((a, view, position) -> {
            // The item is captured when the long press happens, so the confirmed delete acts on
            // the pressed row even if the list changes while the dialog is open.
            MessageListBean.DataBean item = messageList.get(position);
            new MyDialog.Builder(mContext)
                    .setMessage("是否确认删除该消息?")
                    .setNegativeButton((dialog, which) -> dialog.dismiss())
                    .setPositiveButton((dialog, which) -> {
                        dialog.dismiss();
                        delete(item);
                    })
                    .create().show();
            // Returning true consumes the long press, so it does not also count as a click.
            return true;
        });
        // Shown in place of the rows whenever messageList is empty, for example after the last
        // thread is deleted.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_no_record, null));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> getData());
        // The whole list comes back in one request, so there is no paging and only pull-to-refresh
        // is enabled.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * The user and the account that name a thread on the server.
     */
    private Map<String, String> thread(MessageListBean.DataBean item) {
        // With a null item the map holds only the user id, which is what getData sends. With an
        // item, officialUserName is added, which is what open and delete send.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtils.getInstance().getString("user_id"));
        if (item != null) {
            map.put("officialUserName", item.getOfficialUserName());
        }
        return map;
    }

    private void getData() {
        ApiRequest.getMessageList(thread(null), new MyCallBack<MessageListBean>(mContext) {
            @Override
            public void onSuccess(MessageListBean bean) {
                // The list is cleared before addAll so a reload never duplicates rows.
                messageList.clear();
                messageList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                // The refresh is finished on both the success and the error path, so a pull always
                // ends either way.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void open(MessageListBean.DataBean item) {
        // The read request and the navigation are independent. The detail screen opens at once,
        // and the unread dot clears only if the read request succeeds.
        ApiRequest.getMessageReaded(thread(item), new MyCallBack<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                // 0 is the read value set here. The item is the object held in the list, so
                // changing it and notifying redraws that row.
                item.setState(0);
                adapter.notifyDataSetChanged();
            }
        });
        Intent intent = new Intent();
        intent.putExtra("officialUserName", item.getOfficialUserName());
        STActivity(intent, MessageDetailActivity.class);
    }

    private void delete(MessageListBean.DataBean item) {
        ApiRequest.deleteInnerPushDetailByUAO(thread(item), new MyCallBack<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                // The position is looked up at success time rather than taken from the long press,
                // because the list may have changed. DataBean does not override equals, so indexOf
                // finds only this exact object; after a reload it gives -1 and nothing is removed.
                int position = messageList.indexOf(item);
                if (position >= 0) {
                    adapter.remove(position);
                }
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
    }
}

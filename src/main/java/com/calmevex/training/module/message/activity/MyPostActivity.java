/*
 * Lists the user's own posts ten at a time, with pull-to-refresh, load-more and deletion. data is
 * the adapter's backing list: a refresh replaces it, a load-more appends to it, and a confirmed
 * delete removes one row found by equality. Each page is requested at an offset equal to the
 * number of rows already held, so paging follows the list's real size after deletions. A delete
 * first asks for confirmation in a MyDialog, then calls the server, and the row is removed only
 * once the server call succeeds.
 */
package com.calmevex.training.module.message.activity;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.message.adapter.MyPostAdapter;
import com.calmevex.training.module.message.network.ApiRequest;
import com.calmevex.training.module.socialCircle.bean.CircleOneLoadMoreBean;
import com.calmevex.training.module.socialCircle.bean.CircleRootListBean;
import com.calmevex.training.view.MyDialog;
import com.calmevex.training.view.UniversalItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：我的帖子
 */
public class MyPostActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to MyPostAdapter, so it is changed in place and never reassigned.
     */
    private List<CircleRootListBean> data = new ArrayList<>();
    MyPostAdapter adapter;
    /**
     * Offset of the last requested page: the number of rows held when more are asked for.
     */
    int startIndex = 0;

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
        setAppTitle("我的主题帖");
        return R.layout.act_my_post;
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initView() {
        adapter = new MyPostAdapter(data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The delete flow runs from the adapter's comment-click callback: the tap opens a dialog,
        // confirming sends the delete, and success removes the row.
        adapter.setCommentClickListener(new MyPostAdapter.onCommentClickListener() {
            @Override
            public void onItemClick(CircleRootListBean bean, int position) {
                MyDialog.Builder builder = new MyDialog.Builder(mContext);
                //设置弹框的提示内容
                builder.setMessage("是否确认删除帖子?");
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog closes before the request is sent; only onSuccess is overridden here,
                // so a failed delete leaves the row in place.
                builder.setPositiveButton((dialog, which) -> {
                        dialog.dismiss();
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The post is identified to the server by its circleTopicId.
                        hashMap.put("circleTopicId", bean.getCircleTopicId());
                        ApiRequest.deleteMyPost(hashMap,
                                new MyCallBack<Object>(mContext, pl_load) {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // Removes the post where it is now: the list may have
                                        // changed, or been refreshed, since the tap.
                                        int index = data.indexOf(bean);
                                        if (index >= 0) {
                                            adapter.remove(index);
                                        }
                                        ToastUtils.showShort("删除成功");
                                    }
                                });

                });
                //创建并显示弹框
                builder.create().show();

            }
        });
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at offset 0, and getData with refresh true replaces the rows
                // instead of appending.
                startIndex = 0;
                getData(true, startIndex);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page starts after the rows held, so a failed page is asked for again and
                // a deleted post skips no row.
                startIndex = data.size();
                getData(false, startIndex);
            }
        });

        // Every item, whatever its position, gets a bottom gap of 10 drawn in gray_f6.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 10;
                // 注意不要在此处进行条目是否为空的判断，因为该方法早于adapter的数据更新方法执行，所以条目始终不为空
                decoration.decorationColor = getResources().getColor(R.color.gray_f6);
                return decoration;
            }
        });
    }

    @Override
    protected void initData() {
        showProgress();
        // The first load is a refresh from offset 0, so it takes the replace-or-empty path.
        getData(true, 0);
    }

    /**
     * refresh chooses between replacing and appending, and start is the row offset; the page
     * length is fixed at 10. Example: with 23 rows held, a load-more asks for start 23 and length
     * 10; ten rows back make 33, while an empty page ends the paging.
     */
    private void getData(boolean refresh, int start) {

        HashMap<String, String> hashMap = new HashMap<>();
        // Both parameters are sent as strings.
        hashMap.put("start", start + "");
        hashMap.put("length", 10 + "");

        ApiRequest.myPost(hashMap, new MyCallBack<CircleOneLoadMoreBean>(mContext,pl_load) {
            @Override
            public void onSuccess(CircleOneLoadMoreBean bean) {
                // A refresh that returns rows replaces the whole list and resets the no-more-data
                // state, so load-more works again after a paging run has ended.
                if (refresh) {
                    if (bean.getData().size() > 0) {

                        data.clear();
                        data.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    } else {
                        // An empty first page clears the old rows and shows the "no record" view.
                        data.clear();
                        View view = getLayoutInflater().inflate(R.layout.empty_no_record, null);
                        //设置空布局宽高
                        view.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        adapter.setEmptyView(view);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    // On load-more, a non-empty page is appended; an empty page shows a toast and
                    // calls finishLoadMoreWithNoMoreData, which marks the end of the list.
                    if (bean.getData().size() > 0) {
                        data.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        Toast.makeText(MyPostActivity.this, "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }
}

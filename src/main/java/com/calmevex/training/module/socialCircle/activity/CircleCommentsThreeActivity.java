/*
 * Shows one comment with its replies: the comment is a list header and the replies are rows in a
 * RecyclerView, filled from the network by id. getData loads the comment and first replies,
 * load-more pages in ten at a time from startIndex, and a bottom dialog posts a reply and then
 * calls getData again. Every load writes into circleThreeReplyBean, the list the adapter was built
 * on, and then tells the adapter it changed. After each full load an RxBus event carries this
 * comment's position, reply count and up to three replies.
 */
package com.calmevex.training.module.socialCircle.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.denachina.shieldsdk.utils.FilterCPlusUtils;
import com.github.baseclass.rx.RxBus;
import com.github.customview.MyTextView;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.socialCircle.adapter.CircleCommentsThreeAdapter;
import com.calmevex.training.module.socialCircle.bean.CircleCommentsBean;
import com.calmevex.training.module.socialCircle.bean.CircleReplysBean;
import com.calmevex.training.module.socialCircle.bean.CircleThreeLoadMoreBean;
import com.calmevex.training.module.socialCircle.event.RefreshCircleTwoEvent;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.tools.FormatCurrentData;
import com.calmevex.training.tools.StringUtils;
import com.calmevex.training.view.UniversalItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleCommentsThreeActivity extends BaseActivity {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    CircleCommentsThreeAdapter circleCommentsThreeAdapter;
    private LinearLayoutManager layoutManager;
    String commentTwoId;
    /**
     * Position passed in by the caller; it is only sent back inside RefreshCircleTwoEvent.
     */
    int postion;//位置标记
    /**
     * Last comment from getData; it stays null until the first success, and the reply box stays
     * shut until then.
     */
    CircleCommentsBean circleCommentsThree;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll rather
     * than replaced.
     */
    List<CircleReplysBean> circleThreeReplyBean = new ArrayList<>();
    /**
     * Offset sent as "start" on load-more; a refresh resets it to 0.
     */
    int startIndex = 0;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f).
                init();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_circle_comment_two;
    }

    /**
     * Lines of the CensorWords.txt asset, filled in initView; it stays empty if the read fails.
     */
    private String[] words = {};

    @Override
    protected void initView() {
        //读取敏感词表
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("CensorWords.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Reads the whole asset in one buffer, then splits on LF or CRLF, so "a\r\nb\nc" gives
            // "a", "b" and "c".
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            words = new String(buffer).split("\\r?\\n");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The reply button later passes its text through FilterCPlusUtils.replaceSensitiveWord,
        // after these words have been added here.
        FilterCPlusUtils.addSensitiveWord(words);
        appTitle.setText("评论详情");
        // Id of the comment to show; getData, load-more and the header all depend on it.
        commentTwoId = getIntent().getStringExtra("comments_two_id");
        // The position defaults to 0 when the extra is missing.
        postion = getIntent().getIntExtra("position",0);
        // The adapter wraps circleThreeReplyBean, so rows change only through that list and a
        // notify call.
        circleCommentsThreeAdapter = new CircleCommentsThreeAdapter(R.layout.circle_comment_item_layout, circleThreeReplyBean);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(circleCommentsThreeAdapter);
        //设置分割线
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                // The first position gets no bottom line and every later row gets a 1px
                // cutting_line divider.
                if (position == 0) {//第一个设置为0px
                    decoration.bottom = 0;
                    decoration.decorationColor = getResources().getColor(R.color.cutting_line);
                } else {
                    //size设置1px厚度
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.cutting_line);
                }
                return decoration;
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {

            // getData sends no offset, but startIndex is reset so the next load-more asks for
            // start=10 again.
            startIndex = 0;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The offset advances before the request, so the first load-more asks for start=10,
            // then 20, and so on, assuming getData returned the first 10 replies. A failed
            // request takes it back.
            startIndex += 10;
            getLoadMoreData();
        });
    }

    @Override
    protected void initData() {
        // The progress shown here goes with the pl_load that getData hands to its callback.
        showProgress();
        getData();
    }

    /**
     * Fetches the comment by id alone; on success it replaces the reply list, rebuilds the header
     * and re-arms load-more.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", commentTwoId);
        ApiRequest.getCircleThree(map, new MyCallBack<CircleCommentsBean>(mContext,pl_load) {
            @Override
            public void onSuccess(CircleCommentsBean result) {
                circleThreeReplyBean.clear();
                circleCommentsThree = result;
                // The old header is removed before a new one is added, so a pull-to-refresh does
                // not stack two headers.
                circleCommentsThreeAdapter.removeAllHeaderView();
                circleThreeReplyBean.addAll(result.getCircleReplys());
                refreshLayout.finishRefresh();
                // This undoes finishLoadMoreWithNoMoreData from an earlier empty page, so loading
                // can resume after a refresh.
                refreshLayout.setNoMoreData(false);
                circleCommentsThreeAdapter.addHeaderView(addHeader(result));
                circleCommentsThreeAdapter.notifyDataSetChanged();

                // At most three replies go out: 5 replies post subList(0,3), 2 post both, and 0
                // post no event at all.
                if (result.getCircleReplys().size()>=3){
                    RxBus.getInstance().post(new RefreshCircleTwoEvent(postion,result.getReplyNum(),result.getCircleReplys().subList(0,3)));
                }else if (result.getCircleReplys().size()==0){
                }else {
                    RxBus.getInstance().post(new RefreshCircleTwoEvent(postion,result.getReplyNum(),result.getCircleReplys()));
                }
            }
        });
    }
    /**
     * Asks for ten replies from startIndex, appends them below those already shown, and leaves the
     * header alone.
     */
    private void getLoadMoreData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", commentTwoId);
        map.put("start", startIndex + "");
        map.put("length", "10");
        ApiRequest.getCircle3LoadMore(map, new MyCallBack<CircleThreeLoadMoreBean>(mContext) {
            @Override
            public void onSuccess(CircleThreeLoadMoreBean result) {
                // An empty page stops load-more until the next getData clears that state.
                if (result.getData().size() > 0) {
                    circleThreeReplyBean.addAll(result.getData());
                    circleCommentsThreeAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                } else {
                    ToastUtils.showShort("没有更多数据");
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The offset goes back by ten, so a retry asks for the same page.
                startIndex -= 10;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * A new dialog and layout are made on each open and kept here so the send button can dismiss
     * the dialog.
     */
    private Dialog dialog;
    private View inflate;

    @Override
    @OnClick({R.id.comment_linear})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.comment_linear:
                // A reply needs the comment, so the box opens once it has loaded.
                if (circleCommentsThree != null) showMyDialog();
                break;
        }
    }

    /**
     * Builds a full-width dialog at the bottom with a focused text box; sending posts a reply to
     * the shown comment.
     */
    private void showMyDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        //填充对话框的布局
        inflate = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        //初始化控件
        EditText commentText = inflate.findViewById(R.id.dialog_comment_et);
        MyTextView commentButton = inflate.findViewById(R.id.dialog_comment_bt);
        //设置EditText可获取焦点
        commentText.setFocusable(true);
        commentText.setFocusableInTouchMode(true);
        //请求获取焦点
        commentText.requestFocus();
        commentText.addTextChangedListener(new TextWatcher() {
            private CharSequence buffer;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                buffer = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = commentText.getSelectionStart();
                editEnd = commentText.getSelectionEnd();
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog sits on the bottom edge with no gap, and MATCH_PARENT makes it as wide as the
        // window.
        lp.y = 0;//设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框

        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming and filtering run before the empty check, so input of only spaces gives
                // "" and shows the empty-content toast.
                String commentString = FilterCPlusUtils.replaceSensitiveWord(commentText.getText().toString().trim());
                if (!TextUtils.isEmpty(commentString)) {
                    // The dialog closes before the request goes out, so a failed send does not
                    // reopen it.
                    dialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    // circleCommentsThree is set by a successful getData before the box opens.
                    map.put("commentId", circleCommentsThree.getId() + "");//评论ID
                    // The reply is addressed to the author of the shown comment.
                    map.put("toUid", circleCommentsThree.getFromUid());
                    // The text is encoded with convertStringToUTF8, and addHeader reverses that
                    // with convertUTF8ToString when it shows content.
                    map.put("content", StringUtils.convertStringToUTF8(commentString));
                    ApiRequest.addCircleComment2(map, new MyCallBack<BaseObj>(mContext,pl_load) {
                        @Override
                        public void onSuccess(BaseObj object) {
                            ToastUtils.showShort("评论成功");
                            // Reloading refreshes the header count and the list, and it also posts
                            // a new RefreshCircleTwoEvent.
                            getData();
                        }
                    });

                } else {
                    ToastUtils.showShort("评论内容不能为空");
                }
            }
        });
    }

    /**
     * Builds a new header view from the bean each time; getData removes the old one before adding
     * this.
     */
    public View addHeader(CircleCommentsBean bean) {
        View commentHeader;
        // The content view is passed as parent only so layout params resolve; attach is false
        // because the adapter adds the header.
        commentHeader = LayoutInflater.from(this).inflate(R.layout.comment_second_title_layout, (ViewGroup) findViewById(android.R.id.content), false);
        ImageView headerLogo = commentHeader.findViewById(R.id.comment_item_logo);
        ImageView headerVip = commentHeader.findViewById(R.id.iv_vip);
        // The VIP icon shows only when the level string is exactly "20", and it is hidden
        // otherwise.
        if (bean.getFromULevel().equals("20")) {
            headerVip.setVisibility(View.VISIBLE);
        } else {
            headerVip.setVisibility(View.GONE);
        }
        TextView headerUserName = commentHeader.findViewById(R.id.comment_item_userName);
        TextView headerTime = commentHeader.findViewById(R.id.comment_item_time);
        TextView headerContent = commentHeader.findViewById(R.id.comment_item_content);
        TextView headerLikeAccount = commentHeader.findViewById(R.id.iv_like_amount);
        ImageView headerLike = commentHeader.findViewById(R.id.iv_praise);
        LinearLayout headerLikeLayout = commentHeader.findViewById(R.id.ll_like);
        // The like row is hidden, though its count and icon below are still filled in.
        headerLikeLayout.setVisibility(View.GONE);
        TextView headerTotalComments = commentHeader.findViewById(R.id.total_comment);
        //设置总评论数
        headerTotalComments.setText("相关回复共" + bean.getReplyNum() + "条");
        headerUserName.setText(bean.getFromUname());
        headerTime.setText(FormatCurrentData.getTimeRange(bean.getCreateTime()));
        headerContent.setText(StringUtils.convertUTF8ToString(bean.getContent()));
        headerLikeAccount.setText(bean.getLikeNum() + "");
        // A commentLikeButton of 1 shows the praised image, and any other value shows the plain
        // one.
        if (bean.getCommentLikeButton() == 1) {
            headerLike.setBackgroundResource(R.drawable.praised);
        } else {
            headerLike.setBackgroundResource(R.drawable.praise);
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(bean.getFromUportray());
        // CircleCrop and these options, with the error image and disk cache, reach the request.
        RequestOptions requestOptions = new RequestOptions().error(R.drawable.user_pic).diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(requestOptions).into(headerLogo);
        return commentHeader;
    }


}

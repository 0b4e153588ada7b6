/*
 * Shows one social-circle topic post with its comments, and lets the user page through the
 * comments, like or unlike the post, report it, preview its images and post a comment. initView
 * reads the post id, the list position and an optional comment id from the Intent, and loads a
 * word list into FilterCPlusUtils. initData then calls getData, which picks a plain or a
 * comment-anchored detail request and hands the response to addData, which rebinds every view.
 * Load-more requests append pages to commentsList, the same list the adapter draws, and use
 * startIndex and commentId as shared paging state. Likes and new comments reach other screens
 * through RxBus events, and a new comment reloads the detail anchored on its id.
 */
package com.calmevex.training.module.socialCircle.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.denachina.shieldsdk.utils.FilterCPlusUtils;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.github.baseclass.utils.ActUtils;
import com.github.customview.MyImageView;
import com.github.customview.MyTextView;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.activity.JuBaoActivity;
import com.calmevex.training.module.socialCircle.adapter.CircleCommentAdapter;
import com.calmevex.training.module.socialCircle.bean.Circle2CommentBean;
import com.calmevex.training.module.socialCircle.bean.CircleCommentsBean;
import com.calmevex.training.module.socialCircle.bean.CircleTwoBean;
import com.calmevex.training.module.socialCircle.bean.CircletTwoCommentPush;
import com.calmevex.training.module.socialCircle.event.CircleEvent;
import com.calmevex.training.module.socialCircle.event.CircleOneItemEvent;
import com.calmevex.training.module.socialCircle.event.RefreshCircleTwoEvent;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.tools.FormatCurrentData;
import com.calmevex.training.view.MultiImageView;
import com.calmevex.training.view.PhotoInfo;
import com.calmevex.training.view.UniversalItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeActivity extends BaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.app_right_iv)
    ImageView appRightIv;
    @BindView(R.id.civ_my_img)
    MyImageView civMyImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_jinghua)
    MyImageView ivJinghua;
    @BindView(R.id.tv_circle_title)
    TextView tvCircleTitle;
    @BindView(R.id.tv_circle_content)
    TextView tvCircleContent;
    @BindView(R.id.multiImagView)
    MultiImageView multiImagView;
    @BindView(R.id.tv_circle_time)
    TextView tvCircleTime;
    @BindView(R.id.iv_jubao)
    MyImageView ivJubao;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Post id from the "tid" extra. It is sent as "tId" to the detail requests and as "circleId"
     * to paging, praise and comment requests.
     */
    private String tid;
    private Dialog dialog;
    private View inflate;
    private LinearLayoutManager layoutManager;
    /**
     * Stays empty until initView reads the asset; after that, each line of CensorWords.txt is one
     * entry.
     */
    private String[] words = new String[]{};
    /**
     * One PhotoInfo per image of the post, in response order. picList holds the same addresses in
     * the same order, so a tapped index in the grid also indexes picList for the preview screen.
     */
    List<PhotoInfo> list=new ArrayList<>();
    List<String> picList=new ArrayList<>();
    /**
     * The adapter is built on this very list instance, so clearing or appending here and then
     * calling notifyDataSetChanged is what changes the comments on screen.
     */
    List<CircleCommentsBean> commentsList=new ArrayList<>();
    CircleCommentAdapter circleCommentAdapter;
    /**
     * addData sets its data only when the response has at least one element, and it is never
     * cleared, so a later empty response keeps the earlier post for the praise handler.
     */
    CircleTwoBean data=new CircleTwoBean();
    /**
     * Taken from the "position" extra, 0 when absent. It is only sent back inside
     * CircleOneItemEvent.
     */
    int postion;
    /**
     * A blank value selects the plain endpoints in getData and getLoadMoreData, and a non-blank
     * one selects the Assign variants. It is set from the Intent, cleared by pull-to-refresh and
     * set again after posting a comment.
     */
    String commentId="";
    /**
     * Offset of the next comment page. At 0 the first page comes with the detail response itself,
     * so paging requests start at 10.
     */
    int startIndex=0;//分页
    String toUid;

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_circle_moment_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, and fitsSystemWindows so the layout is placed below
        // the bar instead of under it.
        mImmersionBar.statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        getRxBusEvent(CircleEvent.class, new MySubscriber<CircleEvent>() {
            @Override
            public void onMyNext(CircleEvent event) {

            }
        });

        // The event's position is used as an index into commentsList, so it must refer to a
        // comment that is currently loaded. That comment's reply count and replies are replaced,
        // and the whole list is handed back to the adapter.
        getRxBusEvent(RefreshCircleTwoEvent.class, new MySubscriber<RefreshCircleTwoEvent>() {
            @Override
            public void onMyNext(RefreshCircleTwoEvent event) {
                commentsList.get(event.getPosition()).setReplyNum(event.getCount());
                commentsList.get(event.getPosition()).setCircleReplys(event.getCircleReplysBeans());
                circleCommentAdapter.setNewData(commentsList);
            }
        });
    }


    @Override
    protected void initView() {
        appTitle.setText("主题帖");
        InputStream inputStream = null;
        try {
            // Reads the bundled word list from the app's assets.
            inputStream = getAssets().open("CensorWords.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // The buffer is sized by available() and filled in one read. The text is split on "\n"
            // with an optional "\r" before it, so both line-ending styles work: "a\r\nb" gives
            // ["a", "b"].
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            words = new String(buffer).split("\\r?\\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The same class's replaceSensitiveWord is applied to comment text in showMyDialog, so
        // this must run before any comment is posted.
        FilterCPlusUtils.addSensitiveWord(words);


        appRightIv.setImageResource(R.mipmap.comments);
        // The icon is set but the button stays hidden on this screen.
        appRightIv.setVisibility(View.GONE);
        tid = getIntent().getStringExtra("tid");
        postion = getIntent().getIntExtra("position", 0);
        // If the extra is absent this is null. StringUtils.isTrimEmpty treats null like a blank
        // string, so the plain endpoints are used.
        commentId=getIntent().getStringExtra("commentId");
        circleCommentAdapter =new CircleCommentAdapter(R.layout.circle_comment_item_layout,commentsList);

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(circleCommentAdapter);
        // Pull-to-refresh resets paging and drops the anchor, so a refresh always uses
        // getCircleListDetail, even when the screen was opened on a given comment.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            startIndex=0;
            commentId="";
            getData();
        });  //刷新
        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The offset grows by the page size before the request, so the first load-more asks
            // for start=10, length=10, then start=20, and so on. It must stay in step with the
            // "length" value in getLoadMoreData. A failed request takes it back.
            startIndex += 10;
            getLoadMoreData();
        });
        // Every row gets the same bottom offset of 1, drawn in the cutting_line color, which acts
        // as a divider between comments.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = getResources().getColor(R.color.cutting_line);
                return decoration;
            }
        });
        // Opens the preview with every picture of the post. The tapped index is passed as both
        // start positions.
        multiImagView.setOnItemClickListener((view, position, url, urlList, thumbnailViewList) -> {
            Intent intent=new Intent();
            intent.putStringArrayListExtra("imageList", (ArrayList<String>) picList);
            intent.putExtra("start_item_position",position);
            intent.putExtra("start_item_image_position",position);
            ActUtils.STActivity(mContext,intent,ImagePreviewActivity.class);
        });
    }


    @Override
    protected void initData() {
        showProgress();
        // Runs once the views and the extras from initView are ready, since getData reads tid and
        // commentId.
        getData();

    }

    private void getData() {
        // Chooses the endpoint by commentId. Both branches send the response to addData. On
        // failure, both close the screen about one second later from a background thread, after
        // the callback's own error handling has run.
        if(StringUtils.isTrimEmpty(commentId)){
            Map<String,String> map=new HashMap<>();
            map.put("tId",tid);
            ApiRequest.getCircleListDetail(map,new MyCallBack<CircleTwoBean>(mContext,pl_load) {
                @Override
                public void onSuccess(CircleTwoBean circleTwoBean) {
                    addData(circleTwoBean);
                }
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    Log.i("ThemeActivity", "1:");
                    new Thread(){
                        @Override
                        public void run() {
                            try {
                                // If the sleep is interrupted, finish is skipped and the screen
                                // stays open.
                                sleep(1000);
                                finish();
                                Log.i("ThemeActivity", "2:");
                            } catch (InterruptedException e) {

                            }
                        }
                    }.start();
                }
            });
        }else{
            Map<String,String> map=new HashMap<>();
            map.put("tId",tid);
            // The anchored request adds the comment id, so the returned comment list is built
            // around that comment.
            map.put("commentId",commentId);
            ApiRequest.getCircleListDetailAssign(map,new MyCallBack<CircleTwoBean>(mContext,pl_load) {
                @Override
                public void onSuccess(CircleTwoBean circleTwoBean) {
                    addData(circleTwoBean);
                }
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    Log.i("ThemeActivity", "1:");
                    new Thread(){
                        @Override
                        public void run() {
                            try {
                                sleep(1000);
                                finish();
                                Log.i("ThemeActivity", "2:");
                            } catch (InterruptedException e) {}
                        }
                    }.start();
                }
            });
        }

    }


    /**
     * Replaces the whole screen state with the response: the comment, photo and picture lists are
     * cleared first, so a repeat load never duplicates entries. Only the first element of
     * getData() is shown. With an empty list the emptied comment list is shown and nothing else is
     * bound, but the refresh animation is still finished.
     */
    public void addData(CircleTwoBean circleTwoBean){
        commentsList.clear();
        list.clear();
        picList.clear();
        if(circleTwoBean.getData().size()>0){
            // Only the first post's images are walked. For each address, the map from URLRequest
            // supplies the size: for example "w"=640 and "h"=480 give a 640 by 480 PhotoInfo. An
            // empty map leaves the size unset. A non-empty map is expected to hold both keys as
            // integers.
            for (int i = 0; i <circleTwoBean.getData().get(0).getImages().size() ; i++) {
                Map<String, String> map = com.calmevex.training.tools.StringUtils.URLRequest(circleTwoBean.getData().get(0).getImages().get(i).getImageAddress());
                PhotoInfo info = new PhotoInfo();
                if (map.size() != 0) {
                    info.setH(Integer.parseInt(map.get("h")));
                    info.setW(Integer.parseInt(map.get("w")));
                }
                info.setUrl(circleTwoBean.getData().get(0).getImages().get(i).getImageAddress());
                list.add(info);
                picList.add(circleTwoBean.getData().get(0).getImages().get(i).getImageAddress());
            }
            // The grid gets the rebuilt list, so images from an earlier load are replaced rather
            // than kept.
            multiImagView.setList(list);
            // This is the first page of comments; load-more appends later pages after it.
            commentsList.addAll(circleTwoBean.getData().get(0).getComments());
            // Keeps the topic data for the praise handler, which reads getData().get(0) from
            // this field.
            data.setData(circleTwoBean.getData());
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(mContext).
                    load(circleTwoBean.getData().get(0).getCircleUportray());
            // The avatar is cropped to a circle, falls back to user_pic when loading fails, and is
            // kept in Glide's disk cache in both original and transformed forms.
            RequestOptions error = new RequestOptions().error(R.drawable.user_pic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            drawableRequestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(error).
                    into(civMyImg);
            tvName.setText(circleTwoBean.getData().get(0).getCircleUname());//发帖人姓名
            // The ivJinghua badge shows only when getTCircleState() is exactly 1.
            ivJinghua.setVisibility(circleTwoBean.getData().get(0).getTCircleState()==1?View.VISIBLE:View.GONE);//是否精华贴
            tvCircleTitle.setText(com.calmevex.training.tools.StringUtils.convertUTF8ToString(circleTwoBean.getData().get(0).getCircleName()));//标题
            // The title is hidden when the raw name is empty. The length is taken before the UTF-8
            // conversion done for the text.
            tvCircleTitle.setVisibility(circleTwoBean.getData().get(0).getCircleName().length()>0?View.VISIBLE:View.GONE);
            tvCircleContent.setText(com.calmevex.training.tools.StringUtils.convertUTF8ToString(circleTwoBean.getData().get(0).getContent()));//内容
            // The time text is a fixed prefix followed by FormatCurrentData.getTimeRange of the
            // creation time.
            tvCircleTime.setText("发布于"+FormatCurrentData.getTimeRange(circleTwoBean.getData().get(0).getCreateTime()));//发表时间
            tvPraise.setText(""+circleTwoBean.getData().get(0).getLikeCount());//点赞数量
            // A likeButton of 1 shows the liked icon and any other value shows the unliked one.
            // The praise handler toggles between the same 0 and 1 states.
            ivPraise.setBackgroundResource(circleTwoBean.getData().get(0).getLikeButton()==1? R.mipmap.circle_praised:R.mipmap.circle_zan);//点赞图标
            tvComment.setText(""+circleTwoBean.getData().get(0).getCommentCount());//评论总数量
            // ivVip shows only when the level string equals "20".
            ivVip.setVisibility(circleTwoBean.getData().get(0).getCircleULevel().equals("20")? View.VISIBLE:View.GONE);
        }
        // This runs for an empty response too, so the cleared comment list is drawn as empty.
        circleCommentAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();   //完成动画,传入false表示刷新失败，可以传入布尔值
        // This undoes an earlier finishLoadMoreWithNoMoreData, so load-more works again after a
        // reload.
        refreshLayout.setNoMoreData(false); //取消 没有数据状态
    }

    /**
     * Requests one page of 10 comments at startIndex and appends it to commentsList, never
     * replacing it. Unlike the detail requests, the post id goes under "circleId" here.
     */
    private void getLoadMoreData() {
        Map<String,String> map=new HashMap<>();
        map.put("circleId",tid);
        map.put("start",startIndex+"");
        map.put("length","10");
        if(StringUtils.isTrimEmpty(commentId)){
            ApiRequest.getCircle2LoadMore(map,new MyCallBack<Circle2CommentBean>(mContext) {
                @Override
                public void onSuccess(Circle2CommentBean circle2CommentBean) {
                    // An empty page means the end: a toast is shown and load-more stays disabled
                    // until addData re-enables it.
                    if (circle2CommentBean.getData().size() > 0) {
                        for (int i = 0; i < circle2CommentBean.getData().size() ; i++) {
                            commentsList.add(circle2CommentBean.getData().get(i));
                        }
                        circleCommentAdapter.notifyDataSetChanged();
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
                    startIndex -= 10;
                    // Passing false ends the load-more animation as a failed load, so the user can
                    // pull up again for the same page.
                    refreshLayout.finishLoadMore(false);
                }
            });
        }else{
            // The anchored paging sends the comment id under "id", not "commentId" as the detail
            // request does.
            map.put("id",commentId);
            ApiRequest.getCircle2LoadMoreAssign(map,new MyCallBack<Circle2CommentBean>(mContext) {
                @Override
                public void onSuccess(Circle2CommentBean circle2CommentBean) {
                    if (circle2CommentBean.getData().size() > 0) {
                        for (int i = 0; i < circle2CommentBean.getData().size() ; i++) {
                            commentsList.add(circle2CommentBean.getData().get(i));
                        }
                        circleCommentAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        // Same end-of-list handling as the plain branch.
                        ToastUtils.showShort("没有更多数据");
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    startIndex -= 10;
                    refreshLayout.finishLoadMore(false);
                }
            });
        }

    }


    @OnClick({R.id.iv_jubao, R.id.ll_praise, R.id.comment_linear})
    @Override
    protected void onViewClick(View view) {
        // Handles the report icon, the praise area and the comment bar, which are the three views
        // bound in the annotation.
        switch (view.getId()) {
            case R.id.iv_jubao:
                // Opens the report screen for this post, with the post id and fixed values for the
                // other two extras.
                Intent jubao = new Intent();
                jubao.putExtra("circleTopicId",tid);
                jubao.putExtra("commentId","0");
                jubao.putExtra("jubaoType","1");
                ActUtils.STActivity(mContext, jubao, JuBaoActivity.class);
                break;
            case R.id.ll_praise:
                // Nothing to like until the detail has brought the post.
                if (data.getData() == null) break;
                // Both directions call the same getCirclePraise request. The local likeButton
                // decides which local update follows, and nothing changes on screen unless the
                // request succeeds.
                Map<String, String> map = new HashMap<>();
                map.put("circleId",tid);
                // Not yet liked: on success the state becomes 1 and the count goes up, for example
                // from 5 to 6.
                if(data.getData().get(0).getLikeButton()==0){
                    ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                        @Override
                        public void onSuccess(Object result) {
                            data.getData().get(0).setLikeButton(1);
                            data.getData().get(0).setLikeCount(data.getData().get(0).getLikeCount()+1);
                            tvPraise.setText(data.getData().get(0).getLikeCount()+" ");
                            ivPraise.setBackgroundResource(R.mipmap.circle_praised);
                            ivPraise.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.like_anim));
                            // Sends the position from the intent and the post id along with the new
                            // count and state, so the list screens can update the post's row without
                            // reloading.
                            RxBus.getInstance().post(new CircleOneItemEvent(postion,tid,data.getData().get(0).getLikeCount(),1));
                        }
                    });
                }else{
                    // Already liked: on success the state returns to 0 and the count goes down,
                    // for example from 6 to 5. The same event is sent with state 0.
                    ApiRequest.getCirclePraise(map, new MyCallBack<Object>(mContext) {
                        @Override
                        public void onSuccess(Object result) {
                            data.getData().get(0).setLikeButton(0);
                            data.getData().get(0).setLikeCount(data.getData().get(0).getLikeCount()-1);
                            tvPraise.setText(data.getData().get(0).getLikeCount()+" ");
                            ivPraise.setBackgroundResource(R.mipmap.circle_zan);
                            ivPraise.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.like_anim));
                            RxBus.getInstance().post(new CircleOneItemEvent(postion,tid,data.getData().get(0).getLikeCount(),0));
                        }
                    });
                }
                break;
            case R.id.comment_linear:
                showMyDialog();
                break;
        }
    }


    /**
     * 评论的dialog
     */
    private void showMyDialog() {
        // A new dialog and a new view are built on each tap. The fields keep only the most recent
        // ones, which the send button's handler dismisses.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        inflate = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = inflate.findViewById(R.id.dialog_comment_et);
        MyTextView commentButton = inflate.findViewById(R.id.dialog_comment_bt);
        commentText.setFocusable(true);
        commentText.setFocusableInTouchMode(true);
        commentText.requestFocus();
        final CharSequence[] temp = new CharSequence[1];
        commentText.addTextChangedListener(new TextWatcher() {
            private int editStart;   //记录光标位置
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp[0] = s;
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
        dialog.setContentView(inflate);
        // Anchors the dialog to the bottom edge, with no vertical offset, at full screen width.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
        commentButton.setOnClickListener(new View.OnClickListener() {  //发表评论的点击
            @Override
            public void onClick(View view) {
                // The text is trimmed and then filtered with the loaded words. If nothing is left,
                // a toast is shown and the dialog stays open for editing.
                String commentString = FilterCPlusUtils.replaceSensitiveWord(commentText.getText().toString().trim());
                if (!TextUtils.isEmpty(commentString)) {
                    dialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    map.put("circleId",tid);
                    // The content is encoded with convertStringToUTF8, the reverse of the
                    // convertUTF8ToString that addData applies when showing post text.
                    map.put("content",com.calmevex.training.tools.StringUtils.convertStringToUTF8(commentString));
                    ApiRequest.addCircleComment(map, new MyCallBack<CircletTwoCommentPush>(mContext,pl_load) {
                        @Override
                        public void onSuccess(CircletTwoCommentPush bean) {
                            ToastUtils.showShort("评论成功");
                            // The keys match the anchored branch of getData, so this reload
                            // returns the same shape of data, which addData binds in full.
                            Map<String,String> map=new HashMap<>();
                            map.put("commentId",bean.getId()+"");
                            map.put("tId",tid);
                            // After posting, the detail is reloaded, anchored on the new comment's
                            // id, so the new comment is in the list that comes back. Later paging
                            // follows the same anchor and starts again after this first page.
                            commentId=bean.getId()+"";
                            startIndex=0;
                            ApiRequest.findInfoAssign(map,new MyCallBack<CircleTwoBean>(mContext,pl_load) {
                                @Override
                                public void onSuccess(CircleTwoBean circleTwoBean) {
                                    addData(circleTwoBean);
                                }
                            });
                            // Posted as soon as the reload request is started, without waiting for
                            // the reload's result.
                            RxBus.getInstance().post(new CircleEvent(1));
                        }
                    });
                } else {
                    ToastUtils.showShort("评论内容不能为空");
                }
            }
        });
    }


}

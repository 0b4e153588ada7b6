/*
 * Wraps each social-circle endpoint declared on IRequest in a static method that first asks the
 * inherited notNetWork helper whether the callback's Context is offline. When offline, the
 * callback's onFailure is called directly with a null Call and a NoNetworkException, and nothing
 * is sent. Otherwise the method gets an IRequest from the inherited getCommonWithCacheClient,
 * builds the Retrofit call from the caller's parameter map (plus multipart parts for the two
 * upload methods), and enqueues it with the same callback. No state is kept between calls, so the
 * class imposes no call order.
 */
package com.calmevex.training.module.socialCircle.network;

import com.github.retrofitutil.NoNetworkException;
import com.calmevex.training.base.BaseApiRequest;
import com.calmevex.training.base.MyCallBack;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

/**
 * All members are static and the class holds no fields. Each method returns void and reports only
 * through the MyCallBack it receives, which must be non-null because getContext() is read before
 * anything else.
 */
public class ApiRequest extends BaseApiRequest {

    //圈子
    public static void getCircleData(Map params,MyCallBack myCallBack) {
        // Connectivity is checked before any request object exists, so an offline call does no
        // Retrofit setup and never contacts the server.
        if (notNetWork(myCallBack.getContext())) {
            // The Call argument is null because no call was created. Any onFailure handler shared
            // with real network failures must tolerate a null Call, and it can tell this case
            // apart by the NoNetworkException type. The message is user-facing text asking the
            // user to try again later.
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            // Without this return the request would still be enqueued, and the callback could
            // receive a second, network-level failure after this one.
            return;
        }
        // enqueue runs the request asynchronously, so this method returns at once; the result
        // arrives later as exactly one onResponse or onFailure on myCallBack. params is a raw Map
        // forwarded unchanged, so its key names and value types are not checked here and must
        // match what the IRequest method expects.
        getCommonWithCacheClient(IRequest.class).getCircleData(params).enqueue(myCallBack);
    }

    //视频播放
    public static void getVideoPlayPermissions(Map params,MyCallBack myCallBack) {
        // This is the same offline guard as above. Every method in this class repeats it word for
        // word, so any change to offline behaviour has to be made in each copy.
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The permission request is built from params as given. This method never inspects the
        // result, which reaches only the callback.
        getCommonWithCacheClient(IRequest.class).getVideoPlayPermissions(params).enqueue(myCallBack);
    }

    //获取推荐列表
    public static void getRecommendedData(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // Nothing is returned to the caller, so any list shown to the user must be filled inside
        // myCallBack once the enqueued call completes.
        getCommonWithCacheClient(IRequest.class).getRecommendedData(params).enqueue(myCallBack);
    }

    /**
     * Intro data and its load-more page go through separate IRequest methods. This class keeps no
     * page state, so whatever separates one page from the next has to be carried in params by the
     * caller.
     */
    public static void getVideoIntro(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getVideoIntro(params).enqueue(myCallBack);
    }

    public static void activityInfo(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The outcome of activityInfo is visible only in the callback. A failure here never throws
        // to the caller.
        getCommonWithCacheClient(IRequest.class).activityInfo(params).enqueue(myCallBack);
    }
    //显示
    public static void isShowApplyBtn(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The answer arrives asynchronously, so a caller should not settle the button's state
        // until myCallBack runs.
        getCommonWithCacheClient(IRequest.class).isShowApplyBtn(params).enqueue(myCallBack);
    }
    //获取活动详情列表
    public static void getVideoIntroLoadMore(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // This method uses a different IRequest method from getVideoIntro even though the two
        // share a prefix. Swapping them sends the same params to the other endpoint without any
        // error here.
        getCommonWithCacheClient(IRequest.class).getVideoIntroLoadMore(params).enqueue(myCallBack);
    }
    //关注
    public static void getConcernData(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The followed-content request follows the standard path: guard, then build, then enqueue
        // with the caller's callback.
        getCommonWithCacheClient(IRequest.class).getConcernData(params).enqueue(myCallBack);
    }

    //查询
    public static void getSearchData(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The four search methods differ only in which IRequest method they call. Choosing the
        // wrong variant still compiles and runs, because params is untyped.
        getCommonWithCacheClient(IRequest.class).getSearchData(params).enqueue(myCallBack);
    }
    //查询
    public static void getSearchData2(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // This is the second search variant, which sends params to IRequest.getSearchData2.
        getCommonWithCacheClient(IRequest.class).getSearchData2(params).enqueue(myCallBack);
    }
    //查询
    public static void getSearchData3(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // This is the third search variant, which sends params to IRequest.getSearchData3.
        getCommonWithCacheClient(IRequest.class).getSearchData3(params).enqueue(myCallBack);
    }

    //查询
    public static void getSearchData4(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // This is the fourth search variant, which sends params to IRequest.getSearchData4.
        getCommonWithCacheClient(IRequest.class).getSearchData4(params).enqueue(myCallBack);
    }

    //查询广告栏
    public static void getSearchAdData(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The ad-bar query is kept separate from the four search variants, so a search screen that
        // needs both issues two independent calls, and their callbacks may complete in either
        // order.
        getCommonWithCacheClient(IRequest.class).getSearchAdData(params).enqueue(myCallBack);
    }

    //视频列表
    public static void getVideoListData(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getVideoListData(params).enqueue(myCallBack);
    }

    //视频评论列表
    public static void getCommentData(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getCommentData(params).enqueue(myCallBack);
    }
    //添加视频评论
    public static void addCommentData(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).addCommentData(params).enqueue(myCallBack);
    }
    //获取STS
    public static void getSts(MyCallBack myCallBack) {
        // getSts is the only method without a params map, yet the offline guard still needs the
        // callback's Context.
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The IRequest call takes no arguments, so every request it sends is the same.
        getCommonWithCacheClient(IRequest.class).getSts().enqueue(myCallBack);
    }

    //视频二级评论列表
    public static void getSecondComments(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // Second-level comments are fetched independently of getCommentData. Loading both means
        // two enqueued calls whose results arrive separately.
        getCommonWithCacheClient(IRequest.class).getSecondComments(params).enqueue(myCallBack);
    }

    //视频二级评论添加
    public static void addSecondCommentData(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).addSecondCommentData(params).enqueue(myCallBack);
    }

    //播放记录
    public static void addHistoryData(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The two history methods have the same shape but call different endpoints. Recording both
        // needs two separate calls, each with its own callback.
        getCommonWithCacheClient(IRequest.class).addHistoryData(params).enqueue(myCallBack);
    }

    //观看历史
    public static void addHistoryTimeData(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).addHistoryTimeData(params).enqueue(myCallBack);
    }

    //添加收藏
    public static void addCollectVideo(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).addCollectVideo(params).enqueue(myCallBack);
    }
    //获取视频点赞和视频是否收藏
    public static void getpraise(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // One response covers both praise and collect state, per the existing comment. The
        // callback must read both from it.
        getCommonWithCacheClient(IRequest.class).getpraise(params).enqueue(myCallBack);
    }

    //获取评论信息
    public static void getpraiseTwo(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getpraiseTwo(params).enqueue(myCallBack);
    }

    //圈子发布
    public static void pushCircle(Map params, @Part List<MultipartBody.Part> part, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The multipart upload is enqueued like any other call. When offline, the early return
        // above means no parts are sent and nothing is kept for a later retry.
        getCommonWithCacheClient(IRequest.class).pushCircle(params,part).enqueue(myCallBack);
    }

    //圈子刷新列表
    public static void getCircleRefreshList(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // Refresh and load-more use separate endpoints. The caller chooses between them and
        // supplies any position data in params.
        getCommonWithCacheClient(IRequest.class).getCircleRefreshList(params).enqueue(myCallBack);
    }

    //圈子loadMore
    public static void getCircleLoadMoreList(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getCircleLoadMoreList(params).enqueue(myCallBack);
    }

    //圈子详情列表
    public static void getCircleListDetail(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // Detail lists and their second-level entries are fetched by separate calls, with no link
        // between them other than what the caller puts in params.
        getCommonWithCacheClient(IRequest.class).getCircleListDetail(params).enqueue(myCallBack);
    }

    //二级详情明细
    public static void getCircleListDetailAssign(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getCircleListDetailAssign(params).enqueue(myCallBack);
    }

    //圈子点赞
    public static void getCirclePraise(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // Post praise and comment praise use different endpoints, so the caller must choose the
        // one that matches the tapped item.
        getCommonWithCacheClient(IRequest.class).getCirclePraise(params).enqueue(myCallBack);
    }

    //圈子评论点赞
    public static void getCircleCommentPraise(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getCircleCommentPraise(params).enqueue(myCallBack);
    }

    //圈子添加评论
    public static void addCircleComment(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).addCircleComment(params).enqueue(myCallBack);
    }

    //圈子添加回复
    public static void addCircleComment2(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // Replies go to addCircleComment2 and top-level comments to addCircleComment. Both take
        // the same untyped params.
        getCommonWithCacheClient(IRequest.class).addCircleComment2(params).enqueue(myCallBack);
    }


    //圈子-圈子中列表
    public static void getCircle2LoadMore(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The in-circle list and its detail call are independent requests; this class does not
        // require one before the other.
        getCommonWithCacheClient(IRequest.class).getCircle2LoadMore(params).enqueue(myCallBack);
    }

    //圈子-圈子中列表-明细
    public static void getCircle2LoadMoreAssign(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getCircle2LoadMoreAssign(params).enqueue(myCallBack);
    }


    //圈子-圈子下-推荐
    public static void getCircleThree(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The recommendation list and its load-more call likewise hit separate IRequest methods.
        getCommonWithCacheClient(IRequest.class).getCircleThree(params).enqueue(myCallBack);
    }

    //圈子-圈子下-推荐-加载更多List
    public static void getCircle3LoadMore(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getCircle3LoadMore(params).enqueue(myCallBack);
    }

    //圈子空间详情
    public static void findInfoAssign(Map params,MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // Space details follow the standard guard-and-enqueue path.
        getCommonWithCacheClient(IRequest.class).findInfoAssign(params).enqueue(myCallBack);
    }


    //圈子详情举报
    public static void jubao(Map params, @Part List<MultipartBody.Part> part, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null,new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).jubao(params,part).enqueue(myCallBack);
    }


}

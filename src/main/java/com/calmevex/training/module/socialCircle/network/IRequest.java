/*
 * Declares the server calls used by the social circle, video, search, comment and activity screens
 * as a Retrofit service interface, and Retrofit generates the implementation at run time. A method
 * only builds a Call, and nothing is sent until the caller runs execute or enqueue on it; each
 * Call can run once. Every method except getSts takes its arguments as a string map that is
 * written into the URL query string. The response body is read into ResponseObj, which wraps the
 * bean named in the method's type.
 */
package com.calmevex.training.module.socialCircle.network;

import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.ResponseObj;
import com.calmevex.training.module.course.bean.SearchAd;
import com.calmevex.training.module.course.bean.SearchResultBean;
import com.calmevex.training.module.course.bean.SearchResultBean2;
import com.calmevex.training.module.home.bean.ApplyBean;
import com.calmevex.training.module.home.bean.HomeObj;
import com.calmevex.training.module.my.bean.RecommendBean;
import com.calmevex.training.module.my.bean.StsObj;
import com.calmevex.training.module.socialCircle.bean.Circle2CommentBean;
import com.calmevex.training.module.socialCircle.bean.CircleCommentsBean;
import com.calmevex.training.module.socialCircle.bean.CircleOneListBean;
import com.calmevex.training.module.socialCircle.bean.CircleOneLoadMoreBean;
import com.calmevex.training.module.socialCircle.bean.CircleThreeLoadMoreBean;
import com.calmevex.training.module.socialCircle.bean.CircleTwoBean;
import com.calmevex.training.module.socialCircle.bean.CircletTwoCommentPush;
import com.calmevex.training.module.socialCircle.bean.CommentsBean;
import com.calmevex.training.module.socialCircle.bean.SecondCommentBean;
import com.calmevex.training.module.socialCircle.bean.Video;
import com.calmevex.training.module.socialCircle.bean.VideoIntroBean;
import com.calmevex.training.module.socialCircle.bean.VideoIntroLoadmoreBean;
import com.calmevex.training.module.socialCircle.bean.VideoPermissionsBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface IRequest {

    //获取sts参数
    @POST("/app/console/outer/sts/get")
    Call<ResponseObj<StsObj>> getSts();

    /**
     * This is the only path here without a leading slash, so it is appended to the base URL's own
     * path instead of the host root.
     */
    @POST("circle")
    Call<ResponseObj<HomeObj>> getCircleData(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/video/intro")
    Call<ResponseObj<Video>> getVideoListData(@QueryMap Map<String, String> params );

    @POST("/app/console/outer/lecturerUser/list1")
    Call<ResponseObj<RecommendBean>> getRecommendedData(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/concern/list")
    Call<ResponseObj<RecommendBean>> getConcernData(@QueryMap Map<String, String> params);

    /**
     * The first three search calls share SearchResultBean while the feature lookup reads
     * SearchResultBean2; two of the calls are GET and two are POST, but all four pass the same
     * kind of map.
     */
    @POST("/app/console/outer/video/list4")
    Call<ResponseObj<SearchResultBean>> getSearchData(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/esvideo/searchKeyword")
    Call<ResponseObj<SearchResultBean>> getSearchData2(@QueryMap Map<String, String> params);

    @GET("/app/console/outer/esvideo/searchEsResultByType")
    Call<ResponseObj<SearchResultBean>> getSearchData3(@QueryMap Map<String, String> params);

    @GET("/app/console/outer/videoFeature/featureInfo")
    Call<ResponseObj<SearchResultBean2>> getSearchData4(@QueryMap Map<String, String> params);

    /**
     * These two history writes carry BaseObj rather than a data bean, so callers read the outcome
     * from the ResponseObj wrapper.
     */
    @POST("/app/console/outer/videoHistory/add")
    Call<ResponseObj<BaseObj>> addHistoryData(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/videoTime/add")
    Call<ResponseObj<BaseObj>> addHistoryTimeData(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/collect/add")
    Call<ResponseObj<BaseObj>> addCollectVideo(@QueryMap Map<String, String> params);

    /**
     * Top-level comments and replies are added through separate endpoints and read back through
     * separate list calls, as CommentsBean and SecondCommentBean.
     */
    @POST("/app/console/outer/comment/add")
    Call<ResponseObj<BaseObj>> addCommentData(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/reply/add")
    Call<ResponseObj<BaseObj>> addSecondCommentData(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/comment/list")
    Call<ResponseObj<CommentsBean>> getCommentData(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/reply/listFirst")
    Call<ResponseObj<SecondCommentBean>> getSecondComments(@QueryMap Map<String, String> params);

    /**
     * There is one like endpoint for a comment and another for a reply to a comment.
     */
    @POST("/app/console/outer/comment/likeVideoComment")
    Call<ResponseObj<BaseObj>> getpraise(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/reply/likeVideoCommentReply")
    Call<ResponseObj<BaseObj>> getpraiseTwo(@QueryMap Map<String, String> params);

    /**
     * The serial list pages more entries into an intro that getVideoIntro loads first.
     */
    @POST("/app/console/outer/video/serial")
    Call<ResponseObj<VideoIntroLoadmoreBean>> getVideoIntroLoadMore(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/video/serialInfo2")
    Call<ResponseObj<VideoIntroBean>> getVideoIntro(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/circleImage/imageUploads")
    @Multipart
    Call<ResponseObj<Object>> pushCircle(@QueryMap Map<String, String> params, @Part List<MultipartBody.Part> file);

    @POST("/app/console/outer/search/searchImage")
    Call<ResponseObj<SearchAd>> getSearchAdData(@QueryMap Map<String, String> params);

    /**
     * Circle post detail has a plain form and an Assign form, and both are read as CircleTwoBean.
     */
    @POST("/app/console/outer/circleImage/findInfo ")
    Call<ResponseObj<CircleTwoBean>> getCircleListDetail(@QueryMap Map<String, String> params );

    @POST("/app/console/outer/circleImage/findInfoAssign ")
    Call<ResponseObj<CircleTwoBean>> getCircleListDetailAssign(@QueryMap Map<String, String> params );

    @POST("/app/console/outer/circleImage/findInfoAssign")
    Call<ResponseObj<CircleTwoBean>> findInfoAssign(@QueryMap Map<String, String> params );

    /**
     * The data is typed as Object, so no bean is bound to it.
     */
    @POST("/app/console/outer/circleImage/like ")
    Call<ResponseObj<Object>> getCirclePraise(@QueryMap Map<String, String> params );

    /**
     * Circle paging has three levels: the post list, a post's comments (plain or Assign), and the
     * replies under one comment.
     */
    @POST("/app/console/outer/circleImage/list")
    Call<ResponseObj<CircleOneLoadMoreBean>> getCircleLoadMoreList(@QueryMap Map<String, String> params );

    @POST("/app/console/outer/circleImage/commentList")
    Call<ResponseObj<Circle2CommentBean>> getCircle2LoadMore(@QueryMap Map<String, String> params );

    @POST("/app/console/outer/circleImage/commentListAssign")
    Call<ResponseObj<Circle2CommentBean>> getCircle2LoadMoreAssign(@QueryMap Map<String, String> params );

    @POST("/app/console/outer/circleImage/replyList")
    Call<ResponseObj<CircleThreeLoadMoreBean>> getCircle3LoadMore(@QueryMap Map<String, String> params );


    @POST("/app/console/outer/circleImage/commentInfo")
    Call<ResponseObj<CircleCommentsBean>> getCircleThree(@QueryMap Map<String, String> params);

    @POST("/app/console/outer/circleImage/topicInfo")
    Call<ResponseObj<CircleOneListBean>> getCircleRefreshList(@QueryMap Map<String, String> params);

    /**
     * Adding a comment returns CircletTwoCommentPush as its data.
     */
    @POST("/app/console/outer/circleImage/commentAdd")
    Call<ResponseObj<CircletTwoCommentPush>> addCircleComment(@QueryMap Map<String, String> params );

    /**
     * The data type is BaseObj, matching the caller's MyCallBack<BaseObj>.
     */
    @POST("/app/console/outer/circleImage/replyAdd")
    Call<ResponseObj<BaseObj>> addCircleComment2(@QueryMap Map<String, String> params );

    @POST("/app/console/outer/circleImage/commentLike")
    Call<ResponseObj<Object>> getCircleCommentPraise(@QueryMap Map<String, String> params );

    /**
     * This has the same multipart shape as pushCircle: query fields plus unnamed file parts, sent
     * to the inform upload endpoint.
     */
    @Multipart
    @POST("/app/console/outer/circleImage/informUploads")
    Call<ResponseObj<Object>> jubao(@QueryMap Map<String, String> params, @Part List<MultipartBody.Part> file);

    /**
     * Here the data is a plain String rather than a bean.
     */
    @GET("/app/console/outer/activityRecipients/isShowApplyBtn")
    Call<ResponseObj<String>> isShowApplyBtn(@QueryMap Map<String, String> params );

    @GET("/app/console/outer/activityRecipients/activityInfo")
    Call<ResponseObj<ApplyBean>> activityInfo(@QueryMap Map<String, String> params );

    /**
     * Member info is read as VideoPlayPermissions data for the player.
     */
    @POST("/app/console/outer/member/findInfo")
    Call<ResponseObj<VideoPermissionsBean>> getVideoPlayPermissions(@QueryMap Map<String, String> params );

}

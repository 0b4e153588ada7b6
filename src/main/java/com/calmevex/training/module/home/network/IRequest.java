/*
 * Declares the home module's HTTP endpoints for Retrofit. Each method only describes a request and
 * returns an unexecuted Call whose body is parsed as ResponseObj wrapping a module bean.
 * ApiRequest builds the implementation through getCommonWithCacheClient and enqueues the Calls, so
 * nothing here runs by itself.
 */
package com.calmevex.training.module.home.network;

import com.calmevex.training.base.ResponseObj;
import com.calmevex.training.module.home.bean.AdBean;
import com.calmevex.training.module.home.bean.HomeObj;
import com.calmevex.training.module.home.bean.MessageBean;
import com.calmevex.training.module.home.bean.MyAchievementBean;
import com.calmevex.training.module.home.bean.ProjectBean;
import com.calmevex.training.module.home.bean.RankingBean;
import com.calmevex.training.module.home.bean.RefreshObj;
import com.calmevex.training.module.home.bean.SearchKey;
import com.calmevex.training.module.home.bean.VersionBean;
import com.calmevex.training.module.home.bean.VipBgBean;
import com.calmevex.training.module.message.bean.ReddotBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IRequest {

    /**
     * 获取首页数据
     */
    @POST("/app/console/outer/page/homeVideos3")
    Call<ResponseObj<HomeObj>> getHomeData();

    /**
     * 获取首页搜索框内热词
     */
    @POST("/app/console/outer/searchKey/list")
    Call<ResponseObj<SearchKey>> getHomeSearchKey();

    /**
     * 首页刷新猜你喜欢推荐数据
     */
    @POST("/app/console/outer/page/likeList")
    Call<ResponseObj<RefreshObj>> getRefreshLikeData(@QueryMap Map<String,String> params);

    /**
     * 首页刷新精彩推荐数据
     */
    @POST("/app/console/outer/page/splendidList")
    Call<ResponseObj<RefreshObj>> getRefreshSplendidData(@QueryMap Map<String,String> params);

    /**
     * 首页刷新换一批专案数据
     */
    @POST("/app/console/outer/page/change")
    Call<ResponseObj<RefreshObj>> getHomeChangeData(@QueryMap Map<String,String> params);

    /**
     * 获取最新版本信息
     */
    @POST("/app/console/outer/appVersion/findLatest")
    Call<ResponseObj<VersionBean>> getVersion();

    /**
     * 获取成就
     */
    @GET("/app/console/outer/myAchievement/getMyAchievement")
    Call<ResponseObj<MyAchievementBean>> getMyAchievement();

    /**
     * 绑定设备
     */
    @POST("/app/console/outer/innerPush/bindAliasAfterLogin")
    Call<ResponseObj<Object>> bindDevice(@QueryMap Map<String,String> params);

    /**
     * 解绑定设备
     */
    @POST("/app/console/outer/innerPush/deleteAliasAfterLoginOut")
    Call<ResponseObj<AdBean>> unbindDevice(@QueryMap Map<String,String> params);

    /**
     * 获取专案详情
     */
    @POST("/app/console/outer/videoFeature/introInfo")
    Call<ResponseObj<ProjectBean>> getProject(@QueryMap Map<String,String> params);

    /**
     * 获取排行榜
     */
    @GET("/app/console/outer/topList/detail")
    Call<ResponseObj<RankingBean>> getRanking(@QueryMap Map<String, String> params);

    /**
     * 获取VIP背景
     */
    @GET("/app/console/outer/openMember/detail")
    Call<ResponseObj<VipBgBean>> getVipBg();

    /**
     * 获取未读消息数量
     */
    @POST("/app/console/outer/innerPush/newMessagesAmount")
    Call<ResponseObj<MessageBean>> getMessageNumber(@QueryMap Map<String, String> params);

    /**
     * 获取红点列表
     */
    @POST("/app/console/outer/circleImage/redDotList")
    Call<ResponseObj<ReddotBean>> getReddotList();

    /**
     * 获取未读消息数量(登录时使用)
     */
    @POST("/app/console/outer/innerPush/messagesAmountAfterLogin")
    Call<ResponseObj<MessageBean>> getMessageNumberLogin(@QueryMap Map<String, String> params);

    /**
     * 获取广告图
     */
    @POST("/app/console/outer/guideImage/list")
    Call<ResponseObj<AdBean>> getAdImage();
}

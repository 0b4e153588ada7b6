/*
 * Wraps each home-module endpoint in a static method with one fixed shape: check connectivity with
 * the callback's own Context, report a NoNetworkException right away when offline, and otherwise
 * create the IRequest service through the cache-enabled client from BaseApiRequest and enqueue the
 * Call with the same callback. The caller's MyCallBack is therefore the single receiver of every
 * outcome. No state is held here, so the methods may be called in any order. Only the request
 * parameters, the IRequest method and the response payload type differ between them.
 */
package com.calmevex.training.module.home.network;

import com.github.retrofitutil.NoNetworkException;
import com.calmevex.training.base.BaseApiRequest;
import com.calmevex.training.base.MyCallBack;

import java.util.Map;

public class ApiRequest extends BaseApiRequest {

    /**
     * 获取首页数据
     */
    public static void getHomeData(MyCallBack callBack) {
        // The check runs before any client or Call is built, so an offline request never reaches
        // Retrofit. getContext() is read here first, so callBack must not be null.
        if (notNetWork(callBack.getContext())) {
            // The offline failure is delivered synchronously on the calling thread with a null
            // Call, while the online path reports later through enqueue. onFailure has to handle
            // both cases and must not rely on the Call argument.
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // enqueue sends the request asynchronously and passes the ResponseObj<HomeObj> response,
        // or the error, back to the same callBack.
        getCommonWithCacheClient(IRequest.class).getHomeData().enqueue(callBack);
    }

    /**
     * 获取首页搜索框内热词
     */
    public static void getHomeSearchKey(MyCallBack callBack){
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getHomeSearchKey().enqueue(callBack);
    }

    /**
     * 首页刷新猜你喜欢推荐数据
     */
    public static void getRefreshLikeData(Map params,MyCallBack callBack){
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // params is forwarded as a raw Map into a @QueryMap declared as Map<String, String>. Every
        // entry becomes a query parameter of the POST rather than a body field. Retrofit rejects a
        // null key or value while building the request, and that error also arrives through
        // callBack.onFailure.
        getCommonWithCacheClient(IRequest.class).getRefreshLikeData(params).enqueue(callBack);
    }

    /**
     * 首页刷新精彩推荐数据
     */
    public static void getRefreshSplendidData(Map params,MyCallBack callBack){
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // Uses the same query-map handling as the like-list refresh, but the server answers with
        // the same RefreshObj payload type from a different endpoint.
        getCommonWithCacheClient(IRequest.class).getRefreshSplendidData(params).enqueue(callBack);
    }

    /**
     * 首页刷新换一批专案数据
     */
    public static void getHomeChangeData(Map params,MyCallBack callBack){
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getHomeChangeData(params).enqueue(callBack);
    }

    /**
     * 获取最新版本信息
     */
    public static void getVersion(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // A version check that fails offline reaches the caller as an ordinary onFailure, the same
        // as any other request here.
        getCommonWithCacheClient(IRequest.class).getVersion().enqueue(callBack);
    }

    /**
     * 获取成就
     */
    public static void getMyAchievement(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getMyAchievement().enqueue(callBack);
    }

    /**
     * 绑定设备
     */
    public static void bindDevice(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The bind endpoint is typed ResponseObj<Object>, so the callback receives no typed
        // payload and should judge success from the ResponseObj wrapper.
        getCommonWithCacheClient(IRequest.class).bindDevice(params).enqueue(callBack);
    }

    /**
     * 解绑定设备
     */
    public static void unbindDevice(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // Although this is the unbind request, IRequest declares its payload as
        // ResponseObj<AdBean>.
        getCommonWithCacheClient(IRequest.class).unbindDevice(params).enqueue(callBack);
    }

    /**
     * 获取专案详情
     */
    public static void getProject(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getProject(params).enqueue(callBack);
    }

    /**
     * 获取专案排行
     */
    public static void getRanking(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getRanking(params).enqueue(callBack);
    }

    /**
     * 获取VIP背景
     */
    public static void getVipBg(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getVipBg().enqueue(callBack);
    }

    /**
     * 获取未读消息数量
     */
    public static void getMessageNumber(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // Both this method and getMessageNumberLogin return MessageBean, but they call separate
        // endpoints.
        getCommonWithCacheClient(IRequest.class).getMessageNumber(params).enqueue(callBack);
    }

    /**
     * 获取红点列表
     */
    public static void getReddotList(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getReddotList().enqueue(callBack);
    }

    /**
     * 获取未读消息数量(登录时使用)
     */
    public static void getMessageNumberLogin(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getMessageNumberLogin(params).enqueue(callBack);
    }

    /**
     * 获取广告图
     */
    public static void getAdImage(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // Like getHomeData, this takes no parameters, so the request carries nothing beyond what
        // the shared client adds.
        getCommonWithCacheClient(IRequest.class).getAdImage().enqueue(callBack);
    }
}

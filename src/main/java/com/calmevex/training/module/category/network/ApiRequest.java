/*
 * Static entry points for the category requests. Each method first checks connectivity through
 * notNetWork on the callback's context. When offline, it reports a NoNetworkException through
 * onFailure with a null call and returns without sending anything. Otherwise it builds the
 * IRequest service from the caching client and enqueues the call, so the result reaches the same
 * callback asynchronously. The four methods differ only in which IRequest endpoint they call.
 */
package com.calmevex.training.module.category.network;

import com.github.retrofitutil.NoNetworkException;
import com.calmevex.training.base.BaseApiRequest;
import com.calmevex.training.base.MyCallBack;

import java.util.Map;

public class ApiRequest extends BaseApiRequest {
    public static void getGoodsCategoryList(Map map, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            // The return that follows keeps an offline request from also being enqueued, so the
            // callback sees a single outcome.
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }

        getCommonWithCacheClient(IRequest.class)
                .getGoodsCategoryList(map)
                .enqueue(myCallBack);
    }

    public static void getGoodsCategoryList2(Map map, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }

        getCommonWithCacheClient(IRequest.class)
                .getGoodsCategoryList2(map)
                .enqueue(myCallBack);
    }

    public static void getGoodsCategoryList3(Map map, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }

        getCommonWithCacheClient(IRequest.class)
                .getGoodsCategoryList3(map)
                .enqueue(myCallBack);
    }
    public static void getGoodsCategoryList4(Map map, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }

        getCommonWithCacheClient(IRequest.class)
                .getGoodsCategoryList4(map)
                .enqueue(myCallBack);
    }
}

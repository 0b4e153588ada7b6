/*
 * Starts the two course-search requests asynchronously. Each method first checks connectivity with
 * the callback's context; when offline it hands the callback a NoNetworkException with a null call
 * and returns, otherwise it builds an IRequest proxy from a base-class client and enqueues the
 * call with the same callback, which then receives the response.
 */
package com.calmevex.training.module.course.network;

import com.github.retrofitutil.NoNetworkException;
import com.calmevex.training.base.BaseApiRequest;
import com.calmevex.training.base.MyCallBack;

import java.util.Map;

public class ApiRequest extends BaseApiRequest {

    public static void getSearchRecord(Map<String, String> map, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getGeneralClient(IRequest.class).getSearchRecord(map).enqueue(callBack);
    }

    /**
     * 获取搜索的推荐课程
     */
    public static void getSearchRecommendCourse(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getSearchRecommendCourse().enqueue(callBack);
    }

}

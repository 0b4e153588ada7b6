/*
 * Static entry points for the message and social-post server calls. Every method takes a parameter
 * map and a MyCallBack, then checks connectivity through the callback's context. If the device is
 * offline it reports a NoNetworkException straight to onFailure. Otherwise it builds an IRequest
 * proxy from the shared cached client and enqueues the matching call, so the callback receives the
 * response asynchronously. The methods share no state and need no call order.
 */
package com.calmevex.training.module.message.network;

import com.github.retrofitutil.NoNetworkException;
import com.calmevex.training.base.BaseApiRequest;
import com.calmevex.training.base.MyCallBack;

import java.util.Map;

public class ApiRequest extends BaseApiRequest {
    public static void getMessageList(Map map, MyCallBack myCallBack) {
        // When offline, the failure goes to the callback with a null call and the message "No
        // network connection, please try again later". The return keeps any request from being
        // enqueued.
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The raw map is handed to an IRequest method typed Map<String, String>, so its entries
        // must be strings. They become query parameters of the POST.
        getCommonWithCacheClient(IRequest.class).getMessageList(map).enqueue(myCallBack);
    }
    public static void getMessageDetailList(Map map, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getMessageDetailList(map).enqueue(myCallBack);
    }

    public static void deleteInnerPushDetailByUAO(Map map, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).deleteInnerPushDetailByUAO(map).enqueue(myCallBack);
    }

    public static void getMessageReaded(Map map, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).getMessageReaded(map).enqueue(myCallBack);
    }

    public static void receivePraise(Map map, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).receivePraise(map).enqueue(myCallBack);
    }

    public static void receiveComment(Map map, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).receiveComment(map).enqueue(myCallBack);
    }

    //social
    public static void myPost(Map map, MyCallBack myCallBack) {
        // The two post calls below use the same offline check but decode into the social circle
        // bean types declared in IRequest.
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).myPost(map).enqueue(myCallBack);
    }
    public static void deleteMyPost(Map map, MyCallBack myCallBack) {
        if (notNetWork(myCallBack.getContext())) {
            myCallBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class).deleteMyPost(map).enqueue(myCallBack);
    }
}

/*
 * Static wrappers that send requests through the IRequest interface and deliver every outcome to a
 * MyCallBack. Each method first asks notNetWork, using the callback's context, whether the device
 * is offline. If it is, the method calls onFailure at once with a null call and a
 * NoNetworkException and returns without building a request. Otherwise it gets an IRequest from
 * the base class's getCommonWithCacheClient, calls the matching method with the caller's arguments
 * unchanged, and enqueues the returned call with the same callback, so results arrive later and
 * asynchronously. The methods keep no state of their own and can be called in any order.
 */
package com.calmevex.training.module.my.network;

import com.github.retrofitutil.NoNetworkException;
import com.calmevex.training.base.BaseApiRequest;
import com.calmevex.training.base.MyCallBack;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public class ApiRequest extends BaseApiRequest {

    /**
     * callBack must not be null, because its context is read before anything else; a null callBack
     * fails with a NullPointerException before the offline check. params is a raw Map passed on as
     * is, so its keys and value types are whatever the caller built.
     */
    public static void getLuckdraw(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            // The offline failure is delivered synchronously on the calling thread, before this
            // method returns, whereas network errors come later through the enqueued call. The
            // call argument is null here, so onFailure must not assume a call exists.
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        // The client is fetched again on every invocation rather than held in a field. enqueue
        // returns at once, and the callback later receives either the response or the transport
        // failure.
        getCommonWithCacheClient(IRequest.class)
                .getLuckdraw(params)
                .enqueue(callBack);
    }

    /**
     * A caller that shows a loading state must also clear it in onFailure, because the offline
     * branch returns before anything is enqueued.
     */
    public static void getHistory(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .getHistory(params)
                .enqueue(callBack);
    }

    /**
     * The removal goes through the same cached client as the reads. When offline, the delete is
     * neither attempted nor kept for later; it is only reported as failed.
     */
    public static void deleteHistory(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .deleteHistory(params)
                .enqueue(callBack);
    }

    /**
     * No paging or default keys are added here, so any page or filter values must already be in
     * params.
     */
    public static void getCollect(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .getCollect(params)
                .enqueue(callBack);
    }


    /**
     * Same guard and enqueue sequence; only the IRequest method differs, and params reach it
     * untouched.
     */
    public static void getBuyedCourses(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .getBuyedCourses(params)
                .enqueue(callBack);
    }

    /**
     * Takes no params: the IRequest method is called with no arguments, so only the callback comes
     * from the caller.
     */
    public static void getNewAddressList(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .getNewAddressList()
                .enqueue(callBack);
    }

    /**
     * A delete built only from the caller's params; nothing here confirms which item it targets,
     * so params must name it.
     */
    public static void deleteCollectVideo(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .deleteCollectVideo(params)
                .enqueue(callBack);
    }



    /**
     * The offline check runs before the request is built, so an offline trial application produces
     * no request at all.
     */
    public static void applyForTrial(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .applyForTrial(params)
                .enqueue(callBack);
    }


    /**
     * Unlike getNewAddressList, this variant forwards caller params and calls a different IRequest
     * method.
     */
    public static void getAddressList(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .getAddressList(params)
                .enqueue(callBack);
    }

    /**
     * Adding and editing an address share the same shape; they differ only in the IRequest method
     * they call.
     */
    public static void addAddress(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .addAddress(params)
                .enqueue(callBack);
    }


    /**
     * Editing relies on params to identify the address; this method adds nothing to them.
     */
    public static void editAddress(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .editAddress(params)
                .enqueue(callBack);
    }


    /**
     * No arguments reach IRequest here, so the default address is chosen entirely by the call
     * itself, not by the caller.
     */
    public static void defaultAddress(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .defaultAddress()
                .enqueue(callBack);
    }


    /**
     * Like the other deletes, an offline attempt is reported once through onFailure and is not
     * retried.
     */
    public static void deleteAddress(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .deleteAddress(params)
                .enqueue(callBack);
    }

    /**
     * Takes only a callback; the tag list request carries no caller input.
     */
    public static void getListTag(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .getListTag()
                .enqueue(callBack);
    }


    /**
     * Login values in params are passed on without any checks here; when offline, the login fails
     * at once through onFailure.
     */
    public static void userLogin(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .userLogin(params)
                .enqueue(callBack);
    }

    /**
     * The SMS request is enqueued only when online, so pressing send twice enqueues two calls, and
     * this method does nothing to prevent that.
     */
    public static void userSMS(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .userSMS(params)
                .enqueue(callBack);
    }


    /**
     * When offline, no logout request is sent, and the callback's onFailure is the only signal the
     * caller gets.
     */
    public static void userLoginOut(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .userLoginOut()
                .enqueue(callBack);
    }


    /**
     * No arguments are sent; as with logout, an offline attempt leaves nothing pending.
     */
    public static void unRegister(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .unRegister()
                .enqueue(callBack);
    }


    /**
     * Forwards params to quickAudit unchanged through the shared guard.
     */
    public static void quickAudit(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .quickAudit(params)
                .enqueue(callBack);
    }

    /**
     * Same pattern; params go straight to IRequest.addWechat.
     */
    public static void addWechat(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .addWechat(params)
                .enqueue(callBack);
    }


    /**
     * The two lookups below take no params, so their request depends only on the client.
     */
    public static void findUserInformation(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .findUserInformation()
                .enqueue(callBack);
    }


    /**
     * Same no-argument pattern as findUserInformation, calling a different IRequest method.
     */
    public static void findCompanyInformation(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .findCompanyInformation()
                .enqueue(callBack);
    }

    /**
     * Update and add differ only in the IRequest method; both pass params unchanged.
     */
    public static void updateInformation(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .updateInformation(params)
                .enqueue(callBack);
    }

    /**
     * As with updateInformation, the offline branch returns before any client is fetched.
     */
    public static void addInformation(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .addInformation(params)
                .enqueue(callBack);
    }


    /**
     * Takes a list of multipart parts instead of a map. The list is passed on as is, so the caller
     * must build every part, including its name and body.
     */
    public static void addImage(@Part List<MultipartBody.Part> partList, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .addImage(partList)
                .enqueue(callBack);
    }

    /**
     * A separate update path from updateInformation, with its own IRequest method; the guard is
     * the same.
     */
    public static void updateInfo(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .updateInfo(params)
                .enqueue(callBack);
    }

    /**
     * Forwards the name values in params for verification; the outcome arrives only through the
     * callback.
     */
    public static void verifyName(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .verifyName(params)
                .enqueue(callBack);
    }


    /**
     * Adding and removing a concern mirror each other; each forwards params to its own IRequest
     * method.
     */
    public static void addConcern(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .addConcern(params)
                .enqueue(callBack);
    }


    /**
     * When offline, this removal is not sent and is reported once through onFailure.
     */
    public static void deleteConcern(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .deleteConcern(params)
                .enqueue(callBack);
    }



    /**
     * The feedback content travels only in params; nothing is added here.
     */
    public static void addFeedback(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .addFeedback(params)
                .enqueue(callBack);
    }


    /**
     * Both payment requests use the same guard; when offline, no payment call is made and
     * onFailure receives the NoNetworkException.
     */
    public static void wechatPay(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .wechatPay(params)
                .enqueue(callBack);
    }


    /**
     * Same as wechatPay except for the IRequest method called.
     */
    public static void zhifubaoPay(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .zhifubaoPay(params)
                .enqueue(callBack);
    }


    /**
     * Forwards params to addAgreement through the shared guard.
     */
    public static void addAgreement(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .addAgreement(params)
                .enqueue(callBack);
    }

    /**
     * Calls IRequest.servicePhone, whose name differs from this wrapper's; no params are sent.
     */
    public static void getServicePhone(MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .servicePhone()
                .enqueue(callBack);
    }

    /**
     * popPush and closePush share the same shape and differ only in the IRequest method.
     */
    public static void popPush(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .popPush(params)
                .enqueue(callBack);
    }

    /**
     * Like every other method here, it returns right after enqueueing, and its result reaches the
     * caller only through callBack.
     */
    public static void closePush(Map params, MyCallBack callBack) {
        if (notNetWork(callBack.getContext())) {
            callBack.onFailure(null, new NoNetworkException("无网络连接,请稍后再试"));
            return;
        }
        getCommonWithCacheClient(IRequest.class)
                .closePush(params)
                .enqueue(callBack);
    }


}

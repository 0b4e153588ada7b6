/*
 * Retrofit declaration of the message and social-post endpoints that ApiRequest calls. Each method
 * sends a POST whose parameters travel in the URL query string via @QueryMap rather than in a
 * request body. Each reply is wrapped in ResponseObj, and endpoints whose payload the callers do
 * not read use Object.
 */
package com.calmevex.training.module.message.network;

import com.calmevex.training.base.ResponseObj;
import com.calmevex.training.module.message.bean.MessageListBean;
import com.calmevex.training.module.message.bean.ReceiveCommentBean;
import com.calmevex.training.module.message.bean.ReceivePraiseBean;
import com.calmevex.training.module.socialCircle.bean.CircleOneLoadMoreBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IRequest {

    @POST("/app/console/outer/innerPush/messagesListByUser")
    Call<ResponseObj<MessageListBean>> getMessageList(@QueryMap Map<String, String> map);

    /**
     * The detail call decodes into the same MessageListBean type as the list call.
     */
    @POST("/app/console/outer/innerPush/getMessageDetail")
    Call<ResponseObj<MessageListBean>> getMessageDetailList(@QueryMap Map<String, String> map);

    @POST("/app/console/outer/innerPush/deleteInnerPushDetailByUAO")
    Call<ResponseObj<Object>> deleteInnerPushDetailByUAO(@QueryMap Map<String, String> map);

    /**
     * This call posts to updateMessageStates and returns no typed payload.
     */
    @POST("/app/console/outer/innerPush/updateMessageStates")
    Call<ResponseObj<Object>> getMessageReaded(@QueryMap Map<String, String> map);

    @POST("/app/console/outer/circleImage/myCircleLike")
    Call<ResponseObj<ReceivePraiseBean>> receivePraise(@QueryMap Map<String, String> map);

    @POST("/app/console/outer/circleImage/myCommentList")
    Call<ResponseObj<ReceiveCommentBean>> receiveComment(@QueryMap Map<String, String> map);

    @POST("/app/console/outer/circleImage/myList")
    Call<ResponseObj<CircleOneLoadMoreBean>> myPost(@QueryMap Map<String, String> map);

    @POST("/app/console/outer/circleImage/topicDelete")
    Call<ResponseObj<Object>> deleteMyPost(@QueryMap Map<String, String> map);
}

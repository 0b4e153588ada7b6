/*
 * Declares the server endpoints for user accounts, company verification, payments, favourites,
 * history, addresses, image upload and SMS as a Retrofit service interface. Retrofit generates the
 * implementation, and each method returns an unexecuted Call that the caller runs with execute or
 * enqueue; each Call runs once, and a clone is needed to retry. Every response is parsed into a
 * ResponseObj that wraps a payload type, and BaseObj is used where the caller only needs the
 * status. Most endpoints take their parameters as a Map sent as URL query parameters, even on
 * POST, rather than as a form body.
 */
package com.calmevex.training.module.my.network;

import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.ResponseObj;
import com.calmevex.training.module.home.bean.AddressListBean;
import com.calmevex.training.module.home.bean.PhoneBean;
import com.calmevex.training.module.message.bean.PopBean;
import com.calmevex.training.module.my.bean.AddressObj;
import com.calmevex.training.module.my.bean.AddressTag;
import com.calmevex.training.module.my.bean.CollectBean;
import com.calmevex.training.module.my.bean.CompanyBean;
import com.calmevex.training.module.my.bean.HistoryBean;
import com.calmevex.training.module.my.bean.ImageBean;
import com.calmevex.training.module.my.bean.Lucky;
import com.calmevex.training.module.my.bean.UserInfoBean;
import com.calmevex.training.module.my.bean.WechatPay;
import com.calmevex.training.module.my.bean.zhifubaoBean;

import java.util.ArrayList;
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

    /**
     * 展示+关闭推送
     */
    @POST("/app/console/outer/innerPush/updatePopUpsState")
    Call<ResponseObj<BaseObj>> closePush(@QueryMap Map<String, String> map);

    /**
     * 获取微信支付（订单微信支付）
     */
    @POST("/app/console/outer/weixin/apppay")
    Call<ResponseObj<WechatPay>> wechatPay(@QueryMap Map<String, String> map);

    /**
     * 订单支付宝支付
     */
    @POST("/app/console/outer/zhifubao/addOrders")
    Call<ResponseObj<zhifubaoBean>> zhifubaoPay(@QueryMap Map<String, String> map);

    /**
     * 添加微信
     */
    @POST("/app/console/outer/wechat/add")
    Call<ResponseObj<BaseObj>> addWechat(@QueryMap Map<String, String> map);


    /**
     * 弹窗推送详情
     */
    @POST("/app/console/outer/innerPush/getPopUpsDetiles")
    Call<ResponseObj<PopBean>> popPush(@QueryMap Map<String, String> map);


    /**
     * 用户协议
     */
    @POST("/app/console/outer/privacyPolicy/add")
    Call<ResponseObj<UserInfoBean>> addAgreement(@QueryMap Map<String, String> map);

    /**
     * 用户登录
     */
    @POST("/app/console/outer/loginWechatCancelBind")
    Call<ResponseObj<UserInfoBean>> userLogin(@QueryMap Map<String, String> map);

    /**
     * 用户登录退出
     */
    @POST("/app/console/outer/logout")
    Call<ResponseObj<BaseObj>> userLoginOut();

    /**
     * 用户更新
     */
    @POST("/app/console/outer/user/updateInfo")
    Call<ResponseObj<BaseObj>> updateInfo(@QueryMap Map<String, String> map);

    /**
     * 用户查询
     */
    @POST("/app/console/outer/user/findInfo")
    Call<ResponseObj<UserInfoBean>> findUserInformation();


    /**
     * 注销用户
     */
    @POST("/app/console/outer/user/logout")
    Call<ResponseObj<BaseObj>> unRegister();


    /**
     * 添加公司信息（认证）
     */
    @POST("/app/console/outer/companyInfo/companyInfoAdd")
    Call<ResponseObj<BaseObj>> addInformation(@QueryMap Map<String, String> map);


    /**
     * 公司信息修改
     */
    @POST("/app/console/outer/companyInfo/updateCompany")
    Call<ResponseObj<BaseObj>> updateInformation(@QueryMap Map<String, String> map);

    /**
     * 认证信息/公司信息
     */
    @POST("/app/console/outer/companyInfo/findInfo")
    Call<ResponseObj<CompanyBean>> findCompanyInformation();


    /**
     * 意见反馈
     */
    @POST("/app/console/outer/feedback/add")
    Call<ResponseObj<BaseObj>> addFeedback(@QueryMap Map<String, String> map);


    /**
     * 获取用户收藏视频列表
     */
    @POST("/app/console/outer/collect/list")
    Call<ResponseObj<CollectBean>> getCollect(@QueryMap Map<String, String> map);


    /**
     * 用户收藏视频（取消收藏）
     */
    @POST("/app/console/outer/collect/delete")
    Call<ResponseObj<BaseObj>> deleteCollectVideo(@QueryMap Map<String, String> map);

    /**
     * 关注信息添加
     */
    @POST("/app/console/outer/concern/add")
    Call<ResponseObj<BaseObj>> addConcern(@QueryMap Map<String, String> map);


    /**
     * 关注信息删除
     */
    @POST("/app/console/outer/concern/delete")
    Call<ResponseObj<BaseObj>> deleteConcern(@QueryMap Map<String, String> map);


    /**
     * 查询所有已购买的系列课程
     */
    @POST("/app/console/outer/videoSerial/myList")
    Call<ResponseObj<CollectBean>> getBuyedCourses(@QueryMap Map<String, String> map);


    /**
     * 用户浏览历史
     */
    @POST("/app/console/outer/videoHistory/myListHistory")
    Call<ResponseObj<HistoryBean>> getHistory(@QueryMap Map<String, String> map);


    /**
     * 删除历史记录或历史单项
     */
    @POST("/app/console/outer/videoHistory/delete")
    Call<ResponseObj<BaseObj>> deleteHistory(@QueryMap Map<String, String> map);


    /**
     * 上传文件（支持多张图片）
     */
    @Multipart
    @POST("/app/console/outer/image/imageUpload")
    Call<ResponseObj<ImageBean>> addImage(@Part List<MultipartBody.Part> partList);


    /**
     * 添加收货地址
     */
    @POST("/app/console/outer/address/add")
    Call<ResponseObj<AddressListBean>> addAddress(@QueryMap Map<String, Object> map);

    /**
     * 删除收货地址
     */
    @POST("/app/console/outer/address/delete")
    Call<ResponseObj<AddressObj>> deleteAddress(@QueryMap Map<String, String> map);


    /**
     * 编辑收货地址
     */
    @POST("/app/console/outer/address/update")
    Call<ResponseObj<AddressObj>> editAddress(@QueryMap Map<String, String> map);

    /**
     * 展示收货地址列表
     */
    @POST("/app/console/outer/address/list")
    Call<ResponseObj<AddressObj>> getAddressList(@QueryMap Map<String, String> map);

    /**
     * 获取地址标签列表
     */
    @POST("/app/console/outer/addressTag/listTag")
    Call<ResponseObj<AddressTag>> getListTag();

    /**
     * 申请试用
     */
    @POST("/app/console/outer/activityRecipients/applyForTrial")
    Call<ResponseObj<BaseObj>> applyForTrial(@QueryMap Map<String, String> map);

    /**
     * 获取客服电话
     */
    @POST("/app/console/outer/getCsPhone")
    Call<ResponseObj<PhoneBean.DataBean>> servicePhone();

    /**
     * 公司信息加速审核
     */
    @POST("/app/console/outer/companyInfo/speed")
    Call<ResponseObj<BaseObj>> quickAudit(@QueryMap Map<String, String> map);


    /**
     * 发送验证码
     */
    @POST("/app/console/outer/sms/sendSms")
    Call<ResponseObj<BaseObj>> userSMS(@QueryMap Map<String, String> map);


    /**
     * 抽奖活动
     */
    @POST("luckydraw")
    Call<ResponseObj<Lucky>> getLuckdraw(@QueryMap Map<String, String> map);

    /**
     * 实名认证
     */
    @POST("/app/console/outer/user/verifyName")
    Call<ResponseObj<BaseObj>> verifyName(@QueryMap Map<String, String> map);

    /**
     * 获取新地址列表
     */
    @GET("/app/console/outer/address/list")
    Call<ResponseObj<ArrayList<AddressListBean>>> getNewAddressList();

    /**
     * 默认地址
     */
    @GET("/app/console/outer/address/defaultAddress")
    Call<ResponseObj<BaseObj>> defaultAddress();
}

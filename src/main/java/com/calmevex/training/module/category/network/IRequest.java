/*
 * Retrofit service interface for the video-type endpoints used as categories. Each method sends
 * its map entries as URL query parameters, including the POST one, since @QueryMap writes to the
 * query string and not the body. The first endpoint returns a CategoryBean; the other three return
 * a CategoryNewBean, each wrapped in ResponseObj.
 */
package com.calmevex.training.module.category.network;

import com.calmevex.training.base.ResponseObj;
import com.calmevex.training.module.category.bean.CategoryBean;
import com.calmevex.training.module.category.bean.CategoryNewBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IRequest {
    @POST("/app/console/outer/videoType/typeList2")
    Call<ResponseObj<CategoryBean>> getGoodsCategoryList(@QueryMap Map<String, String> params);
    @GET("/app/console/outer/videoType/serialTypeList")
    Call<ResponseObj<CategoryNewBean>> getGoodsCategoryList2(@QueryMap Map<String, String> params);
    @GET("/app/console/outer/esvideo/getTypeListByEsResult")
    Call<ResponseObj<CategoryNewBean>> getGoodsCategoryList3(@QueryMap Map<String, String> params);
    @GET("/app/console/outer/videoType/featureTypeList")
    Call<ResponseObj<CategoryNewBean>> getGoodsCategoryList4(@QueryMap Map<String, String> params);
}

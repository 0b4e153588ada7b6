/*
 * Retrofit declarations of the course-search endpoints that ApiRequest enqueues; the record query
 * sends each map entry as a URL query parameter.
 */
package com.calmevex.training.module.course.network;

import com.calmevex.training.base.ResponseObj;
import com.calmevex.training.module.course.bean.SearchRecommendList;
import com.calmevex.training.module.course.bean.SearchRecordObj;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IRequest {
    @GET("api/HomePage/GetHottestSearch")
    Call<ResponseObj<SearchRecordObj>> getSearchRecord(@QueryMap Map<String, String> map);

    //搜索的推荐课程
    @POST("/app/console/outer/search/show")
    Call<ResponseObj<SearchRecommendList>> getSearchRecommendCourse();
}

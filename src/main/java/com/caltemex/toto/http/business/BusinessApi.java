package com.caltemex.toto.http.business;

import com.caltemex.toto.http.bean.CityBean;
import com.caltemex.toto.http.bean.HotelBean;
import com.caltemex.toto.http.bean.SenicspotBean;
import com.caltemex.toto.http.bean.StrategyBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 这是一个需要被retrofit2注解的接口
 * 对接口的请求描述全部在这里完成
 */
public interface BusinessApi {

    /**
     * Because this path begins with a slash, Retrofit resolves it against the host of the base
     * URL, so any path in the base URL is dropped. The same applies to every endpoint below.
     * jdQueryApi and hotelApi hit the same endpoint with the same parameters and differ only in
     * the bean the JSON is parsed into.
     */
    @GET("/restapi/soa2/10129/json/GetTravelListForMobile")
    Call<StrategyBean> strategyQueryApi(@Query("fxpcqlniredt") String keyword);

    /**
     * 城市查询
     *
     * @param key    验证码
     * @param output 格式可以显示为xml，json
     */
    @GET("/v3/ip")
    Call<CityBean> cityApi(@Query("key") String key, @Query("output") String output);

    /**
     * @param key        验证码
     * @param city       城市（必填）
     * @param keyword    查询关键字（不能为空）
     * @param output     返回格式
     * @param extensions all:返回基本信息+深度信息
     */
    @GET("/v3/place/text")
    Call<SenicspotBean> jdQueryApi(@Query("key") String key, @Query("city") String city, @Query("keywords") String keyword,
                                   @Query("output") String output, @Query("offset") int offset, @Query("page") int page,
                                   @Query("extensions") String extensions);

    /**
     * @param key        验证码
     * @param city       城市（必填）
     * @param keyword    查询关键字（不能为空）
     * @param output     返回格式
     * @param extensions all:返回基本信息+深度信息
     */
    @GET("/v3/place/text")
    Call<HotelBean> hotelApi(@Query("key") String key, @Query("city") String city, @Query("keywords") String keyword,
                             @Query("output") String output, @Query("offset") int offset, @Query("page") int page,
                             @Query("extensions") String extensions);

}

package com.caltemex.toto.http.business;

import com.google.gson.Gson;
import com.caltemex.toto.http.HttpCallback;
import com.caltemex.toto.http.RequestCallback;
import com.caltemex.toto.http.bean.CityBean;
import com.caltemex.toto.http.bean.SenicspotBean;
import com.caltemex.toto.http.bean.StrategyBean;
import com.caltemex.toto.http.okhttp.OkhttpHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * defined here the service can use to do request
 * 这是一个单例类
 */
public class HttpService {

    static MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    static MediaType FORM_TYPE = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");

    /**
     * Created on the first getInstance call. After that, every caller shares this one API proxy
     * and one request-cache map.
     */
    private static HttpService instance;

    private BusinessApi api;

    private Gson gson;

    private HttpService() {
        initRetrofit();
        gson = new Gson();
    }

    public static HttpService getInstance() {
        if (instance == null) {
            instance = new HttpService();
        }
        return instance;
    }


    //   初始化我们retrofit
    private void initRetrofit() {
        // The client comes from OkhttpHelp, so its 90-second timeouts and body logging apply to
        // every call here. Gson converts JSON response bodies into the bean types. The system
        // property toto.baseUrl points the calls at another server, such as the stand-in in stubs/.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("toto.baseUrl", "https://restapi.amap.com/"))
                .client(OkhttpHelp.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(BusinessApi.class);

    }

    /**
     * Keyed by the caller's TAG. Only queryStrategy registers its call here, so cancel cannot
     * reach the other query methods.
     */
    private Map<String, List<Call>> map = new HashMap<>();

    public void addRequestCache(String TAG, Call call) {
        if (map.containsKey(TAG)) {
            List<Call> calls = map.get(TAG);
            calls.add(call);
        } else {
            List<Call> calls = new ArrayList<>();
            calls.add(call);
            map.put(TAG, calls);
        }
    }

    /**
     * @param TAG activity标设置的TAG
     */
    public void cancel(String TAG) {
        // An unknown TAG does nothing. Cancelled calls stay in the list afterwards.
        if (map.containsKey(TAG)) {
            List<Call> calls = map.get(TAG);
            for (Call c : calls) {
                if (!c.isCanceled()) {
                    c.cancel();
                }
            }
        }
    }

    /**
     * 清除所有缓存的请求记录
     */
    public void cancelAll() {
        // Removing through the iterator avoids ConcurrentModificationException. Entries are
        // dropped from the cache, but no call is cancelled.
        Iterator<String> keys = map.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            keys.remove();
            map.remove(key);
        }
    }

    //攻略查询的请求
    public void queryStrategy(String keyWord, String TAG, RequestCallback<StrategyBean> callback) {

        Call<StrategyBean> call = api.strategyQueryApi(keyWord);
        addRequestCache(TAG, call);
        call.enqueue(new HttpCallback<>(callback));
    }

    //   景点查询的请求
    public void queryJinD(String keyWord, String city, RequestCallback<SenicspotBean> callback) {


        String key = "YOUR_AMAP_KEY";
        // Asks for 20 results, page 1, with extensions "all". queryHomeJinD asks for 10 and page 2
        // instead.
        Call<SenicspotBean> call = api.jdQueryApi(key, city, keyWord, "json", 20, 1, "all");
        call.enqueue(new HttpCallback<>(callback));
    }

    //首页精点请求
    public void queryHomeJinD(String keyWord, String city, RequestCallback<SenicspotBean> callback) {


        String key = "YOUR_AMAP_KEY";
        Call<SenicspotBean> call = api.jdQueryApi(key, city, keyWord, "json", 10, 2, "all");
        call.enqueue(new HttpCallback<>(callback));
    }

    //   酒店查询请求
    public void queryHotel(String keyWord, String city, RequestCallback<SenicspotBean> callback) {


        String key = "YOUR_AMAP_KEY";
        // Uses jdQueryApi, so hotel results are parsed as SenicspotBean, which matches the
        // callback type.
        Call<SenicspotBean> call = api.jdQueryApi(key, city, keyWord, "json", 20, 1, "all");
        call.enqueue(new HttpCallback<>(callback));
    }

    //    城市的请求
    public void city(RequestCallback<CityBean> callback) {

        String key = "YOUR_AMAP_KEY";
        Call<CityBean> call = api.cityApi(key, "json");
        call.enqueue(new HttpCallback<>(callback));
    }
}

/*
 * Holds one lazily built OkHttpClient that HttpService hands to Retrofit, so every request there
 * shares these timeouts and this logging.
 */
package com.caltemex.toto.http.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkhttpHelp {
    private OkHttpClient client;

    private static OkhttpHelp instance;

    private OkhttpHelp() {
        initClient();
    }

    public static OkhttpHelp getInstance() {
        if (instance == null) {
            instance = new OkhttpHelp();
        }
        return instance;
    }

    private void initClient(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and full bodies for each call.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Connect, read and write each wait up to 90000 ms, that is 90 seconds, before failing.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(90000L, TimeUnit.MILLISECONDS)
                .readTimeout(90000L, TimeUnit.MILLISECONDS)
                .writeTimeout(90000L, TimeUnit.MILLISECONDS);
        builder.addInterceptor(loggingInterceptor);
        client = builder.build();

    }
    public OkHttpClient getClient() {
        return client;
    }
}

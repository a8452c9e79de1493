/*
 * Adapts a Retrofit Callback to the app's two-method RequestCallback and always delivers on the
 * main looper, so the receiver can touch views. Each network outcome becomes exactly one call:
 * onSuccess with the body, or onFailure with an HttpResponseBean that carries the HTTP status or
 * -1.
 */
package com.caltemex.toto.http;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 把retrofit2的回调交给RequestCallback，并切换到主线程，界面才能在回调里更新控件
 */
public class HttpCallback<T> implements Callback<T> {
    /**
     * Bound to the main looper when the object is built, whatever thread builds it; every outcome
     * is posted through this handler.
     */
    private Handler main = new Handler(Looper.getMainLooper());

    private RequestCallback<T> callback;

    public HttpCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // 已取消的请求不再交付结果，即使结果先于取消到达
                if (call.isCanceled()) {
                    callback.onFailure(new HttpResponseBean(-1, "Canceled"));
                } else if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new HttpResponseBean(response.code(), response.message()));
                }
            }
        });
    }

    @Override
    public void onFailure(Call<T> call, final Throwable t) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // A transport error has no status, so the code is -1 and the message is the
                // throwable's own, which may be null.
                callback.onFailure(new HttpResponseBean(-1, t.getMessage()));
            }
        });
    }
}

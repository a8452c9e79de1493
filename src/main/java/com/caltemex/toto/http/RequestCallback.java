/*
 * HttpCallback calls exactly one of these per answer: the body or a failure.
 */
package com.caltemex.toto.http;

/**
 * 请求结果回调，在主线程中调用
 */
public interface RequestCallback<T> {

    void onSuccess(T bean);

    void onFailure(HttpResponseBean error);
}

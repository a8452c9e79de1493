/*
 * Immutable failure record that HttpCallback builds for onFailure: a non-2xx status, a 2xx with an
 * empty body, or -1.
 */
package com.caltemex.toto.http;

/**
 * 请求失败的信息：HTTP 状态码（没有响应时为 -1）和说明
 */
public class HttpResponseBean {
    private int code;
    private String message;

    public HttpResponseBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

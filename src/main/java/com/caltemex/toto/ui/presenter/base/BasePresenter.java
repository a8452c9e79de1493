/*
 * Shared presenter contract that holds only the cancellation hook.
 */
package com.caltemex.toto.ui.presenter.base;

public interface BasePresenter {

    // 取消该页面发出的请求
    void cancelRequest();
}

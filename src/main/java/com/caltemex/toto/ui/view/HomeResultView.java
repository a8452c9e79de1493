/*
 * Receives a place search outcome: the parsed reply, or a failure with no details.
 */
package com.caltemex.toto.ui.view;

import com.caltemex.toto.http.bean.SenicspotBean;

/**
 * 景点查询结果的显示
 */
public interface HomeResultView {

    void showResult(SenicspotBean resultListBean);

    void failure();
}

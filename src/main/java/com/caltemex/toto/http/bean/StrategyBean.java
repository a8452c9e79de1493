/*
 * Holds a guide query reply as a list of results; each result's toString returns its title, which
 * LyglAdapter's default ArrayAdapter binding shows as row text.
 */
package com.caltemex.toto.http.bean;

import java.util.List;

/**
 * 攻略查询的返回
 */
public class StrategyBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;

        public String getTitle() {
            return title;
        }

        // 列表行显示攻略标题
        @Override
        public String toString() {
            return title;
        }
    }
}

/*
 * Wraps an integral string and a list of ScoreGoodBean items in the code and message envelope.
 * getIntegral falls back to an empty string, while getArr can return null.
 */
package com.garteren.uav.module.score.bean;

import java.util.List;

public class ScoreGoodListBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String integral;
        private List<ScoreGoodBean> arr;

        public String getIntegral() {
            return integral == null ? "" : integral;
        }

        public List<ScoreGoodBean> getArr() {
            return arr;
        }
    }
}

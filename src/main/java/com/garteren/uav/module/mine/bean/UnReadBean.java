/*
 * Holds a response whose data record carries two integer counts, notice and remind, next to the
 * code and message; every member is read through getters only.
 */
package com.garteren.uav.module.mine.bean;

public class UnReadBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int notice;
        private int remind;

        public int getNotice() {
            return notice;
        }

        public int getRemind() {
            return remind;
        }
    }
}

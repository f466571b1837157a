package com.garteren.uav.module.mine.bean;

/**
 * Wraps a response whose data carries a single int android_audit value, alongside the usual code
 * and message.
 */
public class HomePageHeadTwo {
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
        private int android_audit;

        public int getAndroid_audit() {
            return android_audit;
        }
    }
}

/*
 * Holds a response whose data carries two public int fields, tid and is_flying, read directly with
 * no getters.
 */
package com.garteren.uav.module.work.bean;

public class NeedMemInfo {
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
        public int tid;
        public int is_flying;
    }
}

/*
 * Holds a sign-in response: code, message and data with a count of clock-in days and a list of
 * image strings; the message reads "" for null, and the list may be null.
 */
package com.garteren.uav.module.work.bean;

import java.util.List;

public class HomeSignInData {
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
        private int clock_days;
        private List<String> image_list;

        public int getClock_days() {
            return clock_days;
        }

        public List<String> getImage_list() {
            return image_list;
        }
    }
}

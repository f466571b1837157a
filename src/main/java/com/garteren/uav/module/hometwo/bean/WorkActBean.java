/*
 * Holds a reply whose data carries an image string, a vote total with a setter, and two public
 * string fields, app_back and app_button, that have no accessors.
 */
package com.garteren.uav.module.hometwo.bean;

public class WorkActBean {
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
        private String app_img;
        private int vote_sum;
        public String app_back;
        public String app_button;

        public String getApp_img() {
            return app_img;
        }

        public int getVote_sum() {
            return vote_sum;
        }

        /**
         * Lets the vote total be updated in place; no check keeps it from going negative.
         */
        public void setVote_sum(int vote_sum) {
            this.vote_sum = vote_sum;
        }
    }
}

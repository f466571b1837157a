/*
 * Models a comment list response: a code, a message and a list of comment entries, each with ids,
 * author details, text, time and two counters. Of the entries' string getters, only uid, nickname
 * and text turn null into an empty string. The other string getters, and getData, can return null.
 */
package com.garteren.uav.module.hometwo.bean;

import java.util.List;

public class CommentBeanZj {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One comment entry; good and whatgood are the only private fields with setters, so callers
     * can update those counters in place.
     */
    public static class DataBean {
        private String a_cid;
        private String c_cid;
        private String d_cid;
        private String t_cid;
        private String cid;
        private String uid;
        private String avatar;
        private String nickname;
        private String other_nickname;
        private String text;
        private String time;
        private int good;
        private int whatgood;
        /**
         * These three fields are public and have no getters, so they are read and written
         * directly.
         */
        public String shops_img;
        public String create_img;
        public String needPublishId;

        public String getA_cid() {
            return a_cid;
        }

        public String getC_cid() {
            return c_cid;
        }

        public String getD_cid() {
            return d_cid;
        }

        public String getT_cid() {
            return t_cid;
        }

        public String getCid() {
            return cid;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getOther_nickname() {
            return other_nickname;
        }

        /**
         * Null text becomes an empty string, so callers can use the result without a null check.
         */
        public String getText() {
            return text == null ? "" : text;
        }

        public String getTime() {
            return time;
        }

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getWhatgood() {
            return whatgood;
        }

        public void setWhatgood(int whatgood) {
            this.whatgood = whatgood;
        }
    }
}

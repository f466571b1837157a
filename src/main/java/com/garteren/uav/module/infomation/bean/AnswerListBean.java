/*
 * Holds a list of answers, each with author details, comment and text strings, a like count, a
 * liked flag, an id and a time. good and is_good are the only fields with setters, so they are the
 * two values that can change on an item in place.
 */
package com.garteren.uav.module.infomation.bean;

import java.util.List;

public class AnswerListBean {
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

    public static class DataBean {
        private String avatar;
        private String comment;
        private int good;
        private int is_good;
        private String nickname;
        private int qa_id;
        private String text;
        private String time;

        public String getAvatar() {
            return avatar;
        }

        /**
         * comment is a string here, not an integer count.
         */
        public String getComment() {
            return comment;
        }

        public int getGood() {
            return good;
        }

        /**
         * good and is_good are stored independently, so when one changes the caller sets the other
         * too, for example is_good 0 to 1 with good 3 to 4.
         */
        public void setGood(int good) {
            this.good = good;
        }

        public int getIs_good() {
            return is_good;
        }

        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }

        public String getNickname() {
            return nickname;
        }

        public int getQa_id() {
            return qa_id;
        }

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }
    }
}

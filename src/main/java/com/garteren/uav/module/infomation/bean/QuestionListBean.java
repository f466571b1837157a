/*
 * Holds a question list reply. Each item has author details, a question id, a title and text, and
 * a comment value kept as a string. Item fields are read-only, and only the message getter
 * replaces null with an empty string.
 */
package com.garteren.uav.module.infomation.bean;

import java.util.List;

public class QuestionListBean {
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
        private String flying_img;
        private String nickname;
        private int qid;
        private String text;
        private String title;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        /**
         * comment is a string, so numeric use such as incrementing needs parsing first.
         */
        public String getComment() {
            return comment;
        }

        public String getFlying_img() {
            return flying_img;
        }

        public String getNickname() {
            return nickname;
        }

        public int getQid() {
            return qid;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }
    }
}

/*
 * Holds an article detail reply: a status code, a message and one record with identifiers,
 * attachments, author details, title and summary text, an image, a creation time, a follower value
 * and counters. The comment count, the like count and the liked, collected and followed flags have
 * setters, so they can be updated in place; every other record field is read-only. Unlike the
 * message, no string getter in the record replaces null with an empty string.
 */
package com.garteren.uav.module.infomation.bean;

import java.util.List;

public class InfoDetailBean {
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
        private int artid;
        private List<String> attach;
        private String avatar;
        private int comment;
        private String create_time;
        /**
         * followers is held as a String while the other counters are ints, so numeric use needs
         * parsing.
         */
        private String followers;
        private int good;
        private String img;
        private int is_collection;
        private int is_follow;
        private int is_good;
        private String nickname;
        private String summary;
        private String title;
        private String title_name;
        private int uid;

        public int getArtid() {
            return artid;
        }

        public List<String> getAttach() {
            return attach;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getComment() {
            return comment;
        }

        /**
         * No bounds are applied, so a count decremented past zero is stored as is.
         */
        public void setComment(int comment) {
            this.comment = comment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFollowers() {
            return followers;
        }

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public String getImg() {
            return img;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_good() {
            return is_good;
        }

        /**
         * is_good and good are separate fields, so setting the flag leaves the count unchanged. A
         * like from 0 to 1 needs both good and is_good set.
         */
        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_name() {
            return title_name;
        }

        public int getUid() {
            return uid;
        }
    }
}

/*
 * Holds a reply with a status code, a message and one course record. The record has text content,
 * an image and attachment list, a price kept as a string, bought and wanted flags, a sum, and the
 * owner's id, nickname and avatar. is_want is the one record field with a setter, so it is the
 * only value that can be changed in place after the object is built.
 */
package com.garteren.uav.module.hometwo.bean;

import java.util.List;

public class CourseIntroductionEntity {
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
        private int ccid;
        private String title;
        private String text;
        private String img;
        private List<String> attach;
        private String money;
        private int is_buy;
        private int is_want;
        private int sum;
        private int uid;
        private String nickname;
        private String avatar;

        public int getCcid() {
            return ccid;
        }

        /**
         * Title and text fall back to an empty string when absent. img, attach, money, nickname
         * and avatar have no fallback and may return null.
         */
        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public String getImg() {
            return img;
        }

        public List<String> getAttach() {
            return attach;
        }

        public String getMoney() {
            return money;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_want() {
            return is_want;
        }

        /**
         * No check is made on the value, so any integer is stored as given.
         */
        public void setIs_want(int is_want) {
            this.is_want = is_want;
        }

        public int getSum() {
            return sum;
        }

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}

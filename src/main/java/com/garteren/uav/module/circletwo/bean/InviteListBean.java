/*
 * Holds a list of users for an invite list: id, avatar and badge image, nickname, city, job, works
 * and follower counts as strings, and a type. type is the only field with a setter, so it is the
 * one value code can change on a loaded entry.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class InviteListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private String avatar;
        private String flying_img;
        private String nickname;
        private String city;
        private String job;
        private String works;
        private String followers;
        /**
         * type is an int with no range check here, and an absent key leaves it at 0.
         */
        private int type;

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFlying_img() {
            return flying_img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCity() {
            return city;
        }

        public String getJob() {
            return job;
        }

        public String getWorks() {
            return works;
        }

        public String getFollowers() {
            return followers;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

/*
 * Holds a list of users who liked something: id, avatar, badge image, nickname, city, job and a
 * time value. Every field is getter-only, so entries keep the values they were given when filled.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class LikeListBean {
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
        /**
         * time is a plain int. Arithmetic that scales it up needs to widen it to long first,
         * because int multiplication overflows silently.
         */
        private int time;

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

        public int getTime() {
            return time;
        }
    }
}

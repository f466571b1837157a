/*
 * Holds a status code, a message and a list of member entries made of profile strings plus medal
 * and type ints.
 */
package com.garteren.uav.module.circletwo.business.teamtwo;

import java.util.List;

public class TeamMemBean {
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
        /**
         * shops_img and create_img are public and have no getters, so they must be read directly
         * as fields; both stay null when unset.
         */
        public String shops_img;
        public String create_img;
        private String uid;
        private String avatar;
        private String nickname;
        private String job;
        private String city;
        /**
         * medal and type are ints, so a missing value reads as 0 rather than null.
         */
        private int medal;
        private int type;

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getJob() {
            return job;
        }

        public String getCity() {
            return city;
        }

        public int getMedal() {
            return medal;
        }

        public int getType() {
            return type;
        }
    }
}

/*
 * Wraps a user profile response: code, message and a DataBean with identity, profile text,
 * counters, follow state and a list of FlyingBean badges. DataBean and FlyingBean are both
 * Serializable. The profile can therefore be serialized together with its badge list, provided the
 * list's own implementation is serializable.
 */
package com.garteren.uav.module.mine.bean;

import java.io.Serializable;
import java.util.List;

public class HomepageTopBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * is_follow is the only field with a setter, so it is the one value a caller can change in
     * place; every other field can only be read.
     */
    public static class DataBean implements Serializable {
        private int uid;
        private String nickname;
        private String avatar;
        private String back;
        private String sig;
        private String sex;
        private String job;
        private String city;
        private String introduce;
        private String lvl;
        private String mood;
        private String medal;
        private String create_time;
        /**
         * attentions, followers and works are plain int counters that stay 0 when never set.
         */
        private int attentions;
        private int followers;
        private int works;
        private int is_follow;
        /**
         * tid and user_tid are two separate string ids; nothing here enforces any link between
         * them.
         */
        private String tid;
        private String user_tid;
        private List<FlyingBean> flying;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBack() {
            return back;
        }

        public String getSig() {
            return sig;
        }

        public String getSex() {
            return sex;
        }

        public String getJob() {
            return job;
        }

        public String getCity() {
            return city;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getLvl() {
            return lvl;
        }

        public String getMood() {
            return mood;
        }

        public String getMedal() {
            return medal;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getAttentions() {
            return attentions;
        }

        public int getFollowers() {
            return followers;
        }

        public int getWorks() {
            return works;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getTid() {
            return tid;
        }

        public String getUser_tid() {
            return user_tid;
        }

        /**
         * Returns the stored list itself, so a change made by one caller is visible to every
         * holder of this DataBean.
         */
        public List<FlyingBean> getFlying() {
            return flying;
        }
    }
}

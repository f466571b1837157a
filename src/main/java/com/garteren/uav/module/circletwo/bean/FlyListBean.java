/*
 * Holds a list of user entries: identity, avatar, nickname, city and job, follower and works
 * counts as strings, a follow flag, a read value and two lists of image entries. Three fields are
 * public and mutable, and is_follow has a setter, so follow state can be flipped on a cached entry
 * after a request.
 */
package com.garteren.uav.module.circletwo.bean;

import com.garteren.uav.module.hometwo.bean.ImgArrBean;
import java.util.List;

public class FlyListBean {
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
        public String create_img;
        public String shops_img;
        /**
         * isRed has no accessor. It is read and written directly, and stays false unless something
         * assigns it.
         */
        public boolean isRed;
        private int uid;
        private String avatar;
        private String nickname;
        private String city;
        private String job;
        private String followers;
        private String works;
        private int is_follow;
        private int read;
        /**
         * img_arr and attach share the ImgArrBean element type but are separate lists, and either
         * may be null when absent.
         */
        private List<ImgArrBean> img_arr;
        private List<ImgArrBean> attach;

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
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

        public String getFollowers() {
            return followers;
        }

        public String getWorks() {
            return works;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getRead() {
            return read;
        }

        public List<ImgArrBean> getImg_arr() {
            return img_arr;
        }

        public List<ImgArrBean> getAttach() {
            return attach;
        }
    }
}

/*
 * Holds a single-post response. It carries the author's id, avatar, name and badge images, the
 * post text and address, a type, attachments with image sizes, an optional video id, like and
 * comment counts, a time and a list of likers. Most fields are private with getters. is_good alone
 * has a setter, so it is the one private value code can change on a loaded post.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class DyDetailBean {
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

    public static class DataBean {
        /**
         * create_img and shops_img are public and are read or written directly rather than through
         * accessors.
         */
        public String create_img;
        public String shops_img;
        private String cid;
        private int uid;
        private String avatar;
        private String nickname;
        private String flying_img;
        private String text;
        private String address;
        private int type;
        private List<String> attach;
        /**
         * Image width and height are ints that default to 0 when absent. Any ratio computed from
         * them needs a guard against a 0 height.
         */
        private int img_width;
        private int img_height;
        private String video_id;
        private int good;
        private int is_good;
        private int comment;
        private int time;
        private List<Like_arrBean> like_arr;

        public String getCid() {
            return cid;
        }

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFlying_img() {
            return flying_img;
        }

        public String getText() {
            return text;
        }

        public String getAddress() {
            return address;
        }

        public int getType() {
            return type;
        }

        public List<String> getAttach() {
            return attach;
        }

        public int getImg_width() {
            return img_width;
        }

        public int getImg_height() {
            return img_height;
        }

        public String getVideo_id() {
            return video_id;
        }

        public int getGood() {
            return good;
        }

        public int getIs_good() {
            return is_good;
        }

        /**
         * Changing is_good leaves good untouched, and this class has no setter for good. A caller
         * toggling a like must adjust any displayed count itself.
         */
        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }

        public int getComment() {
            return comment;
        }

        public int getTime() {
            return time;
        }

        public List<Like_arrBean> getLike_arr() {
            return like_arr;
        }

        /**
         * Each liker carries only an int user id and an avatar.
         */
        public static class Like_arrBean {
            private int other_uid;
            private String avatar;

            public int getOther_uid() {
                return other_uid;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}

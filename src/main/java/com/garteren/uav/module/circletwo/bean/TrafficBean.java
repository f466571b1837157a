/*
 * Holds a list of posts: a string tid, an int rid, a name, the author's avatar and nickname, text,
 * attachments, float image width and height, is_off and is_follow flags and a creation time. Every
 * field is getter-only, so follow state can't be changed on these entries, unlike
 * TrafficDetailBean.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class TrafficBean {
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
        private String tid;
        private int rid;
        private String name;
        private String avatar;
        private String nickname;
        private String text;
        private List<String> attach;
        /**
         * Image sizes are floats here but ints in TrafficDetailBean. With floats, dividing by a 0
         * height gives Infinity or NaN instead of throwing.
         */
        private float img_width;
        private float img_height;
        private int is_off;
        private int is_follow;
        private int create_time;

        public String getTid() {
            return tid;
        }

        public int getRid() {
            return rid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getText() {
            return text;
        }

        public List<String> getAttach() {
            return attach;
        }

        public float getImg_width() {
            return img_width;
        }

        public float getImg_height() {
            return img_height;
        }

        public int getIs_off() {
            return is_off;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}

/*
 * Holds one post in detail. It carries int tid, uid and rid, a name, a shot string, the author's
 * avatar, nickname, badge image, job and lvl, text, attachments with int image sizes, an optional
 * video id, a comment count, is_follow and is_off flags and a creation time. comment and is_follow
 * have setters, so a caller can update the loaded post in place.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class TrafficDetailBean {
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
         * tid is an int here but a String in TrafficBean, so matching a list entry to its detail
         * needs a conversion.
         */
        private int tid;
        private int uid;
        private int rid;
        private String name;
        private String shot;
        private String avatar;
        private String nickname;
        private String flying_img;
        private String job;
        private String lvl;
        private String text;
        private List<String> attach;
        /**
         * Image sizes are ints, so dividing width by height truncates, and a 0 height throws
         * ArithmeticException.
         */
        private int img_width;
        private int img_height;
        private String video_id;
        private int comment;
        private int is_follow;
        private int is_off;
        private int create_time;

        public int getTid() {
            return tid;
        }

        public int getUid() {
            return uid;
        }

        public int getRid() {
            return rid;
        }

        public String getName() {
            return name;
        }

        public String getShot() {
            return shot;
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

        public String getJob() {
            return job;
        }

        public String getLvl() {
            return lvl;
        }

        public String getText() {
            return text;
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

        public int getComment() {
            return comment;
        }

        /**
         * setComment replaces the count rather than incrementing it.
         */
        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_off() {
            return is_off;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}

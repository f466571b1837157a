package com.garteren.uav.module.mine.bean;

import java.util.List;

/**
 * Wraps a comment reminder response: a list of DataBean entries, each tying a comment to its
 * article and its commenter. An entry carries article ids and type, the commenter's uid, nickname
 * and avatar, the article image and titles, the comment text and count, and two int times.
 */
public class RemindCommentBean {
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
         * artid is an int while artcid and uid are strings, so comparing them with ids held in
         * other types needs an explicit conversion.
         */
        private int artid;
        private String artcid;
        private int art_type;
        private int catid;
        private String uid;
        private String nickname;
        private String avatar;
        private String img;
        private String title;
        private String title_name;
        private String text;
        private int comment;
        /**
         * time and create_time are plain ints; this class does no formatting, which is left to the
         * caller.
         */
        private int time;
        private int create_time;

        public int getArtid() {
            return artid;
        }

        public String getArtcid() {
            return artcid;
        }

        public int getArt_type() {
            return art_type;
        }

        public int getCatid() {
            return catid;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_name() {
            return title_name;
        }

        public String getText() {
            return text;
        }

        public int getComment() {
            return comment;
        }

        public int getTime() {
            return time;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}

/*
 * Holds a list of message entries, each with a cid string, a c_type int, the sender's id, avatar,
 * badge image and nickname, text, an image, a video id and a time. Each entry carries both img and
 * video_id. Nothing here chooses between them, and either can be null.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class MsgPingBean {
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
        private String cid;
        /**
         * c_type is a raw int kept apart from cid, and this class doesn't interpret its values.
         */
        private int c_type;
        private int uid;
        private String avatar;
        private String flying_img;
        private String nickname;
        private String text;
        private String img;
        private String video_id;
        private int time;

        public String getCid() {
            return cid;
        }

        public int getC_type() {
            return c_type;
        }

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

        public String getText() {
            return text;
        }

        public String getImg() {
            return img;
        }

        public String getVideo_id() {
            return video_id;
        }

        public int getTime() {
            return time;
        }
    }
}

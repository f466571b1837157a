/*
 * Holds a list of invitation-message entries, each with its own id, a tid, the sender's uid,
 * avatar and nickname, a title and a type. Every field is getter-only, and nothing here interprets
 * type.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class InviteMsgBean {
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
         * id, tid and uid are separate ints. An absent key leaves any of them at 0, which looks
         * the same as a real id of 0.
         */
        private int id;
        private int tid;
        private int uid;
        private String avatar;
        private String nickname;
        private String title;
        private int type;

        public int getId() {
            return id;
        }

        public int getTid() {
            return tid;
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

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}

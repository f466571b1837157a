/*
 * Models a response carrying a code, a message and a list of comment entries, each with an id, two
 * user ids with their nicknames, and the comment text.
 */
package com.garteren.uav.module.hometwo.bean;

import java.util.List;

public class CourseAllCommentEntity {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only msg is null-guarded in this file; getData and the entry's string getters can return
     * null when those values are never set.
     */
    public static class DataBean {
        private int cccid;
        private int uid;
        private int other_uid;
        private String uid_nickname;
        private String other_uid_nickname;
        private String comment;

        public int getCccid() {
            return cccid;
        }

        public int getUid() {
            return uid;
        }

        public int getOther_uid() {
            return other_uid;
        }

        public String getUid_nickname() {
            return uid_nickname;
        }

        public String getOther_uid_nickname() {
            return other_uid_nickname;
        }

        public String getComment() {
            return comment;
        }
    }
}

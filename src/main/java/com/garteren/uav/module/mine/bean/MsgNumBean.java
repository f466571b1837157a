package com.garteren.uav.module.mine.bean;

/**
 * Wraps a response whose data holds three int counters, good, comment and follower, each 0 when
 * never set.
 */
public class MsgNumBean {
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
        private int good;
        private int comment;
        private int follower;

        public int getGood() {
            return good;
        }

        public int getComment() {
            return comment;
        }

        public int getFollower() {
            return follower;
        }
    }
}

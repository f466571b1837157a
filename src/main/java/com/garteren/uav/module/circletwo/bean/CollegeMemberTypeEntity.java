/*
 * Holds a single response with three int flags under data. Nothing here gives them meaning beyond
 * their values. An unset key leaves its flag at 0, which callers can't tell apart from an explicit
 * 0.
 */
package com.garteren.uav.module.circletwo.bean;

public class CollegeMemberTypeEntity {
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
        private int is_course_power;
        private int is_creation;
        private int is_video_power;

        public int getIs_course_power() {
            return is_course_power;
        }

        public int getIs_creation() {
            return is_creation;
        }

        public int getIs_video_power() {
            return is_video_power;
        }
    }
}

/*
 * Models a course catalogue response: a code, a message and a list of entries, each with a vid,
 * title, image, video_id and the try_code, is_buy and schedule integers.
 */
package com.garteren.uav.module.hometwo.bean;

import java.util.List;

public class CourseCatalogueEntity {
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
     * No setters exist; for values never assigned, getData and the string getters return null and
     * the integer getters return 0.
     */
    public static class DataBean {
        private int vid;
        private String title;
        private String img;
        private String video_id;
        private int try_code;
        private int is_buy;
        private int schedule;

        public int getVid() {
            return vid;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getVideo_id() {
            return video_id;
        }

        public int getTry_code() {
            return try_code;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getSchedule() {
            return schedule;
        }
    }
}

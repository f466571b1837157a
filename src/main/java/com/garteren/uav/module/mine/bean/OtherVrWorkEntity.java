package com.garteren.uav.module.mine.bean;

import java.util.List;

/**
 * Wraps a response whose data is a list of entries, each carrying only an article id, a title name
 * and a cover, all stored as strings.
 */
public class OtherVrWorkEntity {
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
        private String art_id;
        private String title_name;
        private String cover;

        public String getArt_id() {
            return art_id;
        }

        public String getTitle_name() {
            return title_name;
        }

        public String getCover() {
            return cover;
        }
    }
}

/*
 * Holds a list response: an integer code, a message and a list of records, each carrying an
 * integer aid plus title, text, fuselage_code and back strings, all read through getters only.
 */
package com.garteren.uav.module.mine.bean;

import java.util.List;

public class UavListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held list itself, which is null when no data was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int aid;
        private String title;
        private String text;
        private String fuselage_code;
        private String back;

        public int getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getFuselage_code() {
            return fuselage_code;
        }

        public String getBack() {
            return back;
        }
    }
}

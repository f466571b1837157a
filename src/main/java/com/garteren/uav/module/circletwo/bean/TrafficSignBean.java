/*
 * Holds a response made of a status code, a message and a list of entries that each pair an int
 * rid with a name; it has getters only, so fields keep Java defaults unless set reflectively.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class TrafficSignBean {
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
        private int rid;
        private String name;

        public int getRid() {
            return rid;
        }

        public String getName() {
            return name;
        }
    }
}

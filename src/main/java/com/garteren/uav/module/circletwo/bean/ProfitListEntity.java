/*
 * Holds a list of points, each pairing a time string with a float count. Because count is a float,
 * a sum over many entries carries rounding error.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class ProfitListEntity {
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
        private String time;
        private float count;

        public String getTime() {
            return time;
        }

        public float getCount() {
            return count;
        }
    }
}

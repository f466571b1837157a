package com.garteren.uav.module.mine.bean;

import java.util.List;

/**
 * Wraps a chart response whose data holds a follower total and a series of ArrBean points, each a
 * time label with an int count.
 */
public class LineChartBean {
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
        private int followers;
        private List<ArrBean> arr;

        public int getFollowers() {
            return followers;
        }

        public List<ArrBean> getArr() {
            return arr;
        }

        /**
         * Unlike AmountArrBean, this point stores its count as an int and has no constructor or
         * setter.
         */
        public static class ArrBean {
            private String time;
            private int count;

            public String getTime() {
                return time;
            }

            public int getCount() {
                return count;
            }
        }
    }
}

/*
 * Holds a status code, a message and one data object with two parallel series, like_arr and
 * views_arr, each a list of CountBean points.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class WorkEntity {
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
        private List<CountBean> like_arr;
        private List<CountBean> views_arr;

        public List<CountBean> getLike_arr() {
            return like_arr;
        }

        public List<CountBean> getViews_arr() {
            return views_arr;
        }

        /**
         * One series point: a time string paired with an int count, which reads as 0 when it was
         * never set.
         */
        public static class CountBean {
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

/*
 * Holds a list of team summaries that TeamMemNewAdapter shows row by row. Picture, title and city
 * are shown as they are, and number and active are combined into one info line. medal becomes an
 * x-prefixed count, and sort is passed on to style a button.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class TeamNewBean {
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
        /**
         * tid is read by none of the adapter's rows; it only travels with the entry.
         */
        private int tid;
        private String title;
        private String pic;
        private String city;
        private int number;
        private int active;
        private int medal;
        private int sort;

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getCity() {
            return city;
        }

        public int getNumber() {
            return number;
        }

        public int getActive() {
            return active;
        }

        public int getMedal() {
            return medal;
        }

        public int getSort() {
            return sort;
        }
    }
}

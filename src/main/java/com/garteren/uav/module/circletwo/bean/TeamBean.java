/*
 * Holds a list of team entries, each with a title, picture, city, description, phone and sort
 * value. Unlike TeamNewBean, it has info and tel but no tid, member count, activity or medal
 * count, so the two are not interchangeable.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class TeamBean {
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
        private String title;
        private String pic;
        private String city;
        private String info;
        private String tel;
        /**
         * sort is an int that defaults to 0 when absent.
         */
        private int sort;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getCity() {
            return city;
        }

        public String getInfo() {
            return info;
        }

        public String getTel() {
            return tel;
        }

        public int getSort() {
            return sort;
        }
    }
}

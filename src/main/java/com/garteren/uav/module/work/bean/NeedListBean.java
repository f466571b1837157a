/*
 * Holds a list response of DataBean entries, each with an id, title, text, type, colour, city,
 * budget, end time, status, counters and attachments. String getters return "" for null, int
 * getters give 0 when a value is missing, and the attachment list may be null.
 */
package com.garteren.uav.module.work.bean;

import java.util.List;

public class NeedListBean {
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

    public static class DataBean {
        /**
         * Public and without a getter, so callers read it as a field, while every other value goes
         * through a getter.
         */
        public int is_enterprise;
        private int did;
        private String title;
        private String text;
        private String type;
        private String colour;
        private String city;
        private int budget;
        private int end_time;
        private int status;
        private int sum;
        private int unread;
        private List<String> attach;

        public int getDid() {
            return did;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getColour() {
            return colour == null ? "" : colour;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public int getBudget() {
            return budget;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }

        public int getSum() {
            return sum;
        }

        public int getUnread() {
            return unread;
        }

        public List<String> getAttach() {
            return attach;
        }
    }
}

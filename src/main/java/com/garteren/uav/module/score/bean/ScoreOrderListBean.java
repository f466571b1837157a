/*
 * Wraps a list of order records, each with an order number, title, image, an integral count and an
 * update time, in the code and message envelope.
 */
package com.garteren.uav.module.score.bean;

import java.util.List;

public class ScoreOrderListBean {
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
        private String order_num;
        private String title;
        private String img;
        /**
         * Here integral is an int, while the score list and detail beans hold it as a String. Code
         * that shows both must handle the two types.
         */
        private int integral;
        private int update_time;

        public String getOrder_num() {
            return order_num == null ? "" : order_num;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public int getIntegral() {
            return integral;
        }

        public int getUpdate_time() {
            return update_time;
        }
    }
}

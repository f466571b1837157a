/*
 * Wraps a list of lease orders, each with an order id, title, image, num, days and an integer
 * state.
 */
package com.garteren.uav.module.rentout.bean;

import java.util.List;

public class LeaseOrderListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Returns the list as parsed, which is null when no data was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String days;
        private String image;
        private String num;
        private String order_id;
        /**
         * State is the only numeric field in the record, and it reads 0 when absent, so a missing
         * state and an explicit 0 look the same.
         */
        private int state;
        private String title;

        public String getDays() {
            return days;
        }

        public String getImage() {
            return image;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_id() {
            return order_id;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }
    }
}

package com.garteren.uav.module.mine.bean;

/**
 * Wraps a response whose data holds an int status, a price kept as text and a tid string; this
 * class does not define the status values.
 */
public class ShopStateBean {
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
        private int status;
        private String price;
        private String tid;

        public int getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public String getTid() {
            return tid;
        }
    }
}

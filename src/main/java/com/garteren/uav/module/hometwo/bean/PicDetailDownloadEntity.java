/*
 * Holds a reply whose data carries two integer flags, buy and nodown, and a price kept as a
 * string. Only the message has a null fallback.
 */
package com.garteren.uav.module.hometwo.bean;

public class PicDetailDownloadEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int buy;
        private int nodown;
        private String money;

        public int getBuy() {
            return buy;
        }

        public int getNodown() {
            return nodown;
        }

        /**
         * The price stays a string, so any arithmetic on it needs parsing by the caller.
         */
        public String getMoney() {
            return money;
        }
    }
}

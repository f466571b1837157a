/*
 * Wraps a goods title and a name, each mapped from null to an empty string, in the code and
 * message envelope. The data record itself can still be null.
 */
package com.garteren.uav.module.shop.bean;

public class ShopGoodDetailBean {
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
        private String title;
        private String name;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }
}

/*
 * Wraps one poster record with a name, poster image, price and original price, each mapped from
 * null to an empty string.
 */
package com.garteren.uav.module.shop.bean;

public class ShopPostBean {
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
        private String name;
        private String poster;
        /**
         * Both prices are Strings, so comparing them needs parsing first. An empty string, not
         * null, marks a missing price.
         */
        private String price;
        private String original_price;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPoster() {
            return poster == null ? "" : poster;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getOriginal_price() {
            return original_price == null ? "" : original_price;
        }
    }
}

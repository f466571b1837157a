/*
 * Wraps a list of client goods orders, each with an order number, title, image, price and an
 * is_use flag. All the String getters fall back to an empty string.
 */
package com.garteren.uav.module.shop.bean;

import java.util.List;

public class ClientGoodOrderBean {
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
         * This field is public and has no getter, so callers read and write it directly. Unlike
         * the other Strings, it gets no empty-string fallback and stays null when absent.
         */
        public String service_code;
        private String order_num;
        private String title;
        private String img;
        private String price;
        private int is_use;

        public String getOrder_num() {
            return order_num == null ? "" : order_num;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public int getIs_use() {
            return is_use;
        }
    }
}

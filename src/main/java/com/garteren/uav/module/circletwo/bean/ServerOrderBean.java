/*
 * Holds a list of orders, each with a number, title, description, image, price string, nickname,
 * type, status, invoice id and creation time. invoice_id is an int here but a String in
 * ClientDetailBean, so code that handles both must convert.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class ServerOrderBean {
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
        private String order_num;
        private String title;
        private String info;
        private String img;
        /**
         * price stays a string, and nothing here parses it.
         */
        private String price;
        private String nickname;
        private int type;
        private int status;
        /**
         * invoice_id defaults to 0 when the key is absent, which reads the same as an explicit 0.
         */
        private int invoice_id;
        private int create_time;

        public String getOrder_num() {
            return order_num;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getNickname() {
            return nickname;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getInvoice_id() {
            return invoice_id;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}

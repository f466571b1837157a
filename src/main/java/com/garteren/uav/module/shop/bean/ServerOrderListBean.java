/*
 * Wraps a list of server orders. Each has order number, nickname, title, info, image and price
 * Strings, plus ouid, type, status, invoice id and creation time ints. The String getters map null
 * to an empty string, but the ints have no such marker, so 0 stands for both absent and zero.
 */
package com.garteren.uav.module.shop.bean;

import java.util.List;

public class ServerOrderListBean {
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
        private int ouid;
        private String nickname;
        private String title;
        private String info;
        private String img;
        private String price;
        private int type;
        private int status;
        private int invoice_id;
        /**
         * create_time is held as an int and returned unchanged, so callers that show it as a date
         * must convert it themselves.
         */
        private int create_time;

        public String getOrder_num() {
            return order_num == null ? "" : order_num;
        }

        public int getOuid() {
            return ouid;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getInfo() {
            return info == null ? "" : info;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getPrice() {
            return price == null ? "" : price;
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

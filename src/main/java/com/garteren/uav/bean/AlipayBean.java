/*
 * Holds a response with a status code, a message and a payload carrying an order number and an
 * order string.
 */
package com.garteren.uav.bean;

public class AlipayBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload's field names use underscores, and the accessors follow them as written, as in
     * getOrder_string; both values stay null until set.
     */
    public static class DataBean {
        private String ordernum;
        private String order_string;

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getOrder_string() {
            return order_string;
        }

        public void setOrder_string(String order_string) {
            this.order_string = order_string;
        }
    }
}

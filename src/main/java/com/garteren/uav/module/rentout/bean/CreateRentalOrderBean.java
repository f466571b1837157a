/*
 * Holds a response carrying an order_id string with the code and message; getMsg yields an empty
 * string instead of null, sparing callers a null check.
 */
package com.garteren.uav.module.rentout.bean;

public class CreateRentalOrderBean {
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
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}

/*
 * Holds a cost detail response whose data object carries expense_details and price, both kept as
 * strings so no number parsing happens here; getMsg maps null to an empty string.
 */
package com.garteren.uav.module.copyright.bean;

public class CopyrightCostDetailEntity {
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
        private String expense_details;
        private String price;

        public String getExpense_details() {
            return expense_details;
        }

        public String getPrice() {
            return price;
        }
    }
}

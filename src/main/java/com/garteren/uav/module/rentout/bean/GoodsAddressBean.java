/*
 * Holds a code and message envelope around a single address record whose name, address and phone
 * getters return the stored values, so any of the three may be null.
 */
package com.garteren.uav.module.rentout.bean;

public class GoodsAddressBean {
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
        private String address;
        private String name;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}

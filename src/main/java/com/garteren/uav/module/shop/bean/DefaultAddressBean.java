/*
 * Wraps a single AddressBean, which may be null, in the code and message envelope.
 */
package com.garteren.uav.module.shop.bean;

public class DefaultAddressBean {
    private int code;
    private String msg;
    private AddressBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public AddressBean getData() {
        return data;
    }
}

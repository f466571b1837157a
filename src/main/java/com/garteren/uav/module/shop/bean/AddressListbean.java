/*
 * Wraps a list of AddressBean records in the code and message envelope; the list itself may be
 * null.
 */
package com.garteren.uav.module.shop.bean;

import java.util.List;

public class AddressListbean {
    private int code;
    private String msg;
    private List<AddressBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<AddressBean> getData() {
        return data;
    }
}

/*
 * Wraps a response that carries a status code, a message and a list of PackageBean entries; the
 * message is turned from null into an empty string.
 */
package com.garteren.uav.module.shop.bean;

import java.util.List;

public class PackageListBean {
    private int code;
    private String msg;
    private List<PackageBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    /**
     * Unlike msg, this returns the stored value, so it is null when no list was set.
     */
    public List<PackageBean> getData() {
        return data;
    }

    public void setData(List<PackageBean> data) {
        this.data = data;
    }
}

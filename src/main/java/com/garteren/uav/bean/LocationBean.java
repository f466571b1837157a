/*
 * Holds a response with a status code, a message and a list of this package's Province entries,
 * each of which may carry its cities.
 */
package com.garteren.uav.bean;

import java.util.List;

public class LocationBean {
    private int code;
    private String msg;
    /**
     * Null until set.
     */
    private List<Province> data;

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

    public List<Province> getData() {
        return data;
    }

    public void setData(List<Province> data) {
        this.data = data;
    }
}

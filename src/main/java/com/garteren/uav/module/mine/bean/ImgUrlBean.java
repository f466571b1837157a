package com.garteren.uav.module.mine.bean;

import java.util.List;

/**
 * Wraps a response whose data is a plain list of strings, returned as stored.
 */
public class ImgUrlBean {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}

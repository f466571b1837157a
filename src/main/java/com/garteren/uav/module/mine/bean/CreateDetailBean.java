package com.garteren.uav.module.mine.bean;

/**
 * Response wrapper with only a status code and a message, and no data payload.
 */
public class CreateDetailBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

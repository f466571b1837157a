package com.garteren.uav.module.mine.bean;

/**
 * Response wrapper whose data is an untyped Object, so callers must cast or inspect it before use.
 */
public class InviteMemBean {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}

/*
 * Reply with only a code and a message; getMsg turns a null message into an empty string.
 */
package com.garteren.uav.module.hometwo.bean;

public class InviteBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }
}

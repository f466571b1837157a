/*
 * Wraps a code, a message and a list of ChatMessageBean items; msg is the only field with a
 * setter, so callers can replace it.
 */
package com.garteren.uav.module.mine.bean;

import java.util.List;

public class UserChatBean {
    private int code;
    private String msg;
    private List<ChatMessageBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ChatMessageBean> getData() {
        return data;
    }
}

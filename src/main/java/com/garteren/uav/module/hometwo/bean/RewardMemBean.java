/*
 * Reply wrapper whose data is a list of reward entries. Only the message, not the list, has a null
 * fallback.
 */
package com.garteren.uav.module.hometwo.bean;

import java.util.List;

public class RewardMemBean {
    private int code;
    private String msg;
    private List<RewardBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<RewardBean> getData() {
        return data;
    }
}

package com.garteren.uav.module.mine.bean;

import java.util.List;

/**
 * Wraps a response whose data is a list of FensBean, the item type that BlockAdapter binds.
 */
public class FensListBean {
    private int code;
    private String msg;
    private List<FensBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<FensBean> getData() {
        return data;
    }
}

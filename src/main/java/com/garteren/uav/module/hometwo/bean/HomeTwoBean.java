/*
 * Reply wrapper whose data is a list of home feed items. A null message is read back as an empty
 * string.
 */
package com.garteren.uav.module.hometwo.bean;

import java.util.List;

public class HomeTwoBean {
    private int code;
    private String msg;
    private List<HomeListBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<HomeListBean> getData() {
        return data;
    }
}

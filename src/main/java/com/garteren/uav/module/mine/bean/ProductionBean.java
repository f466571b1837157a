package com.garteren.uav.module.mine.bean;

import com.garteren.uav.module.hometwo.bean.HomeListBean;

import java.util.List;

/**
 * Wraps a response whose data is a list of HomeListBean from the hometwo module, instead of a bean
 * defined here.
 */
public class ProductionBean {
    private int code;
    private String msg;
    private List<HomeListBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<HomeListBean> getData() {
        return data;
    }
}

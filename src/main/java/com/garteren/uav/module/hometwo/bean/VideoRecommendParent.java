/*
 * Reply wrapper whose data is a list of recommended video entries. A null message is read back as
 * an empty string.
 */
package com.garteren.uav.module.hometwo.bean;

import java.util.List;

public class VideoRecommendParent {
    private int code;
    private String msg;
    private List<RecommendVideoBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<RecommendVideoBean> getData() {
        return data;
    }
}

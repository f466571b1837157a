/*
 * Wraps a list of client types in the code and message envelope. Each type is an integer gt_id
 * with a name that falls back to an empty string.
 */
package com.garteren.uav.module.shop.bean;

import java.util.List;

public class CilentTypeBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int gt_id;
        private String name;

        public int getGt_id() {
            return gt_id;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }
}

/*
 * Wraps a list of lease categories, each an integer id with an image and a type name.
 */
package com.garteren.uav.module.rentout.bean;

import java.util.List;

public class LeaseTypeListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * This is null, not an empty list, when no data was supplied, so check it for null before
     * iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String image;
        private String type_name;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getType_name() {
            return type_name;
        }
    }
}

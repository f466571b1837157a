package com.garteren.uav.module.mine.bean;

/**
 * Wraps a response whose data holds a single img string, alongside the code and message.
 */
public class ServiceRelationEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}

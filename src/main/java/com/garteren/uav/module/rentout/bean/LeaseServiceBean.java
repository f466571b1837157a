/*
 * Wraps one service record, a service id and a service URL, in the usual code and message
 * envelope. Both are Strings returned as stored, so either may be null.
 */
package com.garteren.uav.module.rentout.bean;

public class LeaseServiceBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String service_id;
        private String service_url;

        public String getService_id() {
            return service_id;
        }

        public String getService_url() {
            return service_url;
        }
    }
}

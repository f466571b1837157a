/*
 * Holds a response carrying a certifyId string next to the code and message; getMsg turns a null
 * message into an empty string, so callers need no null check.
 */
package com.garteren.uav.module.rentout.bean;

public class AutonymBean {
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
        private String certifyId;

        public String getCertifyId() {
            return certifyId;
        }
    }
}

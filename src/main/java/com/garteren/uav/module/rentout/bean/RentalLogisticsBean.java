/*
 * Wraps a list of logistics entries, each a numeric opCode with a state text, in the code and
 * message envelope.
 */
package com.garteren.uav.module.rentout.bean;

import java.util.List;

public class RentalLogisticsBean {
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
        /**
         * This reads 0 when the entry carries no opCode.
         */
        private int opCode;
        private String state;

        public int getOpCode() {
            return opCode;
        }

        public String getState() {
            return state;
        }
    }
}

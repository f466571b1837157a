/*
 * Wraps an integral string, an is_signin flag and a list of TaskBean entries. The String getter
 * falls back to empty, and the list may be null.
 */
package com.garteren.uav.module.score.bean;

import java.util.List;

public class TaskListBean {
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
        private String integral;
        /**
         * This is an int, so it reads 0 when absent.
         */
        private int is_signin;
        private List<TaskBean> arr;

        public String getIntegral() {
            return integral == null ? "" : integral;
        }

        public int getIs_signin() {
            return is_signin;
        }

        public List<TaskBean> getArr() {
            return arr;
        }
    }
}

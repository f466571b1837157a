/*
 * Holds a response with a status code, a message and a list of saved phrases, each with an id and
 * its text.
 */
package com.garteren.uav.bean;

import java.util.List;

public class UsefulEntity {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * UsefulExpressionAdapter shows common_words on each row and sends id both as the row's id and
     * as its neighbours' ids, where 0 stands for no neighbour.
     */
    public static class DataBean {
        private int id;
        private String common_words;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCommon_words() {
            return common_words;
        }

        public void setCommon_words(String common_words) {
            this.common_words = common_words;
        }
    }
}

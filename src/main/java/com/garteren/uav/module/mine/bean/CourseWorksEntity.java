/*
 * Wraps a response whose data holds two series, one of ViewsArrBean points and one of
 * AmountArrBean points. Each is returned as the stored list, without copying.
 */
package com.garteren.uav.module.mine.bean;

import java.util.List;

public class CourseWorksEntity {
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
        private List<ViewsArrBean> views_arr;
        private List<AmountArrBean> amount_arr;

        public List<ViewsArrBean> getViews_arr() {
            return views_arr;
        }

        public List<AmountArrBean> getAmount_arr() {
            return amount_arr;
        }
    }
}

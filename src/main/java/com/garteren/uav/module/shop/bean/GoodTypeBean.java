/*
 * Wraps a list of goods categories, each with a gt_id, name, level and a list of GoodInfoBean
 * items.
 */
package com.garteren.uav.module.shop.bean;

import com.garteren.uav.module.shop.business.good.GoodInfoBean;

import java.util.List;

public class GoodTypeBean {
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
         * This is the only public field in the record and the only one with no getter. It starts
         * false and is changed directly by whoever holds the record.
         */
        public boolean fold;
        private int gt_id;
        private String name;
        private int level;
        private List<GoodInfoBean> arr;

        public int getGt_id() {
            return gt_id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public int getLevel() {
            return level;
        }

        public List<GoodInfoBean> getArr() {
            return arr;
        }
    }
}

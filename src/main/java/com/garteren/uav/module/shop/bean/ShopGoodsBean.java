/*
 * Wraps a list of named groups, each a name with a list of GoodInfoBean items. Names fall back to
 * an empty string, while both the outer list and each item list can be null.
 */
package com.garteren.uav.module.shop.bean;

import com.garteren.uav.module.shop.business.good.GoodInfoBean;

import java.util.List;

public class ShopGoodsBean {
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
        private String name;
        private List<GoodInfoBean> arr;

        public String getName() {
            return name == null ? "" : name;
        }

        public List<GoodInfoBean> getArr() {
            return arr;
        }
    }
}

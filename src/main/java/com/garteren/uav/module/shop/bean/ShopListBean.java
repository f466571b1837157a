/*
 * Wraps a list of shops, each with a sid, uid, name, logo, avatar, background image, a sum and a
 * list of GoodInfoBean items for that shop.
 */
package com.garteren.uav.module.shop.bean;

import com.garteren.uav.module.shop.business.good.GoodInfoBean;

import java.util.List;

public class ShopListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * This never returns null; a missing message comes back as an empty string.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int sid;
        private String uid;
        private String name;
        private String logo;
        private String avatar;
        private String back_img;
        /**
         * sum is an int, so it reads 0 when absent.
         */
        private int sum;
        private List<GoodInfoBean> arr;

        public int getSid() {
            return sid;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getLogo() {
            return logo == null ? "" : logo;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getBack_img() {
            return back_img == null ? "" : back_img;
        }

        public int getSum() {
            return sum;
        }

        /**
         * Unlike the String getters, this has no fallback, so a shop without an arr may return
         * null rather than an empty list.
         */
        public List<GoodInfoBean> getArr() {
            return arr;
        }
    }
}

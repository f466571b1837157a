/*
 * Describes one shop: sid, uid, name, logo, background image, resume text, a sum, image/video
 * entries and two describe lists. The String getters map null to empty, but the three lists are
 * returned as parsed and can be null.
 */
package com.garteren.uav.module.shop.bean;

import com.garteren.uav.module.shop.business.good.ImageVideoBean;

import java.util.List;

public class ShopDetailBean {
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
        private int sid;
        private String uid;
        private String name;
        private String logo;
        private String back_img;
        private String resume;
        /**
         * sum reads 0 when absent.
         */
        private int sum;
        private List<ImageVideoBean> image_video;
        /**
         * describe and describe_img are separate lists, so nothing in this class ties an entry in
         * one to the entry at the same index in the other.
         */
        private List<String> describe;
        private List<String> describe_img;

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

        public String getBack_img() {
            return back_img == null ? "" : back_img;
        }

        public String getResume() {
            return resume == null ? "" : resume;
        }

        public int getSum() {
            return sum;
        }

        public List<ImageVideoBean> getImage_video() {
            return image_video;
        }

        public List<String> getDescribe() {
            return describe;
        }

        public List<String> getDescribe_img() {
            return describe_img;
        }
    }
}

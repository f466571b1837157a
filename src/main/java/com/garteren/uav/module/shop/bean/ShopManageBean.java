/*
 * Wraps a shop's management data: name, logo, background image, a new_order count and image/video
 * entries. The Strings fall back to empty, and the list may be null.
 */
package com.garteren.uav.module.shop.bean;

import com.garteren.uav.module.shop.business.good.ImageVideoBean;

import java.util.List;

public class ShopManageBean {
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
        private String name;
        private String logo;
        private String back_img;
        /**
         * new_order is an int, so a response without it reads as 0, the same as an explicit 0.
         */
        private int new_order;
        private List<ImageVideoBean> image_video;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getLogo() {
            return logo == null ? "" : logo;
        }

        public String getBack_img() {
            return back_img == null ? "" : back_img;
        }

        public int getNew_order() {
            return new_order;
        }

        public List<ImageVideoBean> getImage_video() {
            return image_video;
        }
    }
}

/*
 * Describes one item from the score module. The data part carries an integral string and an
 * ArrBean with the item's title, image, describe text, integral, original price, attach list and
 * image/video entries. ArrBean is declared in the outer class rather than inside DataBean,
 * although DataBean is the only type here that refers to it.
 */
package com.garteren.uav.module.score.bean;

import com.garteren.uav.module.shop.business.good.ImageVideoBean;

import java.util.List;

public class ScoreGoodDetailBean {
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
        private ArrBean arr;

        /**
         * DataBean and ArrBean both have an integral field. This one belongs to the data part and
         * the other to the item, and each reads as an empty string when absent.
         */
        public String getIntegral() {
            return integral == null ? "" : integral;
        }

        public ArrBean getArr() {
            return arr;
        }
    }

    public static class ArrBean {
        private String title;
        private String img;
        private String describe;
        private String integral;
        private String original_price;
        private List<String> attach;
        private List<ImageVideoBean> image_video;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getDescribe() {
            return describe == null ? "" : describe;
        }

        public String getIntegral() {
            return integral == null ? "" : integral;
        }

        public String getOriginal_price() {
            return original_price == null ? "" : original_price;
        }

        /**
         * Unlike the String getters, the list getters have no fallback, so either list can be
         * null.
         */
        public List<String> getAttach() {
            return attach;
        }

        public List<ImageVideoBean> getImage_video() {
            return image_video;
        }
    }
}

/*
 * Models a banner response: a numeric code and a message wrapping a data object, whose list holds
 * banner entries that each carry an artid, a catid and an image address. The String getters return
 * an empty string instead of null, but getData and getBanner can still return null.
 */
package com.garteren.uav.module.work.bean;

import java.util.List;

public class VideoBannerbean {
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
        private List<BannerBean> banner;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class BannerBean {
            private String artid;
            private int catid;
            private String img;

            public String getArtid() {
                return artid == null ? "" : artid;
            }

            public int getCatid() {
                return catid;
            }

            public String getImg() {
                return img == null ? "" : img;
            }
        }
    }
}

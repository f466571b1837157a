/*
 * Holds a reply whose data carries a list of navigation entries, each holding just an image
 * string.
 */
package com.garteren.uav.module.hometwo.bean;

import java.util.List;

public class HomeBannerBean {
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
        private List<NavigationBean> navigation;

        /**
         * Unlike getMsg, this has no fallback and returns the stored list as is, which may be
         * null.
         */
        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public static class NavigationBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}

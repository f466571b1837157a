/*
 * Holds a home guide response: code, message and one DataBean with a sign-in flag, a shop image
 * and link, a banner list and a list of article entries. String getters return "" for null, while
 * the lists can be null.
 */
package com.garteren.uav.module.work.bean;

import java.util.List;

public class HomeGuidebean {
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
        private int is_signin;
        private String shop_img;
        private String shop_link;
        private List<BannerBean> banner;
        private List<ArrBean> arr;

        public int getIs_signin() {
            return is_signin;
        }

        public String getShop_img() {
            return shop_img == null ? "" : shop_img;
        }

        public String getShop_link() {
            return shop_link == null ? "" : shop_link;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<ArrBean> getArr() {
            return arr;
        }

        /**
         * One banner with a category id, a type, an image and a link; null strings read back as
         * empty strings.
         */
        public static class BannerBean {
            private int cat_id;
            private int type;
            private String img;
            private String url;

            public int getCat_id() {
                return cat_id;
            }

            public int getType() {
                return type;
            }

            public String getImg() {
                return img == null ? "" : img;
            }

            public String getUrl() {
                return url == null ? "" : url;
            }
        }

        public static class ArrBean {
            private int artid;
            private String title;

            public int getArtid() {
                return artid;
            }

            /**
             * The title has no getter, so toString is the only way to read it. Any view that shows
             * an item by its string form shows this title, or "" when it is null.
             */
            @Override
            public String toString() {
                return title == null ? "" : title;
            }
        }
    }
}

/*
 * Holds a goods-detail response: a status code, a message and one DataBean with the item, its
 * media, its package list and its shop. Nothing in these classes assigns the fields, so every
 * value comes from whatever builds the object, and callers only read it back through getters.
 * String getters turn null into an empty string. Int getters give 0 when a value is missing, and
 * list or object getters can return null, so those need a null check before use.
 */
package com.garteren.uav.module.shop.business.good;

import com.garteren.uav.module.shop.bean.PackageBean;

import java.util.List;

public class GoodDetailBean {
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
        /**
         * Public with no getter, unlike the other fields, so callers read it directly as a field.
         */
        public String nickname;
        private int gid;
        private String uid;
        private String title;
        private String describe;
        private String price;
        private int status;
        private List<String> attach;
        private List<ImageVideoBean> image_video;
        /**
         * Uses PackageBean, the same type that the package list screen loads and shows.
         */
        private List<PackageBean> goods_set;
        private ShopsBean shops;

        public int getGid() {
            return gid;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getDescribe() {
            return describe == null ? "" : describe;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getAttach() {
            return attach;
        }

        public List<ImageVideoBean> getImage_video() {
            return image_video;
        }

        public List<PackageBean> getGoods_set() {
            return goods_set;
        }

        public ShopsBean getShops() {
            return shops;
        }

        public static class ShopsBean {
            private int sid;
            private String name;
            private String logo;
            private String back_img;
            private int sum;

            public int getSid() {
                return sid;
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

            public int getSum() {
                return sum;
            }
        }
    }
}

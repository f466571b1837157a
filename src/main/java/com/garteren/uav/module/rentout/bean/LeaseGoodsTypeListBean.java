/*
 * Wraps a list of lease goods entries. Each entry has an id, image, title, minimum hire days and a
 * thirty_price, plus a nested type object that holds only a type name.
 */
package com.garteren.uav.module.rentout.bean;

import java.util.List;

public class LeaseGoodsTypeListBean {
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
        private int id;
        private String image;
        /**
         * Minimum hire days is a String here but an int in LeaseDetailsBean, so any logic shared
         * between the two needs a conversion.
         */
        private String mini_hire_days;
        private String thirty_price;
        private String title;
        private TypeArrBean type_arr;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getMini_hire_days() {
            return mini_hire_days;
        }

        public String getThirty_price() {
            return thirty_price;
        }

        public String getTitle() {
            return title;
        }

        /**
         * This is null when the entry has no type object, so check it before calling getType_name.
         */
        public TypeArrBean getType_arr() {
            return type_arr;
        }

        public static class TypeArrBean {
            private String type_name;

            public String getType_name() {
                return type_name;
            }
        }
    }
}

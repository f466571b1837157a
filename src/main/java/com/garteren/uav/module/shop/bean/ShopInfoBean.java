/*
 * Carries a shop's profile details: full name, phone, city id and name, address, license, resume
 * and two describe lists. Only the inner record implements Serializable, so it can be handed on
 * alone while the envelope cannot.
 */
package com.garteren.uav.module.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShopInfoBean {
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

    /**
     * Serializing this record also serializes both lists, so the list instances it holds must
     * themselves be serializable.
     */
    public static class DataBean implements Serializable {
        private String full_name;
        private String phone;
        /**
         * city_id is an int here, while AddressBean keeps its city id as a String.
         */
        private int city_id;
        private String city_name;
        private String address;
        private String license;
        private String resume;
        private List<String> describe;
        private List<String> describe_img;

        public String getFull_name() {
            return full_name == null ? "" : full_name;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public int getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name == null ? "" : city_name;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getLicense() {
            return license == null ? "" : license;
        }

        public String getResume() {
            return resume == null ? "" : resume;
        }

        public List<String> getDescribe() {
            return describe;
        }

        public List<String> getDescribe_img() {
            return describe_img;
        }
    }
}

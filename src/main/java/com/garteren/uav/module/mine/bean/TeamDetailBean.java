/*
 * Wraps a team detail response: code, message and a Serializable DataBean. The DataBean holds the
 * team's ids, title, images, description, contact and location fields, type and sort values,
 * number, active and medal text, and a list of attachment strings.
 */
package com.garteren.uav.module.mine.bean;

import java.io.Serializable;
import java.util.List;

public class TeamDetailBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializing this object also serializes the attach list, so that list's implementation must
     * itself be serializable.
     */
    public static class DataBean implements Serializable {
        private String tid;
        private String user_tid;
        private String title;
        private String pic;
        private String back_img;
        private String info;
        private String tel;
        private String address;
        /**
         * Location is held twice, as the names province and city and as the int ids province_id
         * and city_id, and nothing here keeps the two in step.
         */
        private String province;
        private String city;
        private int province_id;
        private int city_id;
        private int type;
        private int sort;
        private String number;
        private String active;
        private String medal;
        private List<String> attach;

        public String getTid() {
            return tid;
        }

        public String getUser_tid() {
            return user_tid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getBack_img() {
            return back_img;
        }

        public String getInfo() {
            return info;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getType() {
            return type;
        }

        public int getSort() {
            return sort;
        }

        public String getNumber() {
            return number;
        }

        public String getActive() {
            return active;
        }

        public String getMedal() {
            return medal;
        }

        /**
         * Returns the stored attach list itself, not a copy.
         */
        public List<String> getAttach() {
            return attach;
        }
    }
}

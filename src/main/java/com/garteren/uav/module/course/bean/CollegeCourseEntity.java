/*
 * Holds a list response of course cards with the same twelve fields as the card classes in
 * CollegeCourseBannerEntity, but declared as its own nested DataBean, so cards from the two
 * responses are not interchangeable types.
 */
package com.garteren.uav.module.course.bean;

import java.util.List;

public class CollegeCourseEntity {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // Maps a null msg to "", leaving data unguarded.
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * ccid, is_buy, jump_type and type are ints that default to 0; img, integral, jump_url,
         * money, sum, text, title and username are strings that default to null.
         */
        private int ccid;
        private String img;
        private String integral;
        private int is_buy;
        private int jump_type;
        private String jump_url;
        private String money;
        private String sum;
        private String text;
        private String title;
        private int type;
        private String username;

        public int getCcid() {
            return ccid;
        }

        public String getImg() {
            return img;
        }

        public String getIntegral() {
            return integral;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getMoney() {
            return money;
        }

        public String getSum() {
            return sum;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUsername() {
            return username;
        }
    }
}

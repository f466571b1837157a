package com.garteren.uav.module.mine.bean;

import java.util.List;

/**
 * Wraps a response listing course entries. Each entry has an id, title and image, the counters
 * count and sum, the flags is_buy, type and jump_type, prices as text, and a jump URL.
 */
public class OtherCourseWorkEntity {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * is_buy, type and jump_type are ints whose values this class does not define; integral and
     * money are strings, so numeric use needs parsing.
     */
    public static class DataBean {
        private int ccid;
        private String title;
        private String img;
        private int count;
        private int sum;
        private int is_buy;
        private int type;
        private String integral;
        private String money;
        private int jump_type;
        private String jump_url;

        public int getCcid() {
            return ccid;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getCount() {
            return count;
        }

        public int getSum() {
            return sum;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getType() {
            return type;
        }

        public String getIntegral() {
            return integral;
        }

        public String getMoney() {
            return money;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}

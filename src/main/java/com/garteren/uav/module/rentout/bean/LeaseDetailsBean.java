/*
 * Carries a code and message envelope around one lease item's details: texts, an image and an
 * image list, prices for several periods, deposit and insurance prices, a free-shipping flag,
 * minimum hire days, stock and sales figures. Only the inner record implements Serializable, so it
 * can be passed on as a Serializable value by itself and the envelope cannot. There are no setters
 * or constructors, so the fields are filled only by code that writes private fields directly.
 */
package com.garteren.uav.module.rentout.bean;

import java.io.Serializable;

public class LeaseDetailsBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // A missing message comes back as an empty string, so it can be shown without a null
        // check. A missing code reads 0 because it is an int.
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String content_text;
        /**
         * The prices are Strings, not numbers, so any arithmetic on them needs parsing first. None
         * of the getters in this record substitute an empty string for null.
         */
        private String deposit_price;
        private String fifteen_price;
        private int id;
        private String image;
        private String image_list;
        private String insure_price;
        private int is_free_shipping;
        private int mini_hire_days;
        private String problem_text;
        private String rule_text;
        private String sales_number;
        private String seven_price;
        private int store;
        private String thirty_price;
        private String three_price;
        private String title;

        public String getContent_text() {
            return content_text;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public String getFifteen_price() {
            return fifteen_price;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getImage_list() {
            return image_list;
        }

        public String getInsure_price() {
            return insure_price;
        }

        public int getIs_free_shipping() {
            return is_free_shipping;
        }

        public int getMini_hire_days() {
            return mini_hire_days;
        }

        public String getProblem_text() {
            return problem_text;
        }

        public String getRule_text() {
            return rule_text;
        }

        public String getSales_number() {
            return sales_number;
        }

        public String getSeven_price() {
            return seven_price;
        }

        public int getStore() {
            return store;
        }

        public String getThirty_price() {
            return thirty_price;
        }

        public String getThree_price() {
            return three_price;
        }

        public String getTitle() {
            return title;
        }
    }
}

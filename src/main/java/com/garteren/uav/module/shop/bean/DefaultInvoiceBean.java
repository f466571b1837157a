/*
 * Wraps one invoice record with a numeric type, rise, tax number, tel, email, address, text, price
 * and a default flag. The String getters map null to empty so form fields can be filled directly.
 */
package com.garteren.uav.module.shop.bean;

public class DefaultInvoiceBean {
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
         * type and is_default are ints that read 0 when absent, so a missing value and an explicit
         * 0 look the same.
         */
        private int type;
        private String rise;
        private String tax_num;
        private String tel;
        private String email;
        private String address;
        private String text;
        private String price;
        private int is_default;

        public int getType() {
            return type;
        }

        public String getRise() {
            return rise == null ? "" : rise;
        }

        public String getTax_num() {
            return tax_num == null ? "" : tax_num;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public String getEmail() {
            return email == null ? "" : email;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}

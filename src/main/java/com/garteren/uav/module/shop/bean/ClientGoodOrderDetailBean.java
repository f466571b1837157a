/*
 * Carries one client goods order in detail: ids, member and seller names, title, image, price and
 * number, the contact and address, a waybill, an invoice id and an is_use flag. Every String
 * getter maps null to an empty string, while the ints read 0 when absent, so a zero invoice_id or
 * number looks the same as a missing one.
 */
package com.garteren.uav.module.shop.bean;

public class ClientGoodOrderDetailBean {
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
         * This field is public and has no getter, so unlike the other Strings it can be null and
         * any caller can change it.
         */
        public String service_code;
        private int oid;
        private String order_num;
        private String s_uid;
        private String memeber_nickname;
        private String name;
        private String title;
        private String img;
        private String price;
        private int number;
        private String nickname;
        private String phone;
        private String city;
        private String address;
        private String waybill;
        private int invoice_id;
        private int is_use;

        public int getOid() {
            return oid;
        }

        public String getOrder_num() {
            return order_num == null ? "" : order_num;
        }

        public String getS_uid() {
            return s_uid == null ? "" : s_uid;
        }

        public String getMemeber_nickname() {
            return memeber_nickname == null ? "" : memeber_nickname;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public int getNumber() {
            return number;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        /**
         * An absent waybill comes back as an empty string, so test it with isEmpty rather than
         * against null.
         */
        public String getWaybill() {
            return waybill == null ? "" : waybill;
        }

        public int getInvoice_id() {
            return invoice_id;
        }

        public int getIs_use() {
            return is_use;
        }
    }
}

/*
 * Models a response envelope with a numeric code, a message and one nested DataBean holding the
 * details of a single order. The class only stores values and leaves parsing to its callers.
 * Unlike the nested fields, code, msg and data have no null guards, so getMsg and getData can
 * return null when the payload omits them.
 */
package com.garteren.uav.module.score.bean;

public class ScoreOrderDetailBean {


    /**
     * code : 200
     * msg : 请求成功
     */

    private int code;
    private String msg;
    /**
     * Null until set. No empty DataBean is created here, so a caller must check it before reading
     * any order field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the raw field, which may be null, with no empty-string fallback.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one order: the receiver name, phone, address and city, the order number,
     * title, description, image, waybill text, update time, and several int ids. Each String
     * getter and setter maps null to an empty string, while the int fields stay 0 when absent.
     */
    public static class DataBean {
        /**
         * nickname : nickName
         * update_time : 2020-06-28
         * integral : 4444
         * describe : 商品描述商品描述商品描述
         * title : 商品名称
         * order_num : 202006281450117704
         * city_id : 22
         * is_default : 1
         * aid : 22
         * oid : 22
         * waybill : kuaiji
         */

        private String nickname;
        private String phone;
        private String address;
        private String city;
        /**
         * Kept as plain text and never parsed into a date here, so any format check belongs to the
         * caller.
         */
        private String update_time;
        private int integral;
        private String img;
        private String describe;
        private String title;
        /**
         * A String rather than a number, so long order numbers keep every digit; an int would
         * overflow past 2147483647.
         */
        private String order_num;
        private int city_id;
        /**
         * Int flag that stays 0 when the field is absent; the sample in the javadoc shows 1.
         */
        private int is_default;
        private int aid;
        private int oid;
        private String waybill;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public String getOrder_num() {
            return order_num == null ? "" : order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num == null ? "" : order_num;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public String getDescribe() {
            return describe == null ? "" : describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe == null ? "" : describe;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img == null ? "" : img;
        }

        public String getWaybill() {
            return waybill == null ? "" : waybill;
        }

        public void setWaybill(String waybill) {
            this.waybill = waybill == null ? "" : waybill;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public void setPhone(String phone) {
            this.phone = phone == null ? "" : phone;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname == null ? "" : nickname;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address == null ? "" : address;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public void setCity(String city) {
            this.city = city == null ? "" : city;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public String getUpdate_time() {
            return update_time == null ? "" : update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time == null ? "" : update_time;
        }
    }
}

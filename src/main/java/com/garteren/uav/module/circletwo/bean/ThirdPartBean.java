/*
 * Holds a single goods record with an id, name, image URL, price, in-order count and link. Every
 * field is a String, including the id and the count, so nothing is parsed here. Callers that
 * compare or sort by price or count must parse first and handle text that isn't numeric.
 */
package com.garteren.uav.module.circletwo.bean;

public class ThirdPartBean {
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

    public static class DataBean {
        private String goodsId;
        private String goodsName;
        private String imgUrl;
        private String price;
        private String inOrderCount;
        private String link;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getInOrderCount() {
            return inOrderCount;
        }

        public String getLink() {
            return link;
        }
    }
}

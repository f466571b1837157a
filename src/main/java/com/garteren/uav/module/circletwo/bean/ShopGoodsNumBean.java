/*
 * Holds one profile record with nickname, avatar and a back string, plus three int counts: goods,
 * service and material.
 */
package com.garteren.uav.module.circletwo.bean;

import java.io.Serializable;

public class ShopGoodsNumBean {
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
     * The data class is Serializable, so it can be put into a Bundle as a single object. Its
     * fields are all strings and ints, which default serialization covers.
     */
    public static class DataBean implements Serializable {
        private String nickname;
        private String avatar;
        private String back;
        private int goods;
        private int service;
        private int material;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBack() {
            return back;
        }

        public int getGoods() {
            return goods;
        }

        public int getService() {
            return service;
        }

        public int getMaterial() {
            return material;
        }
    }
}

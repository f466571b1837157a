/*
 * Holds a list response made of a status code, a message and a list of article entries, each with
 * two int ids, a title and an image string. There are no setters or constructors, so the fields
 * can be filled only by reflection or from inside the class.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class ArtListBean {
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

    public static class DataBean {
        private int artid;
        private int catid;
        private String title;
        private String img;

        public int getArtid() {
            return artid;
        }

        public int getCatid() {
            return catid;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}

/*
 * Holds a list of banner entries, each with an article id kept as a string, an int category id and
 * an image string. artid is a String here but an int in ArtListBean, so ids from the two can't be
 * compared without conversion.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class FlyBannerBean {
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
        private String artid;
        private int catid;
        private String img;

        public String getArtid() {
            return artid;
        }

        public int getCatid() {
            return catid;
        }

        public String getImg() {
            return img;
        }
    }
}

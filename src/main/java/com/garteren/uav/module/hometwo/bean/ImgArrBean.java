/*
 * One entry of a feed item's image array: the article and category ids it belongs to, an image
 * string and a video length. All four values are read-only.
 */
package com.garteren.uav.module.hometwo.bean;

public class ImgArrBean {
    private int artid;
    private int catid;
    private String img;
    private int video_length;

    public int getArtid() {
        return artid;
    }

    public int getCatid() {
        return catid;
    }

    public String getImg() {
        return img;
    }

    public int getVideo_length() {
        return video_length;
    }
}

/*
 * Describes one media entry that may carry an image and a video id. Each constructor sets a
 * different subset of vid, img, video_id and isNew, and the fields it leaves out stay null, 0 or
 * false. Width and height are the only values with setters, so they can be filled in after
 * creation. String getters return "" instead of null.
 */
package com.garteren.uav.module.shop.business.good;

public class ImageVideoBean {
    private String vid;
    private String img;
    private String video_id;
    private int width;
    private int height;
    private boolean isNew;

    public ImageVideoBean() {
    }

    public ImageVideoBean(String img, String video_id) {
        this.img = img;
        this.video_id = video_id;
    }

    public ImageVideoBean(String img, String video_id, boolean isNew) {
        this.img = img;
        this.video_id = video_id;
        this.isNew = isNew;
    }

    public ImageVideoBean(String vid, String img, String video_id) {
        this.vid = vid;
        this.img = img;
        this.video_id = video_id;
    }

    public String getVid() {
        return vid == null ? "" : vid;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getVideo_id() {
        return video_id == null ? "" : video_id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isNew() {
        return isNew;
    }
}

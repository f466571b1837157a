/*
 * Describes one goods entry with id, type, title, image, price and video id. isFirst is the only
 * field set here, by the one-argument constructor, and null strings read back as empty strings.
 */
package com.garteren.uav.module.shop.business.good;

public class GoodInfoBean {
    public boolean isFirst;
    private int gid;
    private int type;
    private String title;
    private String img;
    private String price;
    private String video_id;

    public GoodInfoBean() {
    }

    public GoodInfoBean(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public int getGid() {
        return gid;
    }

    public int getType() {
        return type;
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

    public String getVideo_id() {
        return video_id == null ? "" : video_id;
    }
}

/*
 * Immutable pair of a share option's name and an integer icon, both fixed by the constructor.
 */
package com.garteren.uav.module.hometwo.bean;

public class PicDetailShareBean {
    private String shareName;
    private int shareIcon;

    public PicDetailShareBean(String shareName, int shareIcon) {
        this.shareName = shareName;
        this.shareIcon = shareIcon;
    }

    public String getShareName() {
        return shareName;
    }

    public int getShareIcon() {
        return shareIcon;
    }
}

/*
 * Pairs a title with an image path and an edit flag, all kept as public fields.
 */
package com.garteren.uav.module.shop.bean;

public class ZizhiBean {
    public String title;
    public String imgPath;
    /**
     * The two-argument constructor leaves this true.
     */
    public boolean isEdit = true;

    public ZizhiBean(String title, String imgPath) {
        this.title = title;
        this.imgPath = imgPath;
    }

    public ZizhiBean(String title, String imgPath, boolean isEdit) {
        this.title = title;
        this.imgPath = imgPath;
        this.isEdit = isEdit;
    }
}

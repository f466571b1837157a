/*
 * Holds one package entry with its id, image, name and price, plus public flags for list display
 * state. Every String getter and setter turns null into an empty string, so readers never get null
 * text.
 */
package com.garteren.uav.module.shop.bean;

public class PackageBean {
    private int gsid;
    private String img;
    private String name;
    private String price;

    public boolean canDelete = false;

    /**
     * showCheck and isCheck start false and have no accessors, so callers set them directly.
     */
    public boolean showCheck = false;
    public boolean isCheck = false;

    public int getGsid() {
        return gsid;
    }

    public void setGsid(int gsid) {
        this.gsid = gsid;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img == null ? "" : img;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price == null ? "" : price;
    }
}

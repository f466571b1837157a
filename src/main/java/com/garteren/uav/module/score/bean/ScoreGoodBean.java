/*
 * Holds one item with an id, an image, a title, a price kept as text and an integral count as an
 * int. Every String getter and setter turns null into an empty string on both read and write, so
 * callers can bind the values straight into views without null checks.
 */
package com.garteren.uav.module.score.bean;

public class ScoreGoodBean {

    /**
     * pid : 45
     * title : 商品名称
     * original_price : 0.00
     * integral : 666
     */

    private int pid;
    private String img;
    private String title;
    /**
     * Kept as a String, so a value such as 0.00 keeps its two decimals; it is never parsed as a
     * number here.
     */
    private String original_price;
    private int integral;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getOriginal_price() {
        return original_price == null ? "" : original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price == null ? "" : original_price;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img == null ? "" : img;
    }
}

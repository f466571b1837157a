/*
 * Immutable pairing of a picture string with its width and height, fixed in the constructor and
 * read through getters.
 */
package com.garteren.uav.module.hometwo.bean;

public class ImgWithsizeBean {
    private String pic;
    private int imgWidth;
    private int imgHeight;

    /**
     * No check is made on the sizes, so zero or negative values pass through unchanged.
     */
    public ImgWithsizeBean(String pic, int imgWidth, int imgHeight) {
        this.pic = pic;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    public String getPic() {
        return pic;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }
}

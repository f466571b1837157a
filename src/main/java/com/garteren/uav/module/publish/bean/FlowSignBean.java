/*
 * Serializable model for one selectable tag: its text, whether it is selected, a pair of drawable
 * ids for the normal and selected looks, and a category type.
 */
package com.garteren.uav.module.publish.bean;

import java.io.Serializable;

public class FlowSignBean implements Serializable {

    /**
     * Values for type; a bean built without a type keeps TYPE_MEAN.
     */
    public static final int TYPE_MEAN = 1;
    public static final int TYPE_HOBBY = 2;

    private String text;
    private boolean select;
    private int defaultImg;  //默认状态图片
    private int selectImg;  //选中状态图片



    private int type = TYPE_MEAN;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FlowSignBean(String text, boolean select, int defaultImg, int selectImg){
        this.text = text;
        this.select = select;
        this.defaultImg = defaultImg;
        this.selectImg = selectImg;

    }


    /**
     * Null text reads back as an empty string. Both constructors store text as given, while
     * setText maps null to "" up front.
     */
    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public void setSelectImg(int selectImg) {
        this.selectImg = selectImg;
    }


    /**
     * With this constructor both image ids stay 0.
     */
    public FlowSignBean(String text, boolean select, int type) {
        this.text = text;
        this.select = select;
        this.type = type;
    }
}

/*
 * One item of a home feed that can sit in a multi-type list adapter. The adapter reads
 * getItemType, which returns the type field, so the layout it picks follows whatever type was
 * parsed or set through setType. Beyond the type, the item carries article and category ids,
 * titles, labels as both a string and a list, images, author details, a time string and activity
 * counters. The comment, good, views and profit counters are public fields, so code can change
 * them directly as well as read them through getters.
 */
package com.garteren.uav.module.hometwo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeListBean implements MultiItemEntity {
    public int catid;
    public int comment;
    public int good;
    public int views;
    public int profit;
    /**
     * Public flag with no accessor; it starts false and is read or written directly.
     */
    public boolean showGood;
    private int type;
    private int artid;
    private String title;
    private String title_name;
    private String lables;
    private String img;
    private List<ImgArrBean> img_arr;
    private List<LabelBean> label;
    private String avatar;
    private String nickname;
    private String flying_img;
    private String time;
    private int followers;
    private int video_length;
    private int is_follow;
    private int is_recommend;
    private int is_creation;
    private int is_video_power;

    /**
     * Reports the type field to the adapter interface, so two items with the same type get the
     * same layout choice.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    /**
     * The only setter in the class, so the type is the one private field that can be reassigned
     * after the item is built.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getArtid() {
        return artid;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_name() {
        return title_name;
    }

    public String getLables() {
        return lables;
    }

    public String getImg() {
        return img;
    }

    public List<ImgArrBean> getImg_arr() {
        return img_arr;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFlying_img() {
        return flying_img;
    }

    public String getTime() {
        return time;
    }

    /**
     * The getter and the public field hold the same value, so a direct write to comment shows up
     * here at once.
     */
    public int getComment() {
        return comment;
    }

    public int getGood() {
        return good;
    }

    public int getViews() {
        return views;
    }

    public int getProfit() {
        return profit;
    }

    public int getFollowers() {
        return followers;
    }

    public int getVideo_length() {
        return video_length;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getIs_creation() {
        return is_creation;
    }

    public int getIs_video_power() {
        return is_video_power;
    }
}

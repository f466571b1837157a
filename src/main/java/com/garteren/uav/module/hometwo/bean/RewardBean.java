/*
 * One rewarding member, with user id, nickname, avatar, amount, city and job all held as strings.
 * shops_img and create_img are public fields without getters, so code reads and writes them
 * directly.
 */
package com.garteren.uav.module.hometwo.bean;

public class RewardBean {
    private String uid;
    private String nickname;
    private String avatar;
    private String amount;
    private String city;
    private String job;
    private String flying_img;
    public String shops_img;
    public String create_img;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAmount() {
        return amount;
    }

    public String getCity() {
        return city;
    }

    public String getJob() {
        return job;
    }

    public String getFlying_img() {
        return flying_img;
    }
}

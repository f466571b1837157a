/*
 * Describes one user in a follower or fan list: uid, nickname, avatar, follower, attention and
 * work counts, city, follow state, job and an image field. The private time field is read and
 * written only through getCreate_time and setCreate_time. Both of those methods turn null into an
 * empty string, so callers never get null for the creation time. The other String fields keep null
 * as stored. shops_img and create_img are public and have no accessors.
 */
package com.garteren.uav.module.mine.bean;

public class FensBean {
    private String time;

    /**
     * Returns "" in place of null, so a fresh bean with no time set still gives an empty string.
     */
    public String getCreate_time() {
        if (time == null) {
            return "";
        }
        return time;
    }

    /**
     * Null input is stored as "", so after this call time is never null.
     */
    public void setCreate_time(String create_time) {
        if (create_time == null) {
            create_time = "";
        }

        this.time = create_time;
    }

    private int uid;
    private String nickname;
    private String avatar;
    private int followers;
    private int attentions;
    private int works;
    private String city;
    /**
     * Kept as an int, so an instance that is never set reads 0.
     */
    private int is_follow;
    private String job;
    private String flying_img;
    /**
     * Public with no getter or setter, so code reads and writes these two fields directly.
     */
    public String shops_img;
    public String create_img;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getAttentions() {
        return attentions;
    }

    public void setAttentions(int attentions) {
        this.attentions = attentions;
    }

    public int getWorks() {
        return works;
    }

    public void setWorks(int works) {
        this.works = works;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getFlying_img() {
        return flying_img;
    }

    public void setFlying_img(String flying_img) {
        this.flying_img = flying_img;
    }
}

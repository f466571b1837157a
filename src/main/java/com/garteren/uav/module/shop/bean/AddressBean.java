/*
 * Represents one saved address with an aid, nickname, phone, city, city_id, street address and a
 * default flag. Every String getter turns null into an empty string, so the values can be bound to
 * text directly, and the class is Serializable so an instance can be passed on whole.
 */
package com.garteren.uav.module.shop.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private int aid;
    private String nickname;
    private String phone;
    private String city;
    private String city_id;
    private String address;
    private int is_default;

    public int getAid() {
        return aid;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getCity_id() {
        return city_id == null ? "" : city_id;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public int getIs_default() {
        return is_default;
    }
}

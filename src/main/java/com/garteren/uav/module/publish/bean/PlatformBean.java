/*
 * Model for one platform choice: a type, an image resource id and a selection flag that starts
 * false.
 */
package com.garteren.uav.module.publish.bean;

public class PlatformBean {
    public int type;
    public int img;
    public String name;
    public boolean select = false;

    public PlatformBean(int type, int img) {
        this.type = type;
        this.img = img;
    }
}

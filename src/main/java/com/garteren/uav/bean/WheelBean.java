/*
 * Holds a selectable named entry with an optional u_id, area code, image and checked flag; the
 * name drives both index grouping and display text.
 */
package com.garteren.uav.bean;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

public class WheelBean implements Serializable, IndexableEntity {
    public String name;
    public int u_id;
    public String area_code;
    public String back_img;
    public boolean isCheck;

    /**
     * Each constructor sets name plus at most one other field; the rest keep their defaults of 0,
     * null or false.
     */
    public WheelBean(String name) {
        this.name = name;
    }

    public WheelBean(String name, int u_id) {
        this.name = name;
        this.u_id = u_id;
    }

    public WheelBean(String name, String area_code) {
        this.name = name;
        this.area_code = area_code;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Holds one region as an integer id and a display name, both set in the constructor and
 * replaceable through setters. Nothing is validated, so the name may be null or empty.
 */
package com.garteren.uav.bean;

public class City {
    private int region_id;
    private String region_name;

    public City(int region_id, String region_name) {
        this.region_id = region_id;
        this.region_name = region_name;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }
}

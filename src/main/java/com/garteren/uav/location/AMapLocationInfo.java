/*
 * Holds a latitude, a longitude, a street string and a point-of-interest string, set once in the
 * constructor and only read afterwards through getters.
 */
package com.garteren.uav.location;

public class AMapLocationInfo {
    private double lat;
    private double lng;
    private String street;
    private String poi;

    public AMapLocationInfo(double lat, double lng, String street, String poi) {
        this.lat = lat;
        this.lng = lng;
        this.street = street;
        this.poi = poi;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getStreet() {
        return street;
    }

    public String getPoi() {
        return poi;
    }
}

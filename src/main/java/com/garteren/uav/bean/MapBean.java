/*
 * Holds a named place whose latitude and longitude are kept as strings, so callers must parse them
 * before any numeric use.
 */
package com.garteren.uav.bean;

public class MapBean {
    /**
     * Kept as text; nothing here checks its format.
     */
    private String latitude;
    private String longitude;
    private String name;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

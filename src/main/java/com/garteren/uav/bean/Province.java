/*
 * Holds one region with a numeric id, a name and an optional list of City entries; it is separate
 * from the picker library's Province used by AddressChooseCallback.
 */
package com.garteren.uav.bean;

import java.util.List;

public class Province {
    private int region_id;
    private String region_name;
    private List<City> city;

    /**
     * The city list stays null until setCity is called.
     */
    public Province(int region_id, String region_name) {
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

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }
}

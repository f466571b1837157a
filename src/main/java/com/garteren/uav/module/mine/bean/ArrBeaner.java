/*
 * Holds one time label with a total fans count and the change in that count, both kept as boxed
 * Integer fields.
 */
package com.garteren.uav.module.mine.bean;

public class ArrBeaner {
    private String time;
    private Integer totalFansCount;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Unboxes the Integer field, so it throws NullPointerException while variationFansCount has
     * not been set.
     */
    public int getVariationFansCount() {
        return variationFansCount;
    }

    public void setVariationFansCount(int variationFansCount) {
        this.variationFansCount = variationFansCount;
    }

    private Integer variationFansCount;

    /**
     * Returns the boxed value as is, so callers can get null here.
     */
    public Integer getTotalFansCount() {
        return totalFansCount;
    }

    public void setTotalFansCount(Integer totalFansCount) {
        this.totalFansCount = totalFansCount;
    }
}

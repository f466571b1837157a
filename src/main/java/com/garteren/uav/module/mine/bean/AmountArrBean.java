/*
 * Holds one point of a series: a time label fixed at construction and a float count that can be
 * changed later.
 */
package com.garteren.uav.module.mine.bean;

public class AmountArrBean {
    private String time;
    private float count;

    public AmountArrBean(String time, float count) {
        this.time = time;
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }
}

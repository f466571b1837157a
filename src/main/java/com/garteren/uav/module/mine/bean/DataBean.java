package com.garteren.uav.module.mine.bean;

/**
 * Holds a time label and a count, narrowing the double passed in to float, so 1.23456789 is stored
 * as about 1.2345679.
 */
public class DataBean {
    private String time;
    private float count;

    public DataBean(String time, double count) {
        this.time = time;
        this.count = (float) count;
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

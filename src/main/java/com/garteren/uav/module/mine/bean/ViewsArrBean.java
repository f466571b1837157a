/*
 * Pairs a time string with a count; count has a setter so a zero placeholder made for a date can
 * later take the received value.
 */
package com.garteren.uav.module.mine.bean;

public class ViewsArrBean {
    private String time;
    private int count;

    public ViewsArrBean(String time, int count) {
        this.time = time;
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

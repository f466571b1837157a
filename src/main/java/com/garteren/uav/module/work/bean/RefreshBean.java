/*
 * Pairs two public counts, good and collect, filled by the constructor.
 */
package com.garteren.uav.module.work.bean;

public class RefreshBean {

    public int good, collect;
    public RefreshBean(int good, int collect) {
        this.good = good;
        this.collect = collect;
    }
}

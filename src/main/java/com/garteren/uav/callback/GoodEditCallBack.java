/*
 * Callback that receives a single int gid through addGood.
 */
package com.garteren.uav.callback;

public interface GoodEditCallBack {
    void addGood(int gid);
}

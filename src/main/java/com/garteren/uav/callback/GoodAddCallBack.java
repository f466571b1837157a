/*
 * Callback taking an int gid, an int type and a video id string.
 */
package com.garteren.uav.callback;

public interface GoodAddCallBack {
    void addGood(int gid, int type, String videoId);
}

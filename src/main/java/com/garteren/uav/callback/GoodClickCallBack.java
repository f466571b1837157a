/*
 * Click callback taking an int gid, an int type and a video id string.
 */
package com.garteren.uav.callback;

public interface GoodClickCallBack {
    void goodClick(int gid, int type, String videoId);
}

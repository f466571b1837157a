/*
 * Callback that receives a single video id string.
 */
package com.garteren.uav.callback;

public interface GetStsCallBack {
    void getVideoId(String videoId);
}

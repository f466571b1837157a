/*
 * Click callback that receives a position and a type string.
 */
package com.garteren.uav.callback;

public interface WindowCallback {
    void windowClick(int position, String type);
}

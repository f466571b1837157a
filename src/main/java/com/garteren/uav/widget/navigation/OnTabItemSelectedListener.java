/*
 * Callback that takes an item index, and onSelected also receives the index named old.
 */
package com.garteren.uav.widget.navigation;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}

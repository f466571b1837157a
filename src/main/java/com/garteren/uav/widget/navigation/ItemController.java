/*
 * Contract for tab items addressed by index, covering selection, titles, message counts or flags,
 * and listeners.
 */
package com.garteren.uav.widget.navigation;

public interface ItemController {
    int getItemCount();

    int getSelected();

    void setSelect(int index);

    String getItemTitle(int index);

    void setMessageNumber(int index, int num);

    void setHasMessage(int index, boolean hasMessage);

    void addTabItemSelectedListener(OnTabItemSelectedListener listener);
}

/*
 * Called by the date dialog's confirm button with both formatted values.
 */
package com.garteren.uav.widget.selectiontime;

public interface OnSureLisener {
    void onSure(String start, String end);
}

/*
 * Called on every wheel change in the date dialog with the edited value.
 */
package com.garteren.uav.widget.selectiontime;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}

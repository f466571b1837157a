/*
 * Returns the current display width in pixels from the context's resources.
 */
package com.garteren.uav.widget;

import android.content.Context;

public class DateUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

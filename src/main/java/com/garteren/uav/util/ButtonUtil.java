/*
 * Debounces taps across the app: isFastDoubleClick returns true for any call within 500 ms of the
 * last accepted one, and only a false result moves that timestamp.
 */
package com.garteren.uav.util;

public class ButtonUtil {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}

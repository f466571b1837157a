// Stand-in for RBase (Rayhahah's base framework, not served): click debounce.
package com.rayhahah.rbase.utils.base;

public class FastClickUtil {

    private static final long MIN_DELAY = 500;
    private static long sLastClickTime;

    /**
     * @return true when this click follows the previous one too closely (the caller ignores it)
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < MIN_DELAY;
        sLastClickTime = now;
        return fast;
    }
}

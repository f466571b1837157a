// Stand-in for RBase (Rayhahah's base framework, not served): dark status bar icons.
package com.rayhahah.rbase.utils.base;

import android.app.Activity;

public class StatusBartext {

    public static void StatusBarLightMode(Activity activity) {
        StatusBarUtil.setLightMode(activity);
    }
}

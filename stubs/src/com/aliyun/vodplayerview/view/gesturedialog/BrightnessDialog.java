// Stand-in for Aliyun's player UI module com.aliyun.vodplayerview (not served): only the members the app calls.
package com.aliyun.vodplayerview.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;

public class BrightnessDialog {

    /** Window brightness of the activity on a 0..255 scale (the system setting when the window follows it). */
    public static int getActivityBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        }
        return (int) (brightness * 255);
    }
}

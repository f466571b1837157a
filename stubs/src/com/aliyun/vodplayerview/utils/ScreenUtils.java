// Stand-in for Aliyun's player UI module com.aliyun.vodplayerview (not served): only the members the app calls.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

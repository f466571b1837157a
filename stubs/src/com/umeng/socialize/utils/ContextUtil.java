// Stand-in for Umeng Share 7.x (not served): only the members the app calls.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context context) {
        ContextUtil.context = context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}

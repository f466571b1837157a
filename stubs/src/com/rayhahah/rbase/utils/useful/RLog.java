// Stand-in for RBase (Rayhahah's base framework, not served): error log.
package com.rayhahah.rbase.utils.useful;

import android.util.Log;

public class RLog {

    private static final String TAG = "RLog";

    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            Log.e(TAG, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}

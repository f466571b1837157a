// Stand-in for Tencent GDT ads (not served): only the members the app calls.
// Ad service stand-in: the SDK never starts (onStartFailed on the main thread), so no ad is requested.
package com.qq.e.comm.managers;

import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {

    public interface OnStartListener {

        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void start(final OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStartFailed(new Exception("GDT ad service is not available"));
            }
        });
    }
}

// Stand-in for Aliyun ZIM face verification (service): only the members the app calls.
// Face verification service stand-in: there is no camera or verification server, so verify answers
// code 1001 (system error) on the main thread, unless a test has called nextScanPasses: the next scan answers 1000 once.
package com.alipay.face.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ZIMFacade {

    private static boolean nextPasses;

    /** A test's own call: the next face scan passes. */
    public static synchronized void nextScanPasses() {
        nextPasses = true;
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "{\"deviceType\":\"android\",\"appName\":\"" + context.getPackageName() + "\"}";
    }

    public void verify(String certifyId, boolean useMsgBox, final ZIMCallback callback) {
        final boolean passes;
        synchronized (ZIMFacade.class) {
            passes = nextPasses;
            nextPasses = false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ZIMResponse response = new ZIMResponse();
                response.code = passes ? 1000 : 1001;
                callback.response(response);
            }
        });
    }
}

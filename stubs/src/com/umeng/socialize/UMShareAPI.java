// Stand-in for Umeng Share 7.x (not served): only the members the app calls.
// Third-party sign-in service stand-in: no QQ/WeChat/Weibo client is installed, so every sign-in fails
// (UMAuthListener.onStart, then onError on the main thread), unless a test has called nextPlatformInfo, which the
// next getPlatformInfo completes with once.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;
    private static Map<String, String> nextInfo;

    /** A test's own call: the next sign-in completes with this platform user. */
    public static synchronized void nextPlatformInfo(String uid, String name) {
        nextInfo = new HashMap<>();
        nextInfo.put("uid", uid);
        nextInfo.put("name", name);
    }

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context.getApplicationContext());
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> info;
        synchronized (UMShareAPI.class) {
            info = nextInfo;
            nextInfo = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (info != null) {
                    listener.onComplete(platform, 0, info);
                } else {
                    listener.onError(platform, 0, new Throwable("没有安装应用"));
                }
            }
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

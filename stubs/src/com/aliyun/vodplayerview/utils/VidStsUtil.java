// Stand-in for Aliyun's player UI module com.aliyun.vodplayerview (not served): only the members the app calls.
// The real module asks the app's server for STS credentials; here they come from the PlayParameter fields.
package com.aliyun.vodplayerview.utils;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.widget.PlayParameter;

public class VidStsUtil {

    public interface OnStsResultListener {
        void onSuccess(String vid, String akid, String akSecret, String token);

        void onFail();
    }

    public static VidSts getVidSts(String vid) {
        if (vid == null) {
            return null;
        }
        VidSts vidSts = new VidSts();
        vidSts.setVid(vid);
        vidSts.setRegion(PlayParameter.PLAY_PARAM_REGION);
        vidSts.setAccessKeyId(PlayParameter.PLAY_PARAM_AK_ID);
        vidSts.setAccessKeySecret(PlayParameter.PLAY_PARAM_AK_SECRE);
        vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
        return vidSts;
    }

    public static void getVidSts(final String vid, final OnStsResultListener listener) {
        final VidSts vidSts = getVidSts(vid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (vidSts == null) {
                    listener.onFail();
                } else {
                    listener.onSuccess(vid, vidSts.getAccessKeyId(), vidSts.getAccessKeySecret(), vidSts.getSecurityToken());
                }
            }
        });
    }
}

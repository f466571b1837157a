// Stand-in for Aliyun's player UI module com.aliyun.vodplayerview (not served): only the members the app calls.
// The real module asks an STS service for temporary credentials; here that service is the API server stand-in
// (route Vod/getSts under the system property api.base). getVidSts(vid) reads what the app stored in PlayParameter.
package com.aliyun.vodplayerview.utils;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.widget.PlayParameter;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject sts = fetch();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (sts == null) {
                            listener.onFail();
                        } else {
                            listener.onSuccess(vid, sts.optString("AccessKeyId"), sts.optString("AccessKeySecret"),
                                    sts.optString("SecurityToken"));
                        }
                    }
                });
            }
        }, "vod-sts").start();
    }

    private static JSONObject fetch() {
        try {
            String base = System.getProperty("api.base", "http://127.0.0.1:18093/new_api/");
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "Vod/getSts").openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            JSONObject answer = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            return answer.optInt("code") == 200 ? answer.optJSONObject("data") : null;
        } catch (Exception e) {
            return null;
        }
    }
}

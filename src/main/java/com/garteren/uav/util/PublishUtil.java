/*
 * Uploads a video with its cover image through the VOD upload client. getSts first asks VidStsUtil
 * for temporary credentials. Inside the success callback it builds an HTTP config and a session
 * from those credentials and starts the combined upload on the given client. A successful upload
 * passes the video id to the caller's GetStsCallBack. A failed credential request or a failed
 * upload goes to uploadFailed, which closes the loading dialog and shows a toast on the main
 * thread. Retries and token expiry are only logged, and progress is ignored.
 */
package com.garteren.uav.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.garteren.uav.callback.GetStsCallBack;
import com.rayhahah.rbase.utils.base.ToastUtils;

public class PublishUtil {
    private static final String TAG = "PublishUtil";

    public static void getSts(final String imagePath, final String videoPath,
                              final VODSVideoUploadClient client, final GetStsCallBack callBack) {
        VidStsUtil.getVidSts("", new VidStsUtil.OnStsResultListener() {
            @Override
            public void onSuccess(String expriedTime, String accessKeyId, String accessKeySecret, String securityToken) {
                // Allows up to 2 retries, with connect and socket timeouts of 15 * 1000 ms each.
                VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                        .setMaxRetryCount(2)
                        .setConnectionTimeout(15 * 1000)
                        .setSocketTimeout(15 * 1000)
                        .build();
                // Every upload is sent with the same fixed title, description and category 1.
                SvideoInfo svideoInfo = new SvideoInfo();
                svideoInfo.setTitle("video");
                svideoInfo.setDesc("video");
                svideoInfo.setCateId(1);
                // The expiry time, key pair and security token from the callback go straight into
                // the session, together with the two local paths.
                VodSessionCreateInfo info = new VodSessionCreateInfo.Builder()
                        .setImagePath(imagePath)
                        .setVideoPath(videoPath)
                        .setAccessKeyId(accessKeyId)
                        .setAccessKeySecret(accessKeySecret)
                        .setSecurityToken(securityToken)
                        .setExpriedTime(expriedTime)
                        .setIsTranscode(true)
                        .setSvideoInfo(svideoInfo)
                        .setVodHttpClientConfig(vodHttpClientConfig)
                        .build();
                client.uploadWithVideoAndImg(info, new VODSVideoUploadCallback() {
                    @Override
                    public void onUploadSucceed(String videoId, String imageUrl) {
                        // Only the video id reaches the caller; imageUrl is not passed on.
                        callBack.getVideoId(videoId);
                    }

                    @Override
                    public void onUploadFailed(String code, String message) {
                        Log.d(TAG, "onUploadFailed code" + code + " message" + message);
                        uploadFailed();
                    }

                    @Override
                    public void onUploadProgress(long uploadedSize, long totalSize) {
                    }

                    @Override
                    public void onSTSTokenExpried() {
                        Log.d(TAG, "onSTSTokenExpried");
                    }

                    @Override
                    public void onUploadRetry(String code, String message) {
                        Log.d(TAG, "onUploadRetry code" + code + " message" + message);
                    }

                    @Override
                    public void onUploadRetryResume() {
                    }
                });
            }

            @Override
            public void onFail() {
                uploadFailed();
            }
        });
    }

    /**
     * Posts to the main looper, so the dialog and the toast are always handled on the UI thread,
     * whichever thread reported the failure.
     */
    private static void uploadFailed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DialogUtil.dismissDialog(false);
                ToastUtils.showShort("视频上传失败");
            }
        });
    }
}

// Stand-in for the Aliyun VOD short-video upload SDK (not served): only the members the app calls.
// Upload service stand-in: keeps the video and cover in <cacheDir>/vod (or the directory named by the system property
// "vod.dir") as <videoId><ext> and <videoId>_cover<ext>, and reports on a background thread like the real SDK.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    private final Context context;

    public VODSVideoUploadClientImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(info, callback);
            }
        }, "vod-upload").start();
    }

    /** An upload here finishes in one go, so no session waits for new credentials. */
    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
    }

    private void upload(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        if (TextUtils.isEmpty(info.getAccessKeyId()) || TextUtils.isEmpty(info.getAccessKeySecret())
                || TextUtils.isEmpty(info.getSecurityToken())) {
            callback.onUploadFailed("InvalidArgument", "STS credentials are empty");
            return;
        }
        File video = info.getVideoPath() == null ? null : new File(info.getVideoPath());
        File image = info.getImagePath() == null ? null : new File(info.getImagePath());
        if (video == null || !video.isFile() || image == null || !image.isFile()) {
            callback.onUploadFailed("FileNotExist", "video or image file does not exist");
            return;
        }
        String dirName = System.getProperty("vod.dir");
        File dir = dirName != null ? new File(dirName) : new File(context.getCacheDir(), "vod");
        String videoId = UUID.randomUUID().toString().replace("-", "");
        File storedCover = new File(dir, videoId + "_cover" + extension(image));
        try {
            dir.mkdirs();
            copy(video, new File(dir, videoId + extension(video)));
            copy(image, storedCover);
        } catch (IOException e) {
            callback.onUploadFailed("UploadFailed", e.getMessage());
            return;
        }
        long total = video.length() + image.length();
        if (total > 0) {
            // Progress is reported once, already complete, and only after both copies finish,
            // whereas the SDK reports it repeatedly as bytes are sent.
            callback.onUploadProgress(total, total);
        }
        // The cover URL passed back is a file URI of the local copy, not an address on the
        // service.
        callback.onUploadSucceed(videoId, Uri.fromFile(storedCover).toString());
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}

// Stand-in for Aliyun's player UI module com.aliyun.vodplayerview (not served): only the members the app calls.
// No network: prepareDownload reports one item saved under <cacheDir>/aliyun_download/<vid>.mp4, startDownload creates
// that (empty) file and reports onCompletion. Callbacks are posted to the main thread.
package com.aliyun.vodplayerview.utils.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.listener.RefreshStsCallback;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

public class AliyunDownloadManager {

    private static AliyunDownloadManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String encryptFilePath;
    private String downloadDir;
    private int maxNum;
    private RefreshStsCallback refreshStsCallback;
    private AliyunDownloadInfoListener listener;

    private AliyunDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager(context);
        }
        return instance;
    }

    public void setEncryptFilePath(String encryptFilePath) {
        this.encryptFilePath = encryptFilePath;
    }

    /**
     * This limit and the encrypt file path are only stored: downloads are not queued or capped,
     * unlike the library, which runs at most this many at once.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public void setRefreshStsCallback(RefreshStsCallback refreshStsCallback) {
        this.refreshStsCallback = refreshStsCallback;
    }

    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        this.listener = listener;
    }

    public void prepareDownload(VidSts vidSts) {
        // The save path ignores the directory given to setDownloadDir and always lies under the
        // cache directory, while the library saves into the directory it was given.
        File file = new File(new File(context.getCacheDir(), "aliyun_download"), vidSts.getVid() + ".mp4");
        final AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo(vidSts.getVid(), file.getAbsolutePath());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPrepared(Collections.singletonList(info));
                }
            }
        });
    }

    public void startDownload(final AliyunDownloadMediaInfo info) {
        File file = new File(info.getSavePath());
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException ignored) {
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCompletion(info);
                }
            }
        });
    }
}

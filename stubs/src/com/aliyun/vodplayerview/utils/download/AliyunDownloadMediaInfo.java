// Stand-in for Aliyun's player UI module com.aliyun.vodplayerview (not served): only the members the app calls.
package com.aliyun.vodplayerview.utils.download;

public class AliyunDownloadMediaInfo {

    private final String vid;
    private final String savePath;

    AliyunDownloadMediaInfo(String vid, String savePath) {
        this.vid = vid;
        this.savePath = savePath;
    }

    public String getVid() {
        return vid;
    }

    public String getSavePath() {
        return savePath;
    }
}

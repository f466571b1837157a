// Stand-in for the Aliyun Player SDK 5.x (not served): only the members the app calls.
package com.aliyun.player.nativeclass;

public class MediaInfo {

    private final String videoId;

    public MediaInfo(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}

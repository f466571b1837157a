// Stand-in for Aliyun's player UI module com.aliyun.vodplayerview (not served): only the members the app calls.
package com.aliyun.vodplayerview.listener;

import com.aliyun.player.source.VidSts;

public interface RefreshStsCallback {
    VidSts refreshSts(String vid, String quality, String format, String title, boolean encript);
}

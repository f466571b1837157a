// Stand-in for Aliyun's player UI module com.aliyun.vodplayerview (not served): only the members the app calls.
package com.aliyun.vodplayerview.listener;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;

public interface OnOrientationChangeListener {
    void orientationChange(boolean from, AliyunScreenMode currentMode);
}

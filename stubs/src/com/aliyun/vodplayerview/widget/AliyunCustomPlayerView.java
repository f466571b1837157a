// Stand-in for Aliyun's player UI module com.aliyun.vodplayerview (not served): only the members the app calls.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AliyunCustomPlayerView extends FrameLayout {

    public AliyunCustomPlayerView(Context context) {
        super(context);
    }

    public AliyunCustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

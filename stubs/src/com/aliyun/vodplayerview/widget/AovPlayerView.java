// Stand-in for Aliyun's player UI module com.aliyun.vodplayerview (not served): only the members the app calls.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;

public class AovPlayerView extends FrameLayout {

    private final ImageView cover;
    private VidSts vidSts;
    private IPlayer.OnErrorListener onErrorListener;

    public AovPlayerView(Context context) {
        this(context, null);
    }

    public AovPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the cover image (the stand-in plays nothing over it). */
    public void setImg(String url) {
        Glide.with(getContext()).load(url).into(cover);
    }

    public void setVidSts(VidSts vidSts) {
        this.vidSts = vidSts;
    }

    /**
     * Never called here since nothing plays; the real view reports player errors here.
     */
    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void destroy() {
        vidSts = null;
    }
}

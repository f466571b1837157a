// Stand-in for Aliyun's player UI module com.aliyun.vodplayerview (not served): only the members the app calls.
// No decoding: with autoPlay on, setVidSts (or onResume) reports onPrepared and onRenderingStart on the main thread.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.listener.OnChangeQualityListener;
import com.aliyun.vodplayerview.listener.OnOrientationChangeListener;
import com.aliyun.vodplayerview.listener.OnScreenBrightnessListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.listener.OnTimeExpiredErrorListener;
import com.aliyun.vodplayerview.view.control.ControlView;

public class AliyunVodPlayerView extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;

    public enum Theme {
        Blue
    }

    public enum PlayViewType {
        Download
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface OnSeekStartListener {
        void onSeekStart(int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Theme theme;
    private boolean autoPlay;
    private VidSts vidSts;
    private MediaInfo mediaInfo;
    /**
     * Only the idle, started and paused codes are ever held here, and the states the library also
     * reports for preparing, stopping, completing or failing never occur.
     */
    private int playerState = STATE_IDLE;
    private int screenBrightness;
    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnRenderingStartListener onFirstFrameStartListener;
    private IPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IPlayer.OnSeiDataListener seiDataListener;
    private NetConnectedListener netConnectedListener;
    private OnChangeQualityListener onChangeQualityListener;
    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;
    private OnSeekStartListener onSeekStartListener;
    private OnPlayerViewClickListener onPlayerViewClickListener;
    private ControlView.OnShowMoreClickListener onShowMoreClickListener;
    private OnStoppedListener onStoppedListener;
    private OnTimeExpiredErrorListener onTimeExpiredErrorListener;
    private OnOrientationChangeListener orientationChangeListener;
    private OnScreenBrightnessListener onScreenBrightnessListener;

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVidSts(VidSts vidSts) {
        this.vidSts = vidSts;
        playerState = STATE_IDLE;
        mediaInfo = null;
        if (autoPlay) {
            start();
        }
    }

    private void start() {
        playerState = STATE_STARTED;
        mediaInfo = new MediaInfo(vidSts.getVid());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (onFirstFrameStartListener != null) {
                    onFirstFrameStartListener.onRenderingStart();
                }
            }
        });
    }

    public MediaInfo getCurrentMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    public void onResume() {
        if (playerState == STATE_PAUSED) {
            playerState = STATE_STARTED;
        } else if (playerState == STATE_IDLE && vidSts != null && autoPlay) {
            start();
        }
    }

    public void onStop() {
        if (playerState == STATE_STARTED) {
            playerState = STATE_PAUSED;
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        playerState = STATE_IDLE;
        vidSts = null;
        mediaInfo = null;
    }

    /** Always small-screen mode: keys are left to the activity. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public void setScreenBrightness(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }

    public void enableNativeLog() {
    }

    /**
     * Of the listeners set here, only this one and the first-frame listener are ever called; the
     * completion, error, seek, SEI, network, quality, click, stop, expiry, orientation and
     * brightness listeners are only stored, while the library's player calls them as those events
     * happen.
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        onFirstFrameStartListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setSeiDataListener(IPlayer.OnSeiDataListener listener) {
        seiDataListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        netConnectedListener = listener;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        onChangeQualityListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        onPlayStateBtnClickListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        onSeekStartListener = listener;
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
        onPlayerViewClickListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        onShowMoreClickListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        onStoppedListener = listener;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        onTimeExpiredErrorListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        onScreenBrightnessListener = listener;
    }
}

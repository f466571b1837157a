/*
 * Turns a text view into a 60-second countdown button. start saves the current text, disables the
 * view and ticks once a second. reset restores the text, enabled state and optional colours,
 * either when the timer finishes or when the view leaves the window. mTimer doubles as the running
 * flag.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * 获取验证码按钮：start() 后倒计时 60 秒，期间不可点击，结束后恢复
 */
public class CountDownTextView extends AppCompatTextView {

    private static final long TOTAL = 60 * 1000L;

    private CharSequence mNormalText;
    private int mNormalColor, mCountDownColor;
    private boolean mHasColor;
    private CountDownTimer mTimer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownColor(int normalColorRes, int countDownColorRes) {
        mNormalColor = ContextCompat.getColor(getContext(), normalColorRes);
        mCountDownColor = ContextCompat.getColor(getContext(), countDownColorRes);
        mHasColor = true;
        setTextColor(mNormalColor);
    }

    public void start() {
        // A second start while counting is ignored, so the saved text is never overwritten with
        // countdown text.
        if (mTimer != null) {
            return;
        }
        mNormalText = getText();
        setEnabled(false);
        if (mHasColor) {
            setTextColor(mCountDownColor);
        }
        mTimer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 59,001 ms shows 60, and 1 ms
                // shows 1.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    private void reset() {
        mTimer = null;
        setText(mNormalText);
        setEnabled(true);
        if (mHasColor) {
            setTextColor(mNormalColor);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // CountDownTimer.cancel does not call onFinish, so reset runs here to restore the normal
        // text and enabled state.
        if (mTimer != null) {
            mTimer.cancel();
            reset();
        }
    }
}

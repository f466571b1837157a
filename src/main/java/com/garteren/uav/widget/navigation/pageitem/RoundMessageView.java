/*
 * Shows a tab badge in one of three states: a count, a plain dot, or nothing. A count wins over
 * the dot. Each setter stores its value so that the other setter can decide which view to show.
 */
package com.garteren.uav.widget.navigation.pageitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garteren.uav.R;

/**
 * 消息角标：有数字时显示数字（超过 99 显示 99+），只有新消息时显示小圆点
 */
public class RoundMessageView extends FrameLayout {

    private final View mOval;
    private final TextView mMessages;
    private int mMessageNumber;
    private boolean mHasMessage;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.round_message_view, this, true);
        mOval = findViewById(R.id.oval);
        mMessages = findViewById(R.id.msg);
        // INVISIBLE rather than GONE keeps both children measured, so the badge keeps its size
        // even while it shows nothing.
        mOval.setVisibility(INVISIBLE);
        mMessages.setVisibility(INVISIBLE);
    }

    /**
     * A positive number shows the text and hides the dot, capped at "99+" from 100 upward. Zero or
     * a negative number hides the text and brings back the dot if setHasMessage(true) was set
     * earlier.
     */
    public void setMessageNumber(int number) {
        mMessageNumber = number;
        if (number > 0) {
            mOval.setVisibility(INVISIBLE);
            mMessages.setVisibility(VISIBLE);
            mMessages.setText(number > 99 ? "99+" : String.valueOf(number));
        } else {
            mMessages.setVisibility(INVISIBLE);
            mOval.setVisibility(mHasMessage ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * The dot shows only when no positive count is set. For example, a count of 5 followed by
     * setHasMessage(true) keeps showing 5.
     */
    public void setHasMessage(boolean hasMessage) {
        mHasMessage = hasMessage;
        mOval.setVisibility(hasMessage && mMessageNumber <= 0 ? VISIBLE : INVISIBLE);
    }
}

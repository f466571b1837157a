/*
 * A ViewFlipper that shows one single-line message at a time and flips every 3 seconds.
 * startWithList rebuilds one TextView per message, each reporting its position on click, and
 * starts rotating only when there are at least two.
 */
package com.garteren.uav.widget.flow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 竖向轮播的一行文字（如首页公告），每 3 秒换一条。
 * 列表元素是 CharSequence 时直接显示，否则显示它的 toString()。
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;

    private OnItemClickListener mOnItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    public void startWithList(List<?> messages) {
        // Stops any running rotation and drops the old views before rebuilding; a null list leaves
        // the view empty.
        stopFlipping();
        removeAllViews();
        if (messages == null) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            final int position = i;
            Object message = messages.get(i);
            final TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Items that are not CharSequence, null included, go through String.valueOf, so null
            // shows as "null".
            textView.setText(message instanceof CharSequence ? (CharSequence) message : String.valueOf(message));
            textView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single message stays still, and an empty list leaves nothing to show.
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}

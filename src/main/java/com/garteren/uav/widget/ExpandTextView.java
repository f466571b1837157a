/*
 * Shows text capped at mMinVisibleLines lines, with a toggle row that switches between capped and
 * unlimited lines. updateState applies the expanded flag to the line limit, hint text and arrow
 * rotation. setContent decides after layout whether the toggle is needed.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteren.uav.R;

/**
 * 可展开/收起的文本（expand_text_view）：超过 minVisibleLines 行时显示“展开”
 */
public class ExpandTextView extends LinearLayout {

    private final TextView mContent;
    private final TextView mMoreHint;
    private final ImageView mArrow;
    private final View mShowMore;
    private int mMinVisibleLines = 3;
    private boolean mExpanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.expand_text_view, this, true);
        mContent = findViewById(R.id.tv_content);
        mMoreHint = findViewById(R.id.tv_more_hint);
        mArrow = findViewById(R.id.iv_arrow_more);
        mShowMore = findViewById(R.id.rl_show_more);
        mShowMore.setOnClickListener(v -> {
            mExpanded = !mExpanded;
            updateState();
        });
    }

    public void setMinVisibleLines(int minVisibleLines) {
        mMinVisibleLines = minVisibleLines;
        updateState();
    }

    public void setContent(String content) {
        // New content always starts collapsed.
        mExpanded = false;
        mContent.setText(content);
        updateState();
        // The text layout exists only after a layout pass, so the truncation check is posted. If
        // the last laid-out line ends before the text does, lines were cut: five lines of text
        // with a limit of 3 show the toggle.
        mContent.post(() -> {
            Layout layout = mContent.getLayout();
            boolean more = layout != null && layout.getLineCount() > 0
                    && layout.getLineEnd(layout.getLineCount() - 1) < mContent.getText().length();
            mShowMore.setVisibility(more || mExpanded ? VISIBLE : GONE);
        });
    }

    private void updateState() {
        mContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : mMinVisibleLines);
        mMoreHint.setText(mExpanded ? "收起" : "展开");
        mArrow.setRotation(mExpanded ? 180 : 0);
    }
}

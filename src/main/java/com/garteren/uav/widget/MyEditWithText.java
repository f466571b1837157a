/*
 * An edit text that caps input at a maximum length and mirrors its current length as "n/max" into
 * a caller-supplied TextView. setTextNum installs the length filter and, on its first call only, a
 * watcher that refreshes the counter after every edit.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带字数统计的输入框：setTextNum 把当前字数以 "n/max" 显示在给定的 TextView 上
 */
public class MyEditWithText extends AppCompatEditText {

    private TextView mNumView;
    private int mMaxNum;

    public MyEditWithText(Context context) {
        super(context);
    }

    public MyEditWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextNum(TextView numView, int maxNum) {
        // Checked before mNumView is overwritten, so repeat calls swap the target view and limit
        // without stacking extra watchers.
        boolean first = mNumView == null;
        mNumView = numView;
        mMaxNum = maxNum;
        // Replaces any existing filters; with maxNum 50 the 51st character is rejected, so the
        // count never passes the maximum.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
        if (first) {
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    showNum();
                }
            });
        }
        // Shows the starting count right away, e.g. "0/50" when empty.
        showNum();
    }

    private void showNum() {
        if (mNumView != null) {
            mNumView.setText(length() + "/" + mMaxNum);
        }
    }
}

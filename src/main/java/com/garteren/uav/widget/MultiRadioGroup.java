/*
 * Adds a lookup of the checked button's label to the radio group.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

/**
 * 多行单选组，getCheckString() 返回选中项的文字
 */
public class MultiRadioGroup extends MyRadioGroup {

    public MultiRadioGroup(Context context) {
        super(context);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getCheckString() {
        View checked = findViewById(getCheckedRadioButtonId());
        // Anything at the checked id other than a RadioButton, including no view at all, yields an
        // empty string.
        return checked instanceof RadioButton ? ((RadioButton) checked).getText().toString() : "";
    }
}

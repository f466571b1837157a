/*
 * A plain AppCompatEditText subclass with no added behaviour; the two-argument constructor allows
 * XML inflation.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * An AppCompatImageView with only the two standard constructors; it adds no touch or zoom behavior
 * of its own.
 */
package com.garteren.uav.widget.picdetail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

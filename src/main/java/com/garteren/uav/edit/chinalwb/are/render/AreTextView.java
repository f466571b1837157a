/*
 * Shows HTML from the editor as read-only text, parsed in compact mode on Android N and later to
 * match the editor's reading.
 */
package com.garteren.uav.edit.chinalwb.are.render;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示富文本编辑器生成的 HTML
 */
public class AreTextView extends AppCompatTextView {

    public AreTextView(Context context) {
        super(context);
    }

    public AreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            setText(Html.fromHtml(html));
        }
        // The movement method is set after the text so links in the HTML respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

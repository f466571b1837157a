/*
 * A WebView from the com.tencent.smtt SDK with JavaScript and DOM storage switched on at
 * construction.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 应用内网页：开启 JavaScript 与 DOM 存储（H5 页面通过 addJavascriptInterface 与应用交互）
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}

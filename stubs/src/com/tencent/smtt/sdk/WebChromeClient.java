// Stand-in for Tencent TBS/X5 (served as a jar, replaced by a thin adapter over android.webkit): only what the app uses.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        return false;
    }

    public static class FileChooserParams {
    }
}

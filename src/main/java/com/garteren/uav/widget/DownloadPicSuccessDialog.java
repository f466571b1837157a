/*
 * Shows a fixed success layout in a styled dialog whose cancel view dismisses it.
 */
package com.garteren.uav.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.garteren.uav.R;

/**
 * 图片下载成功提示
 */
public class DownloadPicSuccessDialog extends Dialog {

    public DownloadPicSuccessDialog(Context context) {
        super(context, R.style.pic_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_pic_success);
        // The views exist only after setContentView, so the click listener is attached here in
        // onCreate.
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }
}

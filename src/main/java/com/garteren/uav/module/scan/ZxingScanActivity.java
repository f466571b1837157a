/*
 * Full-screen QR scanner that returns the decoded text to the caller. Camera preview and
 * recognition run between onStart and onStop. The ZXingView delegate callbacks deliver the result
 * and changes in ambient brightness, one button toggles the flashlight, and another closes the
 * screen without a result.
 */
package com.garteren.uav.module.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;

public class ZxingScanActivity extends BaseActivity implements QRCodeView.Delegate,View.OnClickListener{
    private static final String TAG = "ScanActivity";
    private ZXingView mZXingView;
    /**
     * Starts false, so the first tap on the flashlight button turns the light on.
     */
    private boolean open_flashlight = false;
    private ImageView tv_back,lightImg = null;
    @Override
    protected int getLayoutID() {
        return R.layout.act_scan;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        tv_back = findViewById(R.id.tv_back);
        lightImg = findViewById(R.id.open_flashlight);
        findViewById(R.id.open_flashlight).setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }

    @Override
    protected void onStart() {
        // Starting here rather than in initView resumes preview and recognition each time the
        // screen becomes visible again after onStop.
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Returns the decoded text under the "result" extra with RESULT_OK, which VerifyFragment
     * reads, then closes and vibrates for 200 ms.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Intent intent = new Intent();
        intent.putExtra("result",result);
        setResult(RESULT_OK,intent);
        finish();
        vibrate();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZXingView.getScanBoxView().getTipText();
        // The warning is appended only when it is missing and removed by cutting the tip at the
        // warning's start, so the original tip text survives repeated changes.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.open_flashlight:
                handleFlashLight();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void handleFlashLight() {
        // The flag is flipped first, then the light is opened or closed to match it and the icon
        // is swapped accordingly.
        open_flashlight = !open_flashlight;
        if (open_flashlight) {
            mZXingView.openFlashlight(); // 打开闪光灯
            lightImg.setImageResource(R.drawable.ic_switch_light_off);
        } else {
            mZXingView.closeFlashlight(); // 关闭闪光灯
            lightImg.setImageResource(R.drawable.ic_switch_light_on);
        }
    }
}

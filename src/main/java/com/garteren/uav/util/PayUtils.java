/*
 * Starts Alipay and WeChat payments for one activity and reports Alipay outcomes to an optional
 * listener. For Alipay, a new thread runs the SDK's blocking PayTask and then posts the result map
 * to the main thread, where onAliPayResult branches on its status. The WeChat path only registers
 * the app id and sends a PayReq filled from the order data; its result is not handled here.
 */
package com.garteren.uav.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.PayResult;
import com.garteren.uav.bean.WxPayBean;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

public class PayUtils {
    private final IWXAPI api;
    private final Activity activity;
    /**
     * Bound to the main looper, so listener calls and toasts run on the UI thread after the
     * background pay call.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PayResultListener resultListener;

    public PayUtils(IWXAPI api, Activity activity) {
        this.api = api;
        this.activity = activity;
    }

    public void setResultListener(PayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void payByAliPay(AlipayBean.DataBean data) {
        final String orderInfo = data.getOrder_string();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, which is why it runs on its own
                // thread.
                PayTask alipay = new PayTask(activity);
                final Map<String, String> result = alipay.payV2(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAliPayResult(new PayResult(result));
                    }
                });
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Status 9000 calls aliPayCallBack and 6001 calls aliPayCancle, each only if a listener is
     * set. Any other status shows a failure toast and does not notify the listener.
     */
    private void onAliPayResult(PayResult payResult) {
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            if (resultListener != null) {
                resultListener.aliPayCallBack();
            }
        } else if (TextUtils.equals(resultStatus, "6001")) {
            if (resultListener != null) {
                resultListener.aliPayCancle();
            }
        } else {
            ToastUtils.showShort("支付失败");
        }
    }

    public void payByWechat(WxPayBean.DataBean data) {
        // The app id is registered again on every payment before the request is sent.
        api.registerApp(data.getAppid());
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        api.sendReq(request);
    }

    public interface PayResultListener {
        void aliPayCallBack();

        void aliPayCancle();
    }
}

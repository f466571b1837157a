/*
 * Shows the outcome of a payment, chosen by the "paymentResult" string extra. "Success" reveals
 * the success layout with a copyable order number taken from the "ZFBOrder" or "WXOrder" extra.
 * "Error" reveals the error layout, whose button closes the screen.
 */
package com.garteren.uav.module.copyright;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.base.RBasePresenter;

public class CopyrightPaymentOverActivity extends BaseActivity {

    private ImageView mLeftBack;
    private LinearLayout mSuccessLayout;
    private TextView mOrderText;
    private TextView mCopyOrder;
    private LinearLayout mErrorLayout;
    private TextView mBreakOrder;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mLeftBack = (ImageView) findViewById(R.id.left_back);
        mSuccessLayout = (LinearLayout) findViewById(R.id.success_layout);
        mOrderText = (TextView) findViewById(R.id.order_text);
        mCopyOrder = (TextView) findViewById(R.id.copy_order);
        mErrorLayout = (LinearLayout) findViewById(R.id.error_layout);
        mBreakOrder = (TextView) findViewById(R.id.break_order);
        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The caller must always supply this extra: a missing value makes the equals calls below
        // throw.
        String paymentResult = getIntent().getStringExtra("paymentResult");
        String ZFBOrder = getIntent().getStringExtra("ZFBOrder");
        String WXOrder = getIntent().getStringExtra("WXOrder");

        if (paymentResult.equals("Success")) {
            mSuccessLayout.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            // When both order extras are present, the WXOrder value is written last and is the one
            // shown.
            if (ZFBOrder != null) {
                mOrderText.setText(ZFBOrder);
            }
            if (WXOrder != null) {
                mOrderText.setText(WXOrder);
            }
            mCopyOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies whatever the order view currently shows, which is empty text if
                    // neither order extra was given.
                    Utils.copyText(CopyrightPaymentOverActivity.this, mOrderText.getText().toString());
                }
            });
        } else if (paymentResult.equals("Error")) {
            mSuccessLayout.setVisibility(View.GONE);
            mErrorLayout.setVisibility(View.VISIBLE);
            mBreakOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_copyright_payment_over;
    }
}

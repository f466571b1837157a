/*
 * Keeps a count of at least 1 in the inflated text field. The decrease button lowers it unless it
 * is already 1, any other registered click raises it, and each change refreshes the text and
 * passes the new value to the optional listener.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteren.uav.R;

/**
 * 数量加减控件（view_amount_round），最小为 1
 */
public class AmountRoundView extends LinearLayout implements View.OnClickListener {

    private int mAmount = 1;
    private final TextView mEtAmount;
    private OnAmountChangeListener mListener;

    public AmountRoundView(Context context) {
        this(context, null);
    }

    public AmountRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount_round, this, true);
        mEtAmount = findViewById(R.id.etAmount);
        findViewById(R.id.btnDecrease).setOnClickListener(this);
        findViewById(R.id.btnIncrease).setOnClickListener(this);
        // The text is set once here because afterwards it changes only on clicks.
        mEtAmount.setText(String.valueOf(mAmount));
    }

    public int getAmount() {
        return mAmount;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDecrease) {
            // At 1, a decrease click returns before the text update and the listener call, so
            // nothing is reported.
            if (mAmount <= 1) {
                return;
            }
            mAmount--;
        } else {
            mAmount++;
        }
        mEtAmount.setText(String.valueOf(mAmount));
        if (mListener != null) {
            mListener.onAmountChange(this, mAmount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}

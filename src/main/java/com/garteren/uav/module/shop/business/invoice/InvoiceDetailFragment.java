/*
 * Shows one order's invoice in read-only text views and lets the user copy all of it at once. The
 * order number comes in through newInstance's arguments. initView binds the views and calls
 * getDefaultData, which fetches the invoice for that order and fills each view, or shows the
 * server message on a non-200 code.
 */
package com.garteren.uav.module.shop.business.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.shop.bean.DefaultInvoiceBean;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class InvoiceDetailFragment extends BaseFragment {


    private NavigationNoMargin mNavigation;
    private TextView mTvType, mEtTaitou, mTvTaxNum, mEtTel, mEtEmail, mEtAddress, mTvContent, mTvAmount, mCopyAllMessage;
    private String orderNum;

    /**
     * The order number is stored under "id", the same key initView reads back, so both places must
     * change together.
     */
    public static InvoiceDetailFragment newInstance(String orderNum) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderNum);
        InvoiceDetailFragment fragment = new InvoiceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_invoice_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reads the order number that newInstance stored; getDefaultData sends it as "order_num".
        orderNum = getArguments().getString("id");

        mNavigation = mRootView.findViewById(R.id.navigation);

        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        mTvType = mRootView.findViewById(R.id.tv_type);
        mEtTaitou = mRootView.findViewById(R.id.et_taitou);
        mTvTaxNum = mRootView.findViewById(R.id.tv_tax_num);
        mEtTel = mRootView.findViewById(R.id.et_tel);
        mEtEmail = mRootView.findViewById(R.id.et_email);
        mEtAddress = mRootView.findViewById(R.id.et_address);
        mTvContent = mRootView.findViewById(R.id.tv_content);
        mTvAmount = mRootView.findViewById(R.id.tv_amount);
        mCopyAllMessage = mRootView.findViewById(R.id.copy_all_message);

        // The request starts before the copy listener is set. The listener only reads the views
        // when tapped, so the order of these two steps does not matter.
        getDefaultData();
        mCopyAllMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the eight views' current text with newlines: type, header, tax number,
                // phone, email, address, content and amount. A tap before the load finishes copies
                // the layout's initial text.
                String dataStr = mTvType.getText().toString() + "\n" +
                        mEtTaitou.getText().toString() + "\n" +
                        mTvTaxNum.getText().toString() + "\n" +
                        mEtTel.getText().toString() + "\n" +
                        mEtEmail.getText().toString() + "\n" +
                        mEtAddress.getText().toString() + "\n" +
                        mTvContent.getText().toString() + "\n" +
                        mTvAmount.getText().toString();
                Utils.copyText(mContext, dataStr);
            }
        });
    }

    /**
     * Looks the invoice up by order number, not by user, and reads it into the same
     * DefaultInvoiceBean shape the apply screen uses.
     */
    private void getDefaultData() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_num", orderNum);
        HomeTwoApiFactory.getInvoice(map).subscribe(bean -> {
            if (bean.getCode() == 200) {
                DefaultInvoiceBean.DataBean data = bean.getData();
                mEtTaitou.setText(data.getRise());
                // Type 1 reads as personal; every other value reads as company, the same split the
                // apply screen makes.
                mTvType.setText(data.getType() == 1? "个人": "企业");
                mEtAddress.setText(data.getAddress());
                mEtEmail.setText(data.getEmail());
                mTvTaxNum.setText(data.getTax_num());
                mEtTel.setText(data.getTel());
                mTvContent.setText(data.getText());
                // The price is shown after a yuan sign; a price of 99 shows as ￥99.
                mTvAmount.setText("￥" + data.getPrice());
            } else {
                // Non-200 codes show the server message, and the views keep their layout text.
                ToastUtils.showShort(bean.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        });
    }
}

/*
 * Collects a refund reason for one order and submits it. newInstance stores the order number, and
 * initView wires the back arrow, a 500-character counter and the commit button. The commit path
 * checks the text, builds the request parameters and calls dyDelete, which posts the refund and
 * hands the server's message and code to showConfirmDialog. The page closes itself only when the
 * user presses the dialog button after a code 200 reply.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalAlertDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RefundFragment extends BaseFragment {

    private NavigationLayout mNavigation;
    private MyEditWithText mEtContent;
    private TextView mTvNum;
    private SuperButton mBtnCommit;
    /**
     * Order number sent as order_num, read from the "id" argument in initView.
     */
    private String orderID;

    public static RefundFragment newInstance(String order) {
        Bundle args = new Bundle();
        args.putString("id", order);

        RefundFragment fragment = new RefundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_refund;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderID=getArguments().getString("id");
        mNavigation = mRootView.findViewById(R.id.navigation);
        mEtContent = mRootView.findViewById(R.id.et_content);
        mTvNum = mRootView.findViewById(R.id.tv_num);
        mBtnCommit = mRootView.findViewById(R.id.btn_commit);

        // Links the input to the counter view with a limit of 500.
        mEtContent.setTextNum(mTvNum, 500);

        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow leaves without sending anything.
                pop();
            }
        });

        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank reason is stopped here with a toast, so no request goes out without
                // text.
                if (Utils.isNullString(mEtContent.getText().toString())) {
                    ToastUtils.showShort("请输入退款原因");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("uid", LoginUtil.getUid());
                params.put("order_num", orderID);
                // The reason is read again here rather than reused from the check; both reads see
                // the same field contents.
                params.put("text", mEtContent.getText().toString());
                dyDelete(params);
            }
        });
    }


    /**
     * Sends the refund request. Every reply ends in a dialog, while a network error is only logged
     * and the form stays as it was.
     */
    public void dyDelete(Map<String, Object> params) {
        addSubscription(MineApiFactory.orderRefund(params)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        showConfirmDialog(bean.msg,bean.code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    /**
     * Single-button dialog that shows the server message whatever the code; code is captured so
     * the button knows whether to close the page.
     */
    private void showConfirmDialog(String message,int code) {
        NormalAlertDialog dialog = new NormalAlertDialog.Builder(mContext)
                .setTitleVisible(false)
                .setContentText(message)
                .setHeight(0.16f)
                .setContentTextSize(15)
                .setRightButtonTextColor(R.color.theme)
                .setContentTextColor(R.color.black_28)
                .setWidth(0.6f)
                .setSingleMode(true)
                .setSingleListener(new DialogInterface.OnSingleClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickSingleButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        // Only a 200 reply closes the page; on failure the user stays on the form
                        // and can edit and resend. Tapping outside dismisses the dialog without
                        // closing the page, even after success.
                        if (code==200){
                            pop();
                        }
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
        dialog.show();
    }
}

/*
 * Fragment where a merchant types or scans a service code and submits it for verification. The
 * scan icon asks for the camera permission and, if it is granted, starts ZxingScanActivity, whose
 * result fills the code field. The commit button sends the code, plus the uid when logged in, and
 * the server's reply picks a success or failure dialog.
 */
package com.garteren.uav.module.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class VerifyFragment extends BaseFragment {
    private static final String TAG = "WithdrawFragment";
    private NavigationNoMargin mNavigation;
    /**
     * Kept in a field so the close button's listener, set up before the dialog is built, can
     * dismiss it; each showMore call replaces it.
     */
    private CustomDialog customDialog;
    private EditText mEtAddress;
    private SuperButton mBtnCommit;
    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_verify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mEtAddress = mRootView.findViewById(R.id.et_address);
        mBtnCommit = mRootView.findViewById(R.id.btn_commit);
        mRootView.findViewById(R.id.img_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();
            }
        });
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utils.isNullString accepts the text, a toast asks for the code and nothing
                // is sent; otherwise the text is sent exactly as typed.
                if (Utils.isNullString(mEtAddress.getText().toString())){
                    ToastUtils.showShort("请填写服务码");
                    return;
                }
                verify(mEtAddress.getText().toString());
            }
        });
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    private void getPermission() {
        // The camera is requested at tap time; a denial does nothing, and the scanner opens only
        // when the result is true.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean)
                            startActivityForResult(new Intent(getActivity(), ZxingScanActivity.class), 0);

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is treated as a scan: ZxingScanActivity puts the decoded text in
        // the "result" extra, and it replaces the code field for the user to submit.
        if (resultCode == Activity.RESULT_OK){
            String result = data.getStringExtra("result");
            mEtAddress.setText(result);
        }
    }

    /**
     * Posts service_code, adding uid only for logged-in users; the server message is always
     * toasted, code 200 gives the success dialog and any other code the failure dialog. Network
     * errors are only logged, so no dialog appears.
     */
    void verify(String code){
        Map<String,Object> map = new HashMap<>();
        map.put("service_code",code);
        if (LoginUtil.isLogin()){
            map.put("uid",LoginUtil.getUid());

        }
        addSubscription(CircleTwoApiFactory.verify(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse verifyBean) throws Exception {
                ToastUtils.showShort(verifyBean.msg);
                if (verifyBean.code==200){
                    showMore(true);
                }else {
                    showMore(false);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: "+throwable);
            }
        }));
    }

    /**
     * The title text, its colour and the body text all follow isOk, and the close button dismisses
     * whatever dialog customDialog holds at that moment.
     */
    private void showMore(boolean isOk){
        View inflate = View.inflate(getActivity(), R.layout.dialog_verify, null);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        if (isOk){
            tv_title.setText("核销成功");
            tv_title.setTextColor(0xFFA2C156);
        }else {
            tv_title.setText("核销失败");
            tv_title.setTextColor(0xFFFF5B5B);
        }
        if (isOk){
            tv_content.setText("收益已到账，请至“我的钱包”中查看收益");
        }else {
            tv_content.setText("请仔细检查商品信息是否正确，或尝试使用其他核销方式");
        }
        inflate.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        // Takes 80% of the width, is centred, and can be dismissed by touching outside it.
        customDialog = new CustomDialog.Builder(getActivity())
                .setView(inflate)
                .setTouchOutside(true)
                .setItemWidth(0.80f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        customDialog.show();

    }
}

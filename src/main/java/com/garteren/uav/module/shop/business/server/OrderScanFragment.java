/*
 * Marks one order as shipped by sending a waybill number for the order id given to newInstance;
 * the number is either typed in or filled from a barcode scan. Scanning asks for the camera
 * permission, starts ZxingScanActivity and copies its "result" extra into the input. The user
 * still has to tap commit, and a 200 reply from the server closes the screen.
 */
package com.garteren.uav.module.shop.business.server;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.scan.ZxingScanActivity;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

/**
 * 标记发货：填写或扫描运单号
 */
public class OrderScanFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code for the scanner; onActivityResult only accepts results that carry it.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private String mOid;
    private EditText mEtNo;

    public static OrderScanFragment newInstance(String oid) {
        Bundle args = new Bundle();
        args.putString("oid", oid);
        OrderScanFragment fragment = new OrderScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_order_scan;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mOid = getArguments().getString("oid");
        mEtNo = mRootView.findViewById(R.id.et_no);
        mRootView.findViewById(R.id.img_close).setOnClickListener(this);
        mRootView.findViewById(R.id.img_scan).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            pop();
        } else if (id == R.id.img_scan) {
            getPermission();
        } else if (id == R.id.btn_commit) {
            // An empty waybill is rejected with a toast before any request is made.
            if (Utils.isNullString(mEtNo.getText().toString())) {
                ToastUtils.showShort("请填写运单号");
                return;
            }
            markOrder(mEtNo.getText().toString());
        }
    }

    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // If the camera permission is denied, nothing happens and no message is shown.
        addSubscription(rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                startActivityForResult(new Intent(getActivity(), ZxingScanActivity.class), REQUEST_CODE_SCAN);
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or one without data leaves the typed number unchanged.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            mEtNo.setText(data.getStringExtra("result"));
        }
    }

    private void markOrder(String waybill) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("oid", mOid);
        map.put("waybill", waybill);
        // The request carries the logged-in user's uid, the order id and the waybill. The server
        // message is shown either way, and network errors are only logged.
        addSubscription(HomeTwoApiFactory.markOrder(map).subscribe(response -> {
            ToastUtils.showShort(response.msg);
            if (response.code == 200) {
                pop();
            }
        }, throwable -> RLog.e(throwable)));
    }
}

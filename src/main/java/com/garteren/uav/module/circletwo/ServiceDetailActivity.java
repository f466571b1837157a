/*
 * Loads one service's details by the "gid" intent extra and shows its title, paid-order count,
 * price and image banner. initView looks up the views and stores the id in artId, which getTopData
 * (started from initEventAndData) sends with the request. A non-200 code or a request error opens
 * a one-button dialog, and pressing its button closes the activity.
 */
package com.garteren.uav.module.circletwo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.bean.ServiceDetailBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalAlertDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ServiceDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Service id from the "gid" extra, sent as the "gid" request field.
     */
    private String artId;
    private Banner mBanner;
    private TextView mTvTitle;
    private TextView mTvPrice;
    private TextView tv_num_pay;
    /**
     * Stays null until a 200 response arrives.
     */
    private ServiceDetailBean.DataBean mVideoDetail = null;

    @Override
    protected int getLayoutID() {
        return R.layout.act_servoce_detail;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        getTopData();
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The back button runs onClick, which finishes the activity.
        findViewById(R.id.img_back).setOnClickListener(this::onClick);

        mBanner = findViewById(R.id.banner);
        mTvTitle = findViewById(R.id.tv_title);
        tv_num_pay = findViewById(R.id.tv_num_pay);
        artId = getIntent().getStringExtra("gid");
        mTvPrice = findViewById(R.id.tv_price);


    }

    @Override
    public void onClick(View view) {
        if (R.id.img_back == view.getId()) {
            finish();
        }
    }

    private void getTopData() {
        // The uid is added only for a logged-in user.
        Map<String, Object> map = new HashMap<>();
        map.put("gid", artId);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        HomeTwoApiFactory.getServiceDetail(map)
                .subscribe(new Consumer<ServiceDetailBean>() {
                    @Override
                    public void accept(ServiceDetailBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            mVideoDetail = bean.getData();

                            mTvTitle.setText(mVideoDetail.getTitle());
                            // For example, an order count of 12 shows "12人已付款", and a price of 99
                            // shows "¥99".
                            tv_num_pay.setText(mVideoDetail.getInOrderCount() + "人已付款");
                            mTvPrice.setText("¥" + mVideoDetail.getPrice());
                            // The banner gets an ImageAdapter over the response's attachments and
                            // a circle indicator before start is called.
                            mBanner.setAdapter(new ImageAdapter(mVideoDetail.getAttach()));
                            mBanner.setIndicator(new CircleIndicator(mContext));
                            mBanner.start();
                        } else {

                            // A non-200 code gets the same dialog as a request failure.
                            showError();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError();
                        RLog.e(throwable);
                    }
                });
    }

    private void showError() {
        // The dialog is built at width 0.6f and height 0.16f with a single button. Touching
        // outside does not close it, and its button dismisses the dialog and then finishes the
        // activity.
        new NormalAlertDialog.Builder(mContext)
                .setTitleVisible(false)
                .setContentText("服务信息有误！")
                .setHeight(0.16f)
                .setContentTextSize(16)
                .setSingleMode(true)
                .setWidth(0.6f)
                .setSingleListener(new DialogInterface.OnSingleClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickSingleButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        finish();
                    }
                }).setCanceledOnTouchOutside(false)
                .build()
                .show();
    }
}

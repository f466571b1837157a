/*
 * Shows the stored details of one registered drone and lets the user delete it. The record id
 * arrives in the fragment arguments through newInstance, initView reads it into aid, and both
 * getUavInfo and deleteUavInfo send that id to the server. Details load once on first visibility;
 * deletion runs only after the user confirms in a dialog, and the page closes when the server
 * answers 200.
 */
package com.garteren.uav.module.mine.business;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.UavDetailBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.MDAlertDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;

public class UavDetailFragment extends BaseFragment {


    private NavigationNoMargin mNavigation;
    private TextView mTvDelete;
    private SuperTextView mTvBrand;
    private ImageView img_code;
    private SuperTextView mTvVersion, mTvCode, mTvUse;
    private ImageView mImgPic;
    /**
     * Record id for both requests, set in initView from the "aid" argument.
     */
    private String aid;

    /**
     * Creates the fragment with its record id; initView reads this argument, so the fragment
     * expects to be built here.
     */
    public static UavDetailFragment newInstance(String aid) {
        Bundle bundle = new Bundle();
        bundle.putString("aid", aid);
        UavDetailFragment fragment = new UavDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_uav_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        aid = getArguments().getString("aid");
        mNavigation = mRootView.findViewById(R.id.navigation);
        mTvBrand = mRootView.findViewById(R.id.tv_brand);
        mTvVersion = mRootView.findViewById(R.id.tv_version);
        img_code = mRootView.findViewById(R.id.img_code);
        mTvCode = mRootView.findViewById(R.id.tv_code);
        mTvUse = mRootView.findViewById(R.id.tv_use);
        mImgPic = mRootView.findViewById(R.id.img_pic);
        mTvDelete = mRootView.findViewById(R.id.tv_delete);

        mTvDelete.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvDelete.getPaint().setAntiAlias(true);//抗锯齿

        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        // Bold right-hand text for the four value rows that getUavInfo fills.
        mTvBrand.setRightTextIsBold(true);
        mTvVersion.setRightTextIsBold(true);
        mTvUse.setRightTextIsBold(true);
        mTvCode.setRightTextIsBold(true);


        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteConfirm();
            }
        });


    }


    /**
     * The right button dismisses the dialog and then runs deleteUavInfo; the left button and
     * outside taps only close it.
     */
    private void deleteConfirm() {
        new MDAlertDialog.Builder(getActivity())
                .setTitleVisible(false)
                .setContentText("确认删除该设备？")
                .setHeight(0.16f)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                        deleteUavInfo();

                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getUavInfo();
    }

    /**
     * Maps the response onto the rows: title into the brand row, text into the model row, plus
     * body code, purpose and both images loaded without cropping. A non-200 code shows the server
     * message, and a request error is ignored, leaving the rows empty.
     */
    void getUavInfo() {
        addSubscription(MineApiFactory.getUavDetail(aid)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        UavDetailBean.DataBean data = bean.getData();
                        mTvBrand.setRightString(data.getTitle());
                        mTvVersion.setRightString(data.getText());
                        mTvCode.setRightString(data.getFuselage_code());
                        mTvUse.setRightString(data.getPurpose());
                        GlideUtil.loadSimpleNoCrop(mContext, data.getImg(), mImgPic);
                        GlideUtil.loadSimpleNoCrop(mContext, data.getFuselage_code_img(), img_code);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, e -> {

                }));

    }

    /**
     * The server message is always shown, and only a 200 code closes the page; request errors are
     * ignored silently.
     */
    void deleteUavInfo() {
        addSubscription(MineApiFactory.deleteUav(aid)
                .subscribe(bean -> {
                    ToastUtils.showShort(bean.msg);
                    if (bean.code == 200) {
                        pop();
                    }

                }, e -> {

                }));

    }


}

/*
 * Shows one service order, looked up by the order number passed in the "num" argument, and lets
 * the seller copy numbers, mark the order as shipped or view its invoice. Each time the fragment
 * becomes visible it fetches the order again, fills every view and keeps the result in `data`. The
 * click handlers read `data`, so their actions do nothing until a fetch has succeeded. The ship
 * button's text, colour and enabled state come from whether the order has a waybill yet.
 */
package com.garteren.uav.module.shop.business.server;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.LogUtils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.bean.ClientGoodOrderDetailBean;
import com.garteren.uav.module.shop.business.invoice.InvoiceDetailFragment;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ServerOrderDetailFragment extends BaseFragment implements View.OnClickListener {

    private TextView mTvType;
    private NiceImageView mImgGood;
    private TextView mTvGoodName;
    private TextView mTvPrice;
    private TextView mTvNumGood;
    private SuperTextView mTvFee;
    private SuperTextView mTvTicket;
    private LinearLayout mLayTrans;
    private TextView mTvTansCopy;
    private TextView mTvOrderNo;
    private TextView mTvOrderNoCopy;
    private TextView mTvCity;
    private TextView mTvAddress;
    private ImageView mImgMore;
    private NavigationNoMargin mNavigation;
    private SuperButton mBtnAccept;

    private String mOrderNo;
    private TextView mTvName;
    private TextView mTvTansNo;
    private TextView tv_pac_name;


    /**
     * Creates the fragment through this method so that initView finds the order number under the
     * "num" key.
     */
    public static ServerOrderDetailFragment newInstance(String num) {
        Bundle args = new Bundle();
        args.putString("num", num);
        ServerOrderDetailFragment fragment = new ServerOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_server_order_detail;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The fragment needs its arguments; one built without newInstance has none, and this line
        // then fails.
        mOrderNo = getArguments().getString("num");
        mTvType = (TextView) mRootView.findViewById(R.id.tv_type);
        mImgGood = (NiceImageView) mRootView.findViewById(R.id.img_good);
        mTvGoodName = (TextView) mRootView.findViewById(R.id.tv_good_name);
        mTvPrice = (TextView) mRootView.findViewById(R.id.tv_price);
        mTvNumGood = (TextView) mRootView.findViewById(R.id.tv_num_good);
        mTvFee = (SuperTextView) mRootView.findViewById(R.id.tv_fee);
        mTvTicket = (SuperTextView) mRootView.findViewById(R.id.tv_ticket);
        mLayTrans = (LinearLayout) mRootView.findViewById(R.id.lay_trans);
        tv_pac_name = (TextView) mRootView.findViewById(R.id.tv_pac_name);
        mTvTansNo = (TextView) mRootView.findViewById(R.id.tv_tans_no);
        mTvTansCopy = (TextView) mRootView.findViewById(R.id.tv_tans_copy);
        mTvOrderNo = (TextView) mRootView.findViewById(R.id.tv_order_no);
        mTvOrderNoCopy = (TextView) mRootView.findViewById(R.id.tv_order_no_copy);
        mTvCity = (TextView) mRootView.findViewById(R.id.tv_city);
        mTvAddress = (TextView) mRootView.findViewById(R.id.tv_address);
        mImgMore = (ImageView) mRootView.findViewById(R.id.img_more);
        mTvName = (TextView) mRootView.findViewById(R.id.tv_name);
        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        mBtnAccept = (SuperButton) mRootView.findViewById(R.id.btn_accept);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // The "more" arrow is hidden, so the address row acts as plain text here.
        mImgMore.setVisibility(View.GONE);
        mBtnAccept.setOnClickListener(this);
        mTvTansCopy.setOnClickListener(this);
        mTvOrderNoCopy.setOnClickListener(this);
        mTvTicket.setOnClickListener(this::onClick);
        // Fixed shipping-fee text; no response field changes it.
        mTvFee.setRightString("包邮[暂不支持添加运费]");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tans_copy:
                Utils.copyText(mContext, mTvTansNo.getText().toString());
                break;
            case R.id.tv_order_no_copy:
                Utils.copyText(mContext, mTvOrderNo.getText().toString());
                break;
            case R.id.btn_accept:
                // Opens the scan screen with the order's numeric id, and only while the order has
                // no waybill. Once a waybill exists the button is also disabled.
                if (data != null && Utils.isNullString(data.getWaybill())) {
                    start(OrderScanFragment.newInstance(String.valueOf(data.getOid())));
                }
                break;
            case R.id.tv_ticket:
                // An invoice id of 0 means no invoice was requested, and the row then shows
                // "不需要发票" and opens nothing.
                if (data != null && data.getInvoice_id() != 0) {
                    start(InvoiceDetailFragment.newInstance(data.getOrder_num()));
                }
                break;
        }
    }

    /**
     * Null until the first successful fetch, and replaced on each later one.
     */
    ClientGoodOrderDetailBean.DataBean data = null;

    private void getOrderInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        params.put("order_num", mOrderNo);
        // Only a response with code 200 changes the views; any other code leaves the previous
        // contents and `data` as they were. Errors are only logged.
        addSubscription(MineApiFactory.getServerGoodOrderInfo(params).subscribe(bean -> {
            if (bean.getCode() == 200) {
                data = bean.getData();
                mTvType.setText("购买者：" + data.getNickname());
                mTvAddress.setText(data.getAddress());
                mTvCity.setText(data.getCity());
                tv_pac_name.setText(data.service_code);
                mTvName.setText(data.getNickname() + "    " + data.getPhone());
                GlideUtil.loadSimple(mContext, data.getImg(), mImgGood);
                mTvGoodName.setText(data.getTitle());
                mTvPrice.setText("¥" + data.getPrice());
                // With no waybill, the tracking number shows "暂无" and its copy button is hidden,
                // so that placeholder is never copied.
                mTvTansNo.setText(Utils.isNullString(data.getWaybill()) ? "暂无" : data.getWaybill());
                mTvTansCopy.setVisibility(Utils.isNullString(data.getWaybill()) ? View.GONE : View.VISIBLE);
                mTvOrderNo.setText(data.getOrder_num());
                mTvTicket.setRightString(data.getInvoice_id() == 0 ? "不需要发票" : "查看");
                mTvNumGood.setText("x" + data.getNumber());
                // No waybill gives an enabled green "标记为已发货" button. Otherwise it becomes a
                // disabled grey "已发货" button.
                if (Utils.isNullString(data.getWaybill())) {
                    mBtnAccept.setText("标记为已发货");
                    mBtnAccept.setTextColor(Color.WHITE);
                    mBtnAccept.setEnabled(true);
                    mBtnAccept.setShapeSolidColor(0xffa2c156).setUseShape();
                } else {
                    mBtnAccept.setText("已发货");
                    mBtnAccept.setEnabled(false);
                    mBtnAccept.setTextColor(0xff777777);
                    mBtnAccept.setShapeSolidColor(0xfff7f7f7).setUseShape();
                }
            }
        }, e -> LogUtils.error(e)));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches again on every visibility, so changes made on screens started from here appear
        // when this fragment is shown again.
        getOrderInfo();
    }
}

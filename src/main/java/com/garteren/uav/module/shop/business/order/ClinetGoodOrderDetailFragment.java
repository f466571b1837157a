/*
 * Shows one goods order to the buyer and lets them confirm receipt, open a chat, view the invoice
 * and copy the waybill or order number. The order number arrives through newInstance. initView
 * only binds views and listeners, and the request waits for onLazyInitView. The loaded order is
 * kept in data, which the accept, ticket and chat taps check for null, so those taps do nothing
 * until a load succeeds. Confirming receipt posts the order's oid and hides the button on success.
 */
package com.garteren.uav.module.shop.business.order;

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
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ClinetGoodOrderDetailFragment extends BaseFragment implements View.OnClickListener {

    private TextView mTvType;
    private NiceImageView mImgGood;
    private TextView mTvGoodName;
    private TextView mTvPrice;
    private TextView mTvNumGood;
    private SuperTextView mTvFee;
    private SuperTextView mTvTicket;
    private LinearLayout mLayTrans;
    private TextView mTvTansNo;
    private TextView mTvTansCopy;
    private TextView mTvOrderNo;
    private TextView mTvOrderNoCopy;
    private TextView mTvCity;
    private TextView mTvAddress;
    private ImageView mImgMore;
    private TextView mTvName;
    private NavigationNoMargin mNavigation;
    private String mOrderNo;
    /**
     * Null until getOrderInfo gets a 200 response; onClick and confirmAccept both read it.
     */
    ClientGoodOrderDetailBean.DataBean data = null;
    private SuperButton mBtnChat;
    private SuperButton mBtnAccept;
    private TextView tv_pac_name;

    /**
     * The order number is stored under "num", the key initView reads back.
     */
    public static ClinetGoodOrderDetailFragment newInstance(String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("num", orderNo);
        ClinetGoodOrderDetailFragment fragment = new ClinetGoodOrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_custom_good_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mOrderNo = getArguments().getString("num");

        mTvType = mRootView.findViewById(R.id.tv_type);
        mImgGood = mRootView.findViewById(R.id.img_good);
        mTvGoodName = mRootView.findViewById(R.id.tv_good_name);
        mTvPrice = mRootView.findViewById(R.id.tv_price);
        mTvNumGood = mRootView.findViewById(R.id.tv_num_good);
        mTvFee = mRootView.findViewById(R.id.tv_fee);
        mTvTicket = mRootView.findViewById(R.id.tv_ticket);
        tv_pac_name = mRootView.findViewById(R.id.tv_pac_name);
        mLayTrans = mRootView.findViewById(R.id.lay_trans);
        mTvTansNo = mRootView.findViewById(R.id.tv_tans_no);
        mTvTansCopy = mRootView.findViewById(R.id.tv_tans_copy);
        mTvOrderNo = mRootView.findViewById(R.id.tv_order_no);
        mTvOrderNoCopy = mRootView.findViewById(R.id.tv_order_no_copy);
        mTvCity = mRootView.findViewById(R.id.tv_city);
        mTvAddress = mRootView.findViewById(R.id.tv_address);
        mImgMore = mRootView.findViewById(R.id.img_more);
        mTvName = mRootView.findViewById(R.id.tv_name);
        mNavigation = mRootView.findViewById(R.id.navigation);
        mBtnChat = mRootView.findViewById(R.id.btn_chat);
        mBtnAccept = mRootView.findViewById(R.id.btn_accept);

        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the host activity rather than popping this fragment.
                getActivity().finish();
            }
        });

        // The more arrow is hidden, and nothing on this screen handles a tap on it.
        mImgMore.setVisibility(View.GONE);

        // tv_ticket is not registered here. getOrderInfo attaches it once an order loads, so its
        // case can only run after a successful load.
        mBtnAccept.setOnClickListener(this);
        mBtnChat.setOnClickListener(this);
        mTvTansCopy.setOnClickListener(this);
        mTvOrderNoCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_accept:
                // Receipt can be confirmed only while is_use is 0. For -1 the button shows a
                // pending-shipment label, and taps on it do nothing.
                if (data != null && data.getIs_use() == 0)
                    confirmAccept();
                break;
            case R.id.tv_ticket:
                // An invoice_id of 0 means no invoice, so the row does nothing. Otherwise the
                // invoice screen is started on top of this one and looked up by this order's
                // number.
                if (data != null && data.getInvoice_id() != 0) {
                    start(InvoiceDetailFragment.newInstance(data.getOrder_num()));
                }
                break;
            case R.id.btn_chat:
                if (data != null) {
                    IntentUtil.goToChat(getActivity(), data.getS_uid(), data.getMemeber_nickname());
                }
                break;
            case R.id.tv_tans_copy:
                Utils.copyText(getActivity(), mTvTansNo.getText().toString());
                break;
            case R.id.tv_order_no_copy:
                Utils.copyText(getActivity(), mTvOrderNo.getText().toString());
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The request is sent from the base class's lazy-init callback, not from initView, so the
        // views are already bound when the response fills them.
        getOrderInfo();
    }

    private void getOrderInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("order_num", mOrderNo);
        addSubscription(MineApiFactory.getClientGoodOrderInfo(map).subscribe(bean -> {
            if (bean.getCode() == 200) {
                data = bean.getData();
                mTvType.setText(data.getName());
                mTvAddress.setText(data.getAddress());
                tv_pac_name.setText(data.service_code);
                mTvCity.setText(data.getCity());
                // Nickname and phone share one line, separated by four spaces.
                mTvName.setText(data.getNickname() + "    " + data.getPhone());
                GlideUtil.loadSimple(mContext, data.getImg(), mImgGood);
                mTvGoodName.setText(data.getTitle());
                mTvPrice.setText("¥" + data.getPrice());
                // An empty waybill shows a placeholder and hides its copy button, so there is
                // nothing for it to copy.
                mTvTansNo.setText(Utils.isNullString(data.getWaybill()) ? "暂无" : data.getWaybill());
                if (Utils.isNullString(data.getWaybill())) mTvTansCopy.setVisibility(View.GONE);
                mTvOrderNo.setText(data.getOrder_num());
                // The row reads "no invoice needed" when invoice_id is 0 and offers viewing
                // otherwise, matching the check in onClick.
                mTvTicket.setRightString(data.getInvoice_id() == 0 ? "不需要发票" : "查看");
                mTvTicket.setOnClickListener(this);
                mTvNumGood.setText("x" + data.getNumber());
                // -1 turns the button into a passive label with a translucent fill, 0 makes it a
                // solid confirm button, and 1 hides it. Any other value leaves the layout's button
                // unchanged.
                switch (data.getIs_use()) {  //0待收货1已收货
                    case -1:
                        //待发货
                        mBtnAccept.setText("待发货");
                        mBtnAccept.setTextColor(0xffA2C156);
                        mBtnAccept.setShapeSolidColor(0x1aA2C156).setUseShape();
                        break;
                    case 0:
                        mBtnAccept.setText("确认收货");
                        mBtnAccept.setTextColor(0xffffffff);
                        mBtnAccept.setShapeSolidColor(0xffA2C156).setUseShape();
                        break;
                    case 1:
                        mBtnAccept.setVisibility(View.GONE);
                        break;
                }
            }
        }, e -> LogUtils.error(e)));
    }

    /**
     * Runs only from onClick after data has been checked as non-null with is_use 0. It identifies
     * the order by oid, not by order number.
     */
    private void confirmAccept() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("oid", data.getOid());
        addSubscription(MineApiFactory.orderAccept(map).subscribe(response -> {
            if (response.code == 200) {
                ToastUtils.showShort("操作成功");
                // Hiding the button is the only local update. data keeps its old is_use, but the
                // hidden button can no longer be tapped.
                mBtnAccept.setVisibility(View.GONE);
            } else {
                ToastUtils.showShort(response.msg);
            }
        }, e -> LogUtils.error(e)));
    }
}

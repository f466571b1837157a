/*
 * Shows the detail of one points-exchange order. initView binds the views and hides the rows this
 * screen does not use. The request starts only in onLazyInitView, and its success callback fills
 * the already-bound views, so initView must run first. A single onClick, shared by the chat button
 * and the two copy labels, branches on the view id.
 */
package com.garteren.uav.module.score;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.util.LogUtils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.score.bean.ScoreOrderDetailBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

import java.util.HashMap;
import java.util.Map;

public class ChangeOrderDetailFragment extends BaseFragment implements View.OnClickListener {

    private NiceImageView mImgGood;
    private TextView mTvGoodName;
    private TextView mTvType;
    private TextView mTvPrice;
    private TextView mTvNumGood;
    private SuperTextView mTvFee;
    private SuperTextView mTvTicket;
    private TextView mTvTansNo;
    private TextView mTvTansCopy;
    private TextView mTvOrderNo;
    private TextView mTvOrderNoCopy;
    private TextView mTvCity;
    private TextView mTvAddress;
    private ImageView mImgMore;
    private TextView mTvName;
    private NavigationNoMargin mNavigation;
    private SuperButton mBtnChat;
    /**
     * Order number taken from the "num" argument. It is sent as order_num in the detail request.
     */
    private String mOrderNo;
    private SuperTextView tv_change_time;

    public static ChangeOrderDetailFragment newInstance(final String num) {
        final Bundle args = new Bundle();
        args.putString("num", num);
        final ChangeOrderDetailFragment fragment = new ChangeOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_change_good_order_detail;
    }

    /**
     * Detail from the last reply with code 200; it stays null until such a reply arrives.
     */
    ScoreOrderDetailBean.DataBean data = null;

    @Override
    public void initView(final Bundle savedInstanceState) {
        // Fragments built through newInstance always carry the "num" key.
        mOrderNo = getArguments().getString("num");

        mTvType = (TextView) mRootView.findViewById(R.id.tv_type);
        mImgGood = (NiceImageView) mRootView.findViewById(R.id.img_good);
        mTvGoodName = (TextView) mRootView.findViewById(R.id.tv_good_name);
        mTvPrice = (TextView) mRootView.findViewById(R.id.tv_price);
        mTvNumGood = (TextView) mRootView.findViewById(R.id.tv_num_good);


        // The exchange-time row is forced visible, while the ticket row just below and the more
        // icon further down are hidden. The layout appears to be shared with other order screens.
        tv_change_time = (SuperTextView) mRootView.findViewById(R.id.tv_change_time);
        tv_change_time.setVisibility(View.VISIBLE);
        mTvFee = (SuperTextView) mRootView.findViewById(R.id.tv_fee);
        mTvTicket = (SuperTextView) mRootView.findViewById(R.id.tv_ticket);
        mTvTicket.setVisibility(View.GONE);
        mTvTansNo = (TextView) mRootView.findViewById(R.id.tv_tans_no);
        mTvTansCopy = (TextView) mRootView.findViewById(R.id.tv_tans_copy);
        mTvOrderNo = (TextView) mRootView.findViewById(R.id.tv_order_no);
        mTvOrderNoCopy = (TextView) mRootView.findViewById(R.id.tv_order_no_copy);
        mTvCity = (TextView) mRootView.findViewById(R.id.tv_city);
        mTvAddress = (TextView) mRootView.findViewById(R.id.tv_address);
        mImgMore = (ImageView) mRootView.findViewById(R.id.img_more);
        mTvName = (TextView) mRootView.findViewById(R.id.tv_name);
        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);

        mBtnChat = (SuperButton) mRootView.findViewById(R.id.btn_chat);


        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                pop();
            }
        });
        mImgMore.setVisibility(View.GONE);

        // All three views route to the same onClick, which tells them apart by view id.
        mBtnChat.setOnClickListener(this::onClick);
        mTvTansCopy.setOnClickListener(this::onClick);
        mTvOrderNoCopy.setOnClickListener(this::onClick);

    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_chat:
                IntentUtil.goToChat(getActivity(), "1", "客服");
                break;
            case R.id.tv_tans_copy:
                // Copies whatever text the waybill label shows. The copy label is hidden when
                // there is no waybill, so the "暂无" text is never offered for copying.
                Utils.copyText(getActivity(), mTvTansNo.getText().toString());
                break;
            case R.id.tv_order_no_copy:
                // Copies the order number as displayed, which is filled from the reply's
                // order_num.
                Utils.copyText(getActivity(), mTvOrderNo.getText().toString());
                break;
        }
    }

    @Override
    public void onLazyInitView(final Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The request is sent here rather than in initView, so it runs only once the lazy-init
        // hook fires.
        getOrderInfo();
    }

    private void getOrderInfo() {
        // Request parameters: the logged-in uid and the order number from the arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("order_num", mOrderNo);
        addSubscription(MineApiFactory.getScoreOrderInfo(map)
                .subscribe(bean -> {
                    // Only code 200 updates the screen. Any other code leaves the views as laid
                    // out and shows no message, and stream errors are only logged.
                    if (bean.getCode() == 200) {
                        data = bean.getData();
                        mTvType.setText("商品");
                        mTvAddress.setText(data.getAddress());
                        mTvCity.setText(data.getCity());
                        // Nickname and phone share one line, separated by four spaces.
                        mTvName.setText(data.getNickname() + "    " + data.getPhone());

                        GlideUtil.loadSimple(mContext, data.getImg(), mImgGood);
                        mTvGoodName.setText(data.getTitle());
                        // The integral value is shown with the "积分" suffix, so a value of 500
                        // reads "500积分".
                        mTvPrice.setText(data.getIntegral() + "积分");
                        // When Utils.isNullString reports the waybill empty, the label shows "暂无"
                        // and the copy label is hidden. Otherwise the label shows the waybill and
                        // the copy label keeps its layout visibility.
                        mTvTansNo.setText(Utils.isNullString(data.getWaybill()) ? "暂无" : data.getWaybill());
                        if (Utils.isNullString(data.getWaybill())) {
                            mTvTansCopy.setVisibility(View.GONE);
                        }
                        mTvOrderNo.setText(data.getOrder_num());

                        // The exchange time comes from update_time, formatted by
                        // DateTimeUitl.timedate.
                        tv_change_time.setRightString(DateTimeUitl.timedate(data.getUpdate_time()));
                    }
                }, e -> {
                    LogUtils.error(e);
                }));
    }


}

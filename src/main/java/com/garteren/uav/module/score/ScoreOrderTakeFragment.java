/*
 * Shows the order confirmation screen for exchanging a points-shop good. Product details come from
 * the fragment arguments set by newInstance. The shipping address is first filled from the
 * default-address request on lazy init, and the user can replace it by picking one in
 * AddressListActivity. Both paths write the address id into aid. confirmAccept refuses to submit
 * while aid is -1; otherwise it sends uid, pid and aid, and on code 200 replaces this screen with
 * ChangeGoodSuccFragment.
 */
package com.garteren.uav.module.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.util.LogUtils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.bean.AddressBean;
import com.garteren.uav.module.shop.bean.DefaultAddressBean;
import com.garteren.uav.module.shop.business.address.AddressListActivity;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ScoreOrderTakeFragment extends BaseFragment implements View.OnClickListener {
    private String pid;
    private SuperButton mBtnAccept;
    private TextView mTvType;
    private NiceImageView mImgGood;
    private TextView mTvGoodName;
    private TextView mTvPrice;
    private TextView mTvNumGood;
    private SuperTextView mTvFee;
    private SuperTextView mTvCost;
    private ImageView mImgMore;
    private TextView mTvName;
    private TextView mTvCity;
    private TextView mTvAddress;
    private NavigationNoMargin mNavigation;
    private SuperTextView mTvRemain;
    /**
     * Selected address id, where -1 means none is chosen. It is set by the default-address load or
     * by the picker result, and is reset to -1 when the default lookup returns a non-200 code.
     */
    private int aid = -1;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_score_good_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Expects the arguments Bundle built by newInstance. pid is kept for the exchange request,
        // while the other arguments are only displayed.
        pid = getArguments().getString("pid");
        mTvType = (TextView) mRootView.findViewById(R.id.tv_type);
        mImgGood = (NiceImageView) mRootView.findViewById(R.id.img_good);
        mTvGoodName = (TextView) mRootView.findViewById(R.id.tv_good_name);
        mTvPrice = (TextView) mRootView.findViewById(R.id.tv_price);
        mTvNumGood = (TextView) mRootView.findViewById(R.id.tv_num_good);
        mTvFee = (SuperTextView) mRootView.findViewById(R.id.tv_fee);
        mTvCost = (SuperTextView) mRootView.findViewById(R.id.tv_cost);
        mTvRemain = (SuperTextView)mRootView.findViewById(R.id.tv_remain);
        mTvCity = (TextView) mRootView.findViewById(R.id.tv_city);
        mTvAddress = (TextView) mRootView.findViewById(R.id.tv_address);
        mImgMore = (ImageView) mRootView.findViewById(R.id.img_more);
        mTvName = (TextView) mRootView.findViewById(R.id.tv_name);
        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        mBtnAccept = (SuperButton) mRootView.findViewById(R.id.btn_accept);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // The address row and the accept button both go to onClick, which dispatches on the view
        // id.
        mRootView.findViewById(R.id.lay_address).setOnClickListener(this::onClick);
        mBtnAccept.setOnClickListener(this);
        GlideUtil.loadSimple(mContext, getArguments().getString("img"), mImgGood);
        mTvGoodName.setText(getArguments().getString("name"));
        // The price string is shown as given after a yuan sign, so "12.5" becomes ¥12.5.
        mTvPrice.setText("¥" + getArguments().getString("price"));
        mTvCost.setRightString(getArguments().getString("cost"));
        mTvRemain.setRightString(getArguments().getString("score"));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_accept) {
            confirmAccept();
        } else if (id == R.id.lay_address) {
            // Request code 1 is the value onFragmentResult checks to recognise the address
            // picker's reply.
            startActivityForResult(new Intent(requireContext(), AddressListActivity.class), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unwraps the "data" bundle extra so activity results reach the same handler as fragment
        // results. A null Intent becomes a null Bundle, which that handler ignores.
        onFragmentResult(requestCode, resultCode, data == null ? null : data.getBundleExtra("data"));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the current aid and address text unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                // The picked address is a Serializable stored under "data" inside the Bundle that
                // was itself the "data" extra.
                AddressBean addressBean = (AddressBean) data.getSerializable("data");
                aid = addressBean.getAid();
                mTvCity.setText(addressBean.getCity());
                mTvAddress.setText(addressBean.getAddress());
                // Name and phone share one label, separated by five spaces.
                mTvName.setText(addressBean.getNickname() + "     " + addressBean.getPhone());
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The default address is requested once on lazy init. A later picker result overwrites aid
        // and the labels.
        getAddressData();
    }

    private void confirmAccept() {
        // Blocks submission with a toast until an address id has been set.
        if (aid == -1) {
            ToastUtils.showShort("请添加收货地址");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("pid", pid);
        map.put("aid", aid);
        // On code 200 the response data is handed to ChangeGoodSuccFragment, and startWithPop
        // removes this screen so Back does not return to the form. Other codes toast the server
        // message, and errors are only logged.
        addSubscription(MineApiFactory.goodChange(map)
                .subscribe(response -> {
                    if (response.code == 200) {
                        startWithPop(ChangeGoodSuccFragment.newInstance(response.data));
                    } else {
                        ToastUtils.showShort(response.msg);
                    }
                }, e -> LogUtils.error(e))
        );
    }

    private void getAddressData() {
        Map<String, Object> map = new HashMap<>();
        // uid is sent only for a logged-in user; otherwise the request carries an empty map.
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        HomeTwoApiFactory.getDefaultAddress(map)
                .subscribe(new Consumer<DefaultAddressBean>() {
                    @Override
                    public void accept(DefaultAddressBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            AddressBean addressBean = bean.getData();
                            aid = addressBean.getAid();
                            mTvCity.setText(addressBean.getCity());
                            mTvAddress.setText(addressBean.getAddress());
                            mTvName.setText(addressBean.getNickname() + "     " + addressBean.getPhone());
                        } else {
                            // A non-200 reply clears aid so confirmAccept blocks, and puts a
                            // prompt in the address field. City and name keep their previous text.
                            aid = -1;
                            mTvAddress.setText("请添加收货地址");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                });
    }

    /**
     * All six values are stored as strings. price, score and cost are displayed exactly as passed,
     * with no formatting.
     */
    public static ScoreOrderTakeFragment newInstance(String pid, String name, String price
    , String img, String score, String cost) {
        Bundle args = new Bundle();
        args.putString("pid", pid);
        args.putString("name", name);
        args.putString("price", price);
        args.putString("img", img);
        args.putString("score", score);
        args.putString("cost", cost);
        ScoreOrderTakeFragment fragment = new ScoreOrderTakeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

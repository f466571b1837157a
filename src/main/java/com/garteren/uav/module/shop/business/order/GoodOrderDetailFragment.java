/*
 * Shows an order form for one chosen goods item: the user picks a delivery address, quantity, an
 * optional invoice and a payment method, then submits the order to the server to start payment.
 * The item name, picture and price come from the arguments set by newInstance and are shown in
 * initView; onLazyInitView then loads the default address and the goods detail from the server.
 * Address and invoice choices come back through onFragmentResult, which also handles results from
 * the address list activity via onActivityResult. The commit button reads the shared fields aid,
 * payType and mVoiceId and the quantity view into a request map, which it passes to payAly or
 * payWx. The fragment registers with EventBus in initView and unregisters in onDestroyView.
 */
package com.garteren.uav.module.shop.business.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.shop.bean.AddressBean;
import com.garteren.uav.module.shop.bean.DefaultAddressBean;
import com.garteren.uav.module.shop.bean.ShopGoodDetailBean;
import com.garteren.uav.module.shop.business.address.AddressListActivity;
import com.garteren.uav.module.shop.business.invoice.InvoiceApplyFragment;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PayUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.AmountRoundView;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodOrderDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Id of the chosen delivery address, with -1 meaning none. Commit refuses to submit while it
     * is -1. It is set by the default-address load and by an address result, and reset to -1 by a
     * non-200 address response or by event code 35.
     */
    private int aid = -1;
    LinearLayout mAliLay = null;
    LinearLayout mWechatLay = null;
    private NavigationNoMargin mNavigation;
    /**
     * Goods id from the arguments, sent as "gid" both in the goods detail request and in the order
     * request.
     */
    private String mGid;
    private PayUtils payUtils;
    private String gsid;
    private NiceImageView mImgChat;
    private ImageView mImgAli;
    // 1 = Alipay, 2 = WeChat Pay
    private int payType = 1;
    private TextView mTvAli;
    private TextView mTvWechat;
    /**
     * Holds the goods detail from the last response that returned code 200.
     */
    ShopGoodDetailBean.DataBean data = null;
    private SuperTextView mTvFee;
    /**
     * Unit price kept as a string, shown with a "￥" prefix and parsed as a double to compute the
     * total.
     */
    private String selectPrice;
    private SuperTextView mTvTicket;
    /**
     * Invoice id returned by InvoiceApplyFragment; it is added to the order only when it is
     * non-empty.
     */
    private String mVoiceId;
    private String selectPic;
    private String selectName;

    /**
     * Stores all five values as string arguments under their own names; initView reads them back
     * by the same keys.
     */
    public static GoodOrderDetailFragment newInstance(String gid, String gsid, String selectName, String selectPic, String selectPrice) {
        Bundle args = new Bundle();
        args.putString("gid", gid);
        args.putString("gsid", gsid);
        args.putString("selectPrice", selectPrice);
        args.putString("selectPic", selectPic);
        args.putString("selectName", selectName);
        GoodOrderDetailFragment fragment = new GoodOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * There is no presenter; every network call goes straight through HomeTwoApiFactory.
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_take_order;
    }

    private TextView mTvCity;
    private TextView mTvAddress;
    private ImageView mImgMore;
    private TextView mTvName;
    private TextView mTvType;
    private NiceImageView mImgGood;
    private TextView mTvGoodName;
    private TextView mTvPriceTop;
    private AmountRoundView mMyAmount;
    private TextView mTvPriceBottom;
    private SuperButton mBtnCommit;
    private TextView tv_pac_name;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers first so that isLogin can receive events; onDestroyView balances this with
        // unregister.
        EventBusUtil.register(this);
        gsid = getArguments().getString("gsid");
        mGid = getArguments().getString("gid");
        selectName = getArguments().getString("selectName");
        selectPic = getArguments().getString("selectPic");
        selectPrice = getArguments().getString("selectPrice");

        // The API object is created with a null app id and registered afterwards; PayUtils uses it
        // for WeChat payments.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        payUtils = new PayUtils(wxapi, getActivity());
        // Alipay success pushes the completion fragment, while cancelling only shows a toast and
        // leaves the order form open.
        payUtils.setResultListener(new PayUtils.PayResultListener() {
            @Override
            public void aliPayCallBack() {
                start(new GoodBuyCompleteFragment());
            }

            @Override
            public void aliPayCancle() {
                ToastUtils.showShort("支付取消");
            }
        });

        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        mTvCity = (TextView) mRootView.findViewById(R.id.tv_city);
        mTvAddress = (TextView) mRootView.findViewById(R.id.tv_address);
        mImgMore = (ImageView) mRootView.findViewById(R.id.img_more);
        mTvName = (TextView) mRootView.findViewById(R.id.tv_name);
        tv_pac_name = (TextView) mRootView.findViewById(R.id.tv_pac_name);
        mAliLay = (LinearLayout) mRootView.findViewById(R.id.lay_ali);
        mWechatLay = (LinearLayout) mRootView.findViewById(R.id.lay_wechat);
        mTvType = (TextView) mRootView.findViewById(R.id.tv_type);
        // The address row and img_more both open the address list with request code 1.
        mRootView.findViewById(R.id.lay_address).setOnClickListener(this::onClick);
        mImgGood = (NiceImageView) mRootView.findViewById(R.id.img_good);
        mTvGoodName = (TextView) mRootView.findViewById(R.id.tv_good_name);
        mTvPriceTop = (TextView) mRootView.findViewById(R.id.tv_price_top);
        mMyAmount = (AmountRoundView) mRootView.findViewById(R.id.myAmount);
        mTvFee = (SuperTextView) mRootView.findViewById(R.id.tv_fee);
        mTvTicket = (SuperTextView) mRootView.findViewById(R.id.tv_ticket);
        mTvAli = (TextView) mRootView.findViewById(R.id.tv_ali);
        mImgAli = (ImageView) mRootView.findViewById(R.id.img_ali);
        mTvWechat = (TextView) mRootView.findViewById(R.id.tv_wechat);
        mImgChat = (NiceImageView) mRootView.findViewById(R.id.img_chat);
        mTvPriceBottom = (TextView) mRootView.findViewById(R.id.tv_price_bottom);
        mBtnCommit = (SuperButton) mRootView.findViewById(R.id.btn_commit);
        mAliLay.setOnClickListener(this::onClick);
        mWechatLay.setOnClickListener(this::onClick);
        tv_pac_name.setText(selectName);
        mTvPriceTop.setText("￥" + selectPrice);
        // The total is unit price times quantity, formatted by double concatenation; for example,
        // price "12.5" with amount 2 shows "￥25.0".
        mTvPriceBottom.setText("￥" + Double.parseDouble(selectPrice) * mMyAmount.getAmount());
        GlideUtil.loadSimple(mContext, selectPic, mImgGood);
        // Recomputes the total on every quantity change, and skips the update when selectPrice is
        // null or empty.
        mMyAmount.setOnAmountChangeListener(new AmountRoundView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                if (!Utils.isNullString(selectPrice))
                    mTvPriceBottom.setText("￥" + Double.parseDouble(selectPrice) * mMyAmount.getAmount());
            }
        });
        mImgMore.setOnClickListener(this::onClick);
        mTvTicket.setOnClickListener(this::onClick);

        mRootView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks submission until an address id is known.
                if (aid == -1) {
                    ToastUtils.showShort("请添加收货地址");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // uid is included only for a logged-in user; otherwise the order request is sent
                // without it.
                if (LoginUtil.isLogin()) {
                    map.put("uid", LoginUtil.getUid());
                }

                map.put("gid", mGid);
                map.put("aid", aid);
                map.put("gsid", gsid);
                if (!Utils.isNullString(mVoiceId))
                    map.put("invoice_id", mVoiceId);
                map.put("number", mMyAmount.getAmount());
                // Only payType 2 goes to WeChat; any other value, including the default 1, goes to
                // Alipay.
                if (payType == 2) {
                    payWx(map);
                } else payAly(map);
            }
        });

    }

    /**
     * Handles the payment-method rows, the address row, the more icon and the invoice row.
     * Choosing a payment row only swaps the selected and unselected icons and sets payType;
     * nothing is sent until commit.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lay_wechat) {
            payType = 2;
            GlideUtil.load(mContext, R.drawable.video_icon_payment_select, mImgChat);
            mImgAli.setImageResource(R.drawable.video_icon_payment_unselect);
        } else if (id == R.id.lay_address) {
            startActivityForResult(new Intent(requireContext(), AddressListActivity.class), 1);
        } else if (id == R.id.lay_ali) {
            payType = 1;
            mImgAli.setImageResource(R.drawable.video_icon_payment_select);
            mImgChat.setImageResource(R.drawable.video_icon_payment_unselect);
        } else if (id == R.id.img_more) {
            startActivityForResult(new Intent(requireContext(), AddressListActivity.class), 1);
        } else if (id == R.id.tv_ticket) {
            // The invoice screen returns its result through onFragmentResult with request code 2.
            startForResult(new InvoiceApplyFragment(), 2);
        }
    }

    /**
     * Forwards the intent's "data" bundle extra so that results from the address list activity use
     * the same handling as fragment results. A null intent passes a null bundle, which
     * onFragmentResult ignores.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onFragmentResult(requestCode, resultCode, data == null ? null : data.getBundleExtra("data"));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results that are cancelled or have no bundle leave the current address and invoice
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    // Expects an AddressBean serialized under the key "data".
                    Serializable address = data.getSerializable("data");
                    AddressBean addressBean = (AddressBean) address;
                    aid = addressBean.getAid();
                    mTvCity.setText(addressBean.getCity());
                    mTvAddress.setText(addressBean.getAddress());
                    // Name and phone are joined by five spaces, the same format getAddressData
                    // uses.
                    mTvName.setText(addressBean.getNickname() + "     " + addressBean.getPhone());
                    break;
                case 2:
                    // The "查看" label is set only for a non-empty id, but mVoiceId is overwritten
                    // either way. An empty result therefore drops invoice_id from the next order,
                    // while the label keeps any earlier text.
                    String voiceId = data.getString("data");
                    if (!Utils.isNullString(voiceId))
                        mTvTicket.setRightString("查看");
                    mVoiceId = voiceId;
                    break;
            }
        }

    }

    /**
     * Starts the address and goods detail requests one after the other without waiting, so their
     * responses can arrive in either order.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getAddressData();
        getTopData();
    }

    /**
     * On code 200 fills the address views and aid from the default address; any other code sets
     * aid to -1 and shows the add-address prompt. A request error is only logged, so aid keeps its
     * previous value.
     */
    private void getAddressData() {
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        HomeTwoApiFactory.getDefaultAddress(map).subscribe(new Consumer<DefaultAddressBean>() {
            @Override
            public void accept(DefaultAddressBean defaultAddressBean) throws Exception {
                if (defaultAddressBean.getCode() == 200) {
                    AddressBean data = defaultAddressBean.getData();
                    aid = data.getAid();
                    mTvCity.setText(data.getCity());
                    mTvAddress.setText(data.getAddress());
                    mTvName.setText(data.getNickname() + "     " + data.getPhone());
                } else {
                    aid = -1;
                    mTvAddress.setText("请添加收货地址");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        });
    }

    /**
     * Sends the order map to the server. On code 200 the returned data goes to
     * PayUtils.payByAliPay, and the outcome then arrives through the listener set in initView. Any
     * other code shows the server message.
     */
    private void payAly(Map<String, Object> map) {
        HomeTwoApiFactory.getGoodOrderPayInfo(map).subscribe(new Consumer<AlipayBean>() {
            @Override
            public void accept(AlipayBean alipayBean) throws Exception {
                if (alipayBean.getCode() == 200) {
                    payUtils.payByAliPay(alipayBean.getData());
                } else ToastUtils.showShort(alipayBean.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        });
    }

    /**
     * Same flow as payAly but for WeChat. The subscription is passed to addSubscription, and the
     * payment data from a code 200 response goes to PayUtils.payByWechat.
     */
    private void payWx(Map<String, Object> map) {
        addSubscription(HomeTwoApiFactory.payByWechat(map).subscribe(new Consumer<WxPayBean>() {
            @Override
            public void accept(WxPayBean wxPayBean) throws Exception {
                if (wxPayBean.getCode() == 200) {
                    payUtils.payByWechat(wxPayBean.getData());
                } else ToastUtils.showShort(wxPayBean.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * Requests the goods detail by gid only and fills the type and title views. The price, name
     * and picture shown come from the arguments, not from this response.
     */
    private void getTopData() {
        Map<String, Object> map = new HashMap<>();
        map.put("gid", mGid);
        HomeTwoApiFactory.getShopGoodDetail(map).subscribe(new Consumer<ShopGoodDetailBean>() {
            @Override
            public void accept(ShopGoodDetailBean shopGoodDetailBean) throws Exception {
                if (shopGoodDetailBean.getCode() == 200) {
                    data = shopGoodDetailBean.getData();
                    mTvType.setText(data.getName());
                    mTvGoodName.setText(data.getTitle());

                } else {
                    ToastUtils.showShort(shopGoodDetailBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread. Code 23 opens the completion fragment. Code 35 clears the address
     * views and resets aid to -1, so commit is blocked until a new address is chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent messageEvent) {
        if (23 == messageEvent.getCode()) {
            start(new GoodBuyCompleteFragment());
        } else if (35 == messageEvent.getCode()) {
            mTvAddress.setText("请添加收货地址");
            mTvCity.setText("");
            mTvName.setText("");
            aid = -1;
        }
    }
}

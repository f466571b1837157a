/*
 * Shows a shop-type entry page. On creation it loads the type's poster, prices and name from the
 * server, then lets the user accept the service agreement, pick a payment channel in a bottom
 * dialog and pay. The fragment handles every click itself through onClick. payType is shared
 * between the channel icons and the pay button, and mPostBean between the loader and the payment
 * dialog that reads its price. When Alipay reports success, or an EventBus event with code 23
 * arrives, getUserInfo waits three seconds, stores the user's tid and shows a success dialog that
 * leads to shop management.
 */
package com.garteren.uav.module.shop.business;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.bean.ShopPostBean;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PayUtils;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessEnterFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "BusinessEnterFragment";
    private NiceImageView mImgChat;
    private TextView tv_price, tv_unit, tv_note;
    private CheckBox checkBox;
    private SuperButton mBtnOpen;

    private PayUtils payUtils;

    /**
     * "1" selects Alipay and "2" WeChat Pay; the channel icons in the payment dialog change it,
     * and it starts at "1".
     */
    private String payType = "1";

    private NavigationNoMargin mNavigation;
    private ImageView mImgBg;

    /**
     * Stores item under the "info" key; initView reads it back into mOrderinfo, which both payment
     * requests send as "eid".
     */
    public static BusinessEnterFragment newInstance(String item) {
        Bundle args = new Bundle();
        args.putString("info", item);
        BusinessEnterFragment fragment = new BusinessEnterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String mOrderinfo;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_business_enter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtil.register(this);

        // Assumes creation through newInstance, since getArguments() returns null on a fragment
        // with no arguments and this call would then throw.
        mOrderinfo = getArguments().getString("info");

        tv_price = mRootView.findViewById(R.id.tv_price);
        tv_unit = mRootView.findViewById(R.id.tv_unit);
        tv_note = mRootView.findViewById(R.id.tv_note);
        checkBox = mRootView.findViewById(R.id.check_note);
        mNavigation = mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mImgBg = mRootView.findViewById(R.id.img_bg);
        mTvFinalPrice = mRootView.findViewById(R.id.tv_final_price);
        mBtnOpen = mRootView.findViewById(R.id.btn_pop);

        // Strikes through the original price and its unit so they read as the pre-discount amount
        // beside the final price.
        tv_unit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

        // Registers the WeChat API client with an app id before PayUtils receives it, so
        // payByWechat works with a registered client.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        tv_note.setOnClickListener(this::onClick);

        payUtils = new PayUtils(api, getActivity());
        // This listener reports only the Alipay outcome: success refreshes the user info and shows
        // the success dialog, and cancel only shows a toast.
        payUtils.setResultListener(new PayUtils.PayResultListener() {
            @Override
            public void aliPayCallBack() {
                getUserInfo();
            }

            @Override
            public void aliPayCancle() {
                ToastUtils.showShort("支付取消");
            }
        });

        // mPostBean stays null until this request succeeds.
        getPostinfo();

        mBtnOpen.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // All click listeners set in this fragment point here: the agreement link, the page's open
        // button, and the two channel icons and pay button inside the payment dialog.
        switch (v.getId()) {
            case R.id.btn_open:
                // Any value other than "2" falls through to Alipay.
                if (payType == "2") {
                    payWx();
                } else {
                    payAli();
                }
                break;
            case R.id.tv_note:
                Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
                intent.putExtra("H5flag", "https://m.shop.example/app/settlement-agreement.html");
                startActivity(intent);
                break;
            case R.id.btn_pop:
                // The agreement checkbox must be ticked before the payment dialog can open.
                if (!checkBox.isChecked()) {
                    ToastUtils.showShort("请勾选服务协议");
                } else {
                    showPhotoPop();
                }
                break;
            case R.id.img_ali:
                // The two icon cases mirror each other: the chosen channel gets the selected
                // drawable and the other gets the unselected one.
                payType = "1";
                mImgAli.setImageResource(R.drawable.video_icon_payment_select);
                mImgChat.setImageResource(R.drawable.video_icon_payment_unselect);
                break;
            case R.id.img_chat:
                payType = "2";
                GlideUtil.load(mContext, R.drawable.video_icon_payment_select, mImgChat);
                mImgAli.setImageResource(R.drawable.video_icon_payment_unselect);
                break;
        }
    }

    /**
     * Kept as fields so the button listeners inside each dialog can dismiss it: gradeDialog is the
     * success dialog and rewardDialog the payment sheet.
     */
    private CustomDialog gradeDialog, rewardDialog;

    private void showInfoPop() {
        View view = View.inflate(mContext, R.layout.dialog_open_success, null);
        view.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDialog.dismiss();
                // Confirm leaves for shop management and finishes the host activity, while the
                // close icon only dismisses the dialog.
                IntentUtil.goShopManage(mContext);
                getActivity().finish();
            }
        });
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDialog.dismiss();
            }
        });
        // Touching outside does not dismiss this dialog, so the user must use one of its two
        // buttons.
        gradeDialog = new CustomDialog.Builder(mContext)
                .setView(view)
                .setTouchOutside(false)
                .setCancel(true)
                .setItemWidth(0.99f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        gradeDialog.show();
    }

    /**
     * 支付宝支付
     */
    private void payAli() {
        // The server builds an Alipay order from the user id and the entry id. On code 200 its
        // data goes to PayUtils, otherwise the server message is toasted. Network errors are only
        // logged.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("eid", mOrderinfo);
        addSubscription(HomeTwoApiFactory.openByAli(map).subscribe(new Consumer<AlipayBean>() {
            @Override
            public void accept(AlipayBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    payUtils.payByAliPay(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * 微信支付
     */
    private void payWx() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("eid", mOrderinfo);
        // Same flow as payAli, but the order data is handed to the WeChat payment call.
        addSubscription(HomeTwoApiFactory.openByWx(map).subscribe(new Consumer<WxPayBean>() {
            @Override
            public void accept(WxPayBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    payUtils.payByWechat(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    ShopPostBean.DataBean mPostBean = null;
    private TextView mTvFinalPrice;
    private ImageView mImgAli;

    void getPostinfo() {
        Map<String, Object> map = new HashMap<>();
        // Always asks for the type with st_id 1, whatever was passed in as info.
        map.put("st_id", 1);
        addSubscription(CircleTwoApiFactory.getShopsTypeDetails(map).subscribe(bean -> {
            if (bean.getCode() == 200) {
                mPostBean = bean.getData();
                GlideUtil.loadSimpleNoCrop(mContext, mPostBean.getPoster(), mImgBg);
                // For example, price 99, original price 199 and name "A" show "99元", "原价199" and
                // the title "A入驻". A non-200 reply leaves the page and mPostBean unchanged.
                mTvFinalPrice.setText(mPostBean.getPrice() + "元");
                tv_price.setText("原价" + mPostBean.getOriginal_price());
                mNavigation.setTitle(mPostBean.getName() + "入驻");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView so events stop reaching this fragment once its
        // view is gone.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent messageEvent) {
        // Events with any other code are ignored.
        if (23 == messageEvent.getCode()) {
            getUserInfo();
        }
    }

    void getUserInfo() {
        // The loading dialog stays up for 3000 ms and is dismissed just before the user-info
        // request starts.
        DialogUtil.showLoadingDialog(getActivity(), "", getResources().getColor(R.color.theme));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtil.dismissDialog(true);
                addSubscription(MineApiFactory.getUserInfo(LoginUtil.getUid())
                        .subscribe(bean -> {
                            if (bean.getCode() == 200) {
                                // Saves the returned tid under "tid_" and shows the success dialog
                                // only on code 200. Other codes and errors do nothing.
                                SPManager.get().putString("tid_", bean.getData().getTid());
                                showInfoPop();
                            }
                        }, throwable -> {

                        }));
            }
        }, 3000);
    }

    private void showPhotoPop() {
        View view = View.inflate(getActivity(), R.layout.dialog_open_shop, null);
        TextView priceTv = view.findViewById(R.id.tv_final_price);
        // These icon fields are reassigned each time the sheet opens, so onClick always updates
        // the icons of the sheet currently showing.
        mImgAli = view.findViewById(R.id.img_ali);
        mImgChat = view.findViewById(R.id.img_chat);
        // Needs a successful getPostinfo first, since the price shown here comes from mPostBean.
        priceTv.setText(mPostBean.getPrice() + "元");
        mImgAli.setOnClickListener(this);
        mImgChat.setOnClickListener(this);
        view.findViewById(R.id.btn_open).setOnClickListener(this);
        // Full-width sheet anchored at the bottom that closes when the user touches outside it.
        rewardDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)
                .setItemWidth(1.0f)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        rewardDialog.show();
    }
}

/*
 * Runs the screen where a logged-in user pays a fee to open a shop. initView builds a PayUtils
 * around a WeChat API handle, wires the views, and then calls getPrice, whose shop-state reply
 * fills the price texts and may show the paid layout, show a toast, or open a management page and
 * close. The user picks Alipay or WeChat, ticks the agreement box and confirms a dialog. payAli or
 * payWx then fetches order data from the server and passes it to PayUtils. Success hides lay_pay
 * and shows lay_payed, either through the Alipay listener or through a MessageEvent with code 23.
 */
package com.garteren.uav.module.scan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.bean.ShopStateBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PayUtils;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalAlertDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenShopActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "OpenShopActivity";
    private NavigationLayout mNavigation;
    private LinearLayout mLayPay,lay_payed;
    private CheckBox checkBox;
    private SuperButton mBtnOpen;
    private TextView tips,tv_note;
    private PayUtils payUtils;
    private TextView mTvPrice ;
    /**
     * Chosen payment method: 1 is Alipay (the default), 2 is WeChat; showConfirmDialog sends any
     * value other than 2 to Alipay.
     */
    int payType = 1;
    @Override
    protected int getLayoutID() {
        return R.layout.act_open_shop;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Registration lets isLogin receive MessageEvents; onDestroy undoes it, so the two calls
        // must stay paired.
        EventBusUtil.register(this);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(api,this);
        // The listener only fires after a payment, so it can use lay_payed and mLayPay even though
        // they are looked up further down.
        payUtils.setResultListener(new PayUtils.PayResultListener() {
            @Override
            public void aliPayCallBack() {
                lay_payed.setVisibility(View.VISIBLE);
                mLayPay.setVisibility(View.GONE);
            }

            @Override
            public void aliPayCancle() {
                ToastUtils.showShort("支付取消");
            }
        });
        mNavigation = findViewById(R.id.navigation);
        mLayPay = findViewById(R.id.lay_pay);
        lay_payed = findViewById(R.id.lay_payed);
        checkBox = findViewById(R.id.check_note);
        tips = findViewById(R.id.tv_tips);
        tv_note = findViewById(R.id.tv_note);
        mTvPrice = findViewById(R.id.tv_price);
        mBtnOpen = findViewById(R.id.btn_open);
        // These four views are stored in the fields declared after initEventAndData; onClick reads
        // them, so they must be found before any click can arrive.
        mAliLay = findViewById(R.id.lay_ali);
        mWechatLay = findViewById(R.id.lay_wechat);
        imgAli = findViewById(R.id.img_ali);
        imgWechat = findViewById(R.id.img_chat);
        tv_note.setOnClickListener(this::onClick);
        mAliLay.setOnClickListener(this::onClick);
        mWechatLay.setOnClickListener(this::onClick);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnOpen.setOnClickListener(this::onClick);


        // Called last because its callback writes to mTvPrice, tips, lay_payed and mLayPay, which
        // must already be found.
        getPrice();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }
    /**
     * Payment selector views, assigned in initView; they start null, so onClick relies on initView
     * having run.
     */
    ImageView imgAli = null;
    LinearLayout mAliLay = null;
    LinearLayout mWechatLay = null;
    NiceImageView imgWechat = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Picking Alipay sets payType to 1 and swaps the two selection icons; the WeChat case
            // below does the reverse but loads its icon through GlideUtil.
            case R.id.lay_ali:
                payType = 1;
                imgAli.setImageResource(R.drawable.video_icon_payment_select);
                imgWechat.setImageResource(R.drawable.video_icon_payment_unselect);
                break;
            case R.id.lay_wechat:
                payType = 2;
                GlideUtil.load(mContext, R.drawable.video_icon_payment_select, imgWechat);
                imgAli.setImageResource(R.drawable.video_icon_payment_unselect);
                break;
            case R.id.btn_open:
                // Payment only starts when the agreement box is ticked; otherwise a toast asks the
                // user to tick it.
                if (checkBox.isChecked()) {
                    showConfirmDialog();
                } else {
                    ToastUtils.showShort("请勾选服务协议");
                }
                break;
            case R.id.tv_note:
                // Opens the agreement page in WebviewH5Activity, which takes the address through
                // the "H5flag" extra.
                Intent intent = new Intent(this, WebviewH5Activity.class);
                intent.putExtra("H5flag", "https://m.shop-portal.example/app/settlement-agreement.html");
                startActivity(intent);
                break;
        }

    }

    /**
     * Requests Alipay order data for the given map. A reply with code 200 goes to
     * payUtils.payByAliPay; any other code shows the server's message; a request error is only
     * logged, so the user sees nothing.
     */
    private void payAli(Map<String, Object> map) {
        addSubscription(HomeTwoApiFactory.openByAli(map).subscribe(new Consumer<AlipayBean>() {
            @Override
            public void accept(AlipayBean alipayBean) throws Exception {
                if (alipayBean.getCode() == 200) {
                    payUtils.payByAliPay(alipayBean.getData());
                } else {
                    ToastUtils.showShort(alipayBean.getMsg());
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
     * WeChat version of payAli: a reply with code 200 goes to payUtils.payByWechat, other codes
     * show the message, and errors are only logged.
     */
    private void payWx(Map<String, Object> map) {
        addSubscription(HomeTwoApiFactory.openByWx(map).subscribe(new Consumer<WxPayBean>() {
            @Override
            public void accept(WxPayBean WxPayBean) throws Exception {
                if (WxPayBean.getCode() == 200) {
                    payUtils.payByWechat(WxPayBean.getData());
                } else {
                    ToastUtils.showShort(WxPayBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);

            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI after the base class has handled them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the current user's shop state. Only a code-200 reply with non-null data is used; a
     * failure is only logged and leaves the pay layout showing.
     */
    void getPrice() {
        addSubscription(CircleTwoApiFactory.getShopState(LoginUtil.getUid()).subscribe(new Consumer<ShopStateBean>() {
            @Override
            public void accept(ShopStateBean shopStateBean) throws Exception {
                if (shopStateBean.getCode() == 200) {
                    if (shopStateBean.getData() != null) {
                        // A price of 99 shows as "¥99元", and the same number is inserted into the
                        // fee notice.
                        mTvPrice.setText("¥" + shopStateBean.getData().getPrice() + "元");
                        tips.setText("为保证服务质量，航拍网会收取" + shopStateBean.getData().getPrice() + "元作为商户开通和维护费用!");
                        // Status 2 switches to the paid layout; status 1 only shows a toast;
                        // status 3 opens the shop management page with the shop's tid and closes
                        // this screen; any other status leaves the pay layout unchanged.
                        if (shopStateBean.getData().getStatus() == 2) {
                            lay_payed.setVisibility(View.VISIBLE);
                            mLayPay.setVisibility(View.GONE);
                        }else if (shopStateBean.getData().getStatus() == 1){
                            ToastUtils.showShort("店铺审核已通过，请返回刷新界面");
                        }else if (shopStateBean.getData().getStatus() == 3){
                            Intent intent = new Intent(mContext, WebviewH5Activity.class);
                            intent.putExtra("H5flag", "https://m.shop-portal.example/app/shop-more-manage.html?tid="+shopStateBean.getData().getTid());
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
            }
        }));
    }

    /**
     * Asks for final consent before payment. The left button just closes the dialog; tapping
     * outside also cancels it.
     */
    private void showConfirmDialog() {
        new NormalAlertDialog.Builder(mContext)
                .setTitleVisible(false)
                .setContentText("本人确认航拍网平台已就本协议的所有条款的内容、法律后果向我方进行了明确说明与告知，我方对条款内容已完全清楚、理解且不存在争议，" +
                        "愿意接受协议约定内容，依约履行相应的义务")
                .setHeight(0.16f)
                .setContentTextSize(13)
                .setRightButtonTextColor(R.color.theme)
                .setContentTextColor(R.color.black_28)
                .setWidth(0.70f)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        // The dialog is closed before the request starts, and payType is read at
                        // tap time, so it uses whichever method is selected at that moment.
                        dialog.dismiss();
                        // The only parameter sent to either payment endpoint is the logged-in
                        // user's uid.
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", LoginUtil.getUid());
                        if (payType == 2) {
                            payWx(map);
                        } else {
                            payAli(map);
                        }
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching isLogin once the activity is being torn
        // down.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because the handler changes view visibility; events with any
     * code other than 23 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent message) {
        // 23: payment completed
        if (23 == message.getCode()) {
            lay_payed.setVisibility(View.VISIBLE);
            mLayPay.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a confirmation screen for renting one item and posts the order. It reads the item from the
 * launching Intent and lets the user pick a quantity, a rental length, an optional protection
 * add-on, a delivery address and one of three payment routes. After each pick it rewrites the
 * deposit, rent and total texts. The click handlers share selectRentalDay, isSelectSafeguard,
 * selectPayType and aid, and read the quantity back from the subtractCount text. createPalce posts
 * the order, keeps it in orderBean and hands payment data to PayUtils. The Alipay callback or a
 * MessageEvent with code 23 then runs getLeaseOrderDetails, which opens the order details and
 * closes this screen.
 */
package com.garteren.uav.module.rentout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.garteren.uav.R;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.OrderDetailsBean;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.rentout.api.RentOutApiFactory;
import com.garteren.uav.module.rentout.bean.CreateRentalOrderBean;
import com.garteren.uav.module.rentout.bean.LeaseDetailsBean;
import com.garteren.uav.module.shop.bean.AddressBean;
import com.garteren.uav.module.shop.business.address.AddressListActivity;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PayUtils;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Nothing is cached: every handler recomputes the amounts from dataBean's price strings. The only
 * inputs are the state fields below and the quantity text in subtractCount. A handler that changes
 * one of them must also rewrite money_pay and all_money, or the shown amounts drift from the days,
 * num and is_insure values that createPalce sends.
 */
public class RentalConfirmAnOrderActivity extends BaseActivity {
    /**
     * The is_* images are the radio markers for the three payment rows. addNumber and
     * subtractNumber step the quantity shown in subtractCount, and selectSafeguard is the tick
     * icon inside the protection row.
     */
    private ImageView left_image,addNumber,subtractNumber,is_wx_pay,is_zfb_pay,is_zfb_other_pay,rental_image,selectSafeguard;
    private RelativeLayout addressLayout,safeguardLayout,select_wx_pay,select_zfb_other_pay,select_zfb_pay;
    /**
     * subtractCount holds the quantity as text and is parsed with Integer.parseInt or
     * Float.parseFloat by every handler, so it must always contain a plain positive integer.
     * money_pay shows the per-part breakdown, all_money the grand total, price the per-day rate
     * and all_number the item count line.
     */
    private TextView selectAddressInfo,selectDayThree,selectDaySeven,selectDayFifteen,
            selectDayThirty,customDayText,createOrder,subtractCount,rentalTitle,textInsurePrice,
            money_pay,all_number,all_money,price,safeguard_text;


    /**
     * Built in initView around the registered WeChat API. The payment callbacks in createPalce use
     * it to start WeChat or Alipay payment, and it reports Alipay results through the listener set
     * in initView.
     */
    private PayUtils payUtils;
    /**
     * Replaced on every tap of customDayText, so it always refers to the day picker most recently
     * shown. The picker's own buttons dismiss the dialog through this field.
     */
    private CustomDialog customDialog;

    /**
     * Payment route: 1 requests WeChat payment, 2 Alipay payment and 3 the Alipay LeaseFreeze
     * endpoint. It starts at 1, the WeChat route. createPalce reads it only after the order
     * response arrives, so a change made while that request is in flight decides which payment
     * call follows.
     */
    private int selectPayType=1;
    /**
     * Chosen address id. The value -1 means no address has been picked, and createPalce will not
     * submit until onActivityResult replaces it with an AddressBean's aid.
     */
    private int aid=-1;
    /**
     * Number of rental days, which picks the price tier. Under 7 days uses the three-day rate, 7
     * to 14 the seven-day rate, 15 to 29 the fifteen-day rate and 30 or more the thirty-day rate.
     * It starts at 3; the presets set 3, 7, 15 or 30 and the custom dialog sets any value at or
     * above the item's minimum.
     */
    private int selectRentalDay=3;

    /**
     * Stored as the string "1" or "0" because createPalce sends it unchanged as is_insure. Every
     * handler compares it with equals("1") to decide whether the protection share is added.
     */
    private String isSelectSafeguard="1";

    /**
     * The item being rented, supplied by the caller. Its prices are strings parsed with
     * Float.parseFloat each time they are used, so every price field must hold a decimal number.
     */
    private LeaseDetailsBean.DataBean dataBean;
    /**
     * Set only when the create-order call returns code 200. The payment requests and
     * getLeaseOrderDetails read its order id, so the detail lookup depends on an order having been
     * created first.
     */
    private CreateRentalOrderBean.DataBean orderBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_rental_confirm_an_order;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; this activity makes its own network calls through
        // RentOutApiFactory and addSubscription.
        return null;
    }

    @Override
    protected void initView() {
        // The caller must put a Bundle under "data" whose own "data" entry is a
        // LeaseDetailsBean.DataBean. dataBean is dereferenced a few lines below with no null
        // check.
        Bundle bundleExtra = getIntent().getBundleExtra("data");
        if (bundleExtra!=null){
            dataBean = (LeaseDetailsBean.DataBean) bundleExtra.getSerializable("data");
        }

        // Registered here and unregistered in onDestroy, so isLogin receives MessageEvents only
        // while this screen exists.
        EventBusUtil.register(this);

        // Every view is looked up before any handler is attached, because the handlers and the
        // first amount calculation read and write these fields directly.
        rentalTitle=findViewById(R.id.rental_title);

        addressLayout=findViewById(R.id.address_layout);
        safeguardLayout=findViewById(R.id.safeguard_layout);
        selectAddressInfo=findViewById(R.id.select_address_info);

        selectDayThree=findViewById(R.id.select_day_three);
        selectDaySeven=findViewById(R.id.select_day_seven);
        selectDayFifteen=findViewById(R.id.select_day_fifteen);
        selectDayThirty=findViewById(R.id.select_day_thirty);
        customDayText=findViewById(R.id.custom_day_text);

        subtractNumber=findViewById(R.id.subtract_number);
        subtractCount=findViewById(R.id.subtract_count);
        addNumber=findViewById(R.id.add_number);
        createOrder=findViewById(R.id.create_order);
        selectSafeguard=findViewById(R.id.is_select_safeguard);

        price=findViewById(R.id.price);

        // The select_* rows receive the payment clicks, and the matching is_* images below show
        // which row is active.
        select_wx_pay=findViewById(R.id.select_wx_pay);
        select_zfb_other_pay=findViewById(R.id.select_zfb_other_pay);
        select_zfb_pay=findViewById(R.id.select_zfb_pay);


        is_wx_pay=findViewById(R.id.is_wx_pay);
        is_zfb_pay=findViewById(R.id.is_zfb_pay);
        is_zfb_other_pay=findViewById(R.id.is_zfb_other_pay);

        textInsurePrice=findViewById(R.id.text_insure_price);
        money_pay=findViewById(R.id.money_pay);
        all_number=findViewById(R.id.all_number);
        all_money=findViewById(R.id.all_money);
        safeguard_text=findViewById(R.id.safeguard_text);

        left_image=findViewById(R.id.left_image);
        rental_image=findViewById(R.id.rental_image);

        // price starts at the thirty-day rate. The preset day buttons and the quantity buttons
        // later overwrite it with the rate of the current tier.
        rentalTitle.setText(dataBean.getTitle());
        price.setText(dataBean.getThirty_price());

        // Glide loads the item image asynchronously into rental_image. mContext comes from
        // BaseActivity and is cast to Activity for Glide.with.
        Glide.with((Activity) mContext).load(dataBean.getImage()).into(rental_image);

//        is_insure  0不买   1买
        if (dataBean.getInsure_price().equals("0.00")){
            safeguardLayout.setVisibility(View.GONE);
            safeguard_text.setVisibility(View.GONE);
            isSelectSafeguard="0";
            // The deposit is multiplied by the quantity text. The rent is the three-day rate times
            // selectRentalDay, concatenated without %.2f formatting. Example: deposit 500.00,
            // quantity 1, rate 20.00 and 3 days give 押金：500.00 租金：60.0.
            money_pay.setText("押金："+String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                    +" 租金："+((Float.parseFloat(dataBean.getThree_price()))*selectRentalDay));
            // Total = deposit × quantity + rate × days; with the numbers above, 500 + 60 formats
            // to 560.00.
            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                    +((Float.parseFloat(dataBean.getThree_price()))*selectRentalDay)));
        }else {
            // The row label shows the raw protection price string with a per-day suffix.
            textInsurePrice.setText(dataBean.getInsure_price() + "/天");
            isSelectSafeguard="1";
            safeguard_text.setVisibility(View.VISIBLE);
            safeguardLayout.setVisibility(View.VISIBLE);
            // This adds the protection share, price × quantity × days, to the same deposit and
            // rent. Example: protection 5.00, quantity 1 and 3 days add 安心保：15.00.
            money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())*Float.parseFloat(subtractCount.getText().toString())))
                    +" 租金："+((Float.parseFloat(dataBean.getThree_price())) *selectRentalDay)
                    +" 安心保："+String.format("%.2f",(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
            // All three parts are summed; deposit 500.00, rent 60.00 and protection 15.00 show
            // 575.00.
            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                    +((Float.parseFloat(dataBean.getThree_price()))*selectRentalDay)
                    +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
        }

        // Back simply closes the screen; no order or state is saved.
        left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The WeChat API handle is created and registered with the app id string before PayUtils
        // is built around it.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        payUtils=new PayUtils(api,this);
        // Alipay success leads to getLeaseOrderDetails, which reads orderBean, so this callback
        // relies on createPalce having stored an order before payment started. Cancellation only
        // shows a toast and does not touch orderBean.
        payUtils.setResultListener(new PayUtils.PayResultListener() {
            @Override
            public void aliPayCallBack() {
                getLeaseOrderDetails();
            }

            @Override
            public void aliPayCancle() {
                Toast.makeText(RentalConfirmAnOrderActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
            }
        });


        // Decrements the quantity but never below 1: the step is taken only while the count is
        // above 1, otherwise the minimum-quantity toast appears. The new text is written before
        // the recalculation, because every amount below parses subtractCount again.
        subtractNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Integer.parseInt(subtractCount.getText().toString())>1){
                    subtractCount.setText((Integer.parseInt(subtractCount.getText().toString())-1)+"");
                    // With protection on, each tier branch sets price to that tier's rate and
                    // recomputes deposit, rent and protection, each multiplied by the new
                    // quantity.
                    if (isSelectSafeguard.equals("1")){
                        // Days 1 and 2 are charged at the three-day rate, as are 3 to 6. A day
                        // count of 0 or less matches no branch and leaves the texts unchanged.
                        if (selectRentalDay>0&&selectRentalDay<3){
                            price.setText(dataBean.getThree_price());
                            money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay))
                                    +" 安心保："+String.format("%.2f",(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    +(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)
                                    +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        }else if (selectRentalDay>=3&&selectRentalDay<7){
                            price.setText(dataBean.getThree_price());
                            money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay))
                                    +" 安心保："+String.format("%.2f",(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    +(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)
                                    +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        }else if (selectRentalDay>=7&&selectRentalDay<15){
                            // Example for 7–14 days: quantity 3 → 2, 10 days, seven-day rate
                            // 12.00, deposit 100.00, protection 2.00. The breakdown reads
                            // 押金：200.00 租金：240.00 安心保：40.00 and the total 480.00.
                            price.setText(dataBean.getSeven_price());
                            money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay))
                                    +" 安心保："+String.format("%.2f",(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    +(Float.parseFloat(dataBean.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)
                                    +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        }else if (selectRentalDay>=15&&selectRentalDay<30){
                            // Example for 15–29 days: quantity 2 → 1, 20 days, fifteen-day rate
                            // 9.00, deposit 100.00, protection 2.00. The amounts are 100.00,
                            // 180.00 and 40.00, total 320.00.
                            price.setText(dataBean.getFifteen_price());
                            money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay))
                                    +" 安心保："+String.format("%.2f",(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    +(Float.parseFloat(dataBean.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)
                                    +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        }else if (selectRentalDay>=30){
                            // Thirty days or more all fall here, so the table has no upper limit
                            // on days.
                            price.setText(dataBean.getThirty_price());
                            money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay))
                                    +" 安心保："+String.format("%.2f",(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    +(Float.parseFloat(dataBean.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)
                                    +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        }
                    }else {
                        // Without protection the same tier choice applies, but money_pay drops the
                        // protection part and the total is deposit plus rent. Example: quantity 2,
                        // 5 days, three-day rate 20.00, deposit 100.00 give 押金：200.00 租金：200.00
                        // and a total of 400.00.
                        if (selectRentalDay>0&&selectRentalDay<3){
                            price.setText(dataBean.getThree_price());
                            money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    +(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        }else if (selectRentalDay>=3&&selectRentalDay<7){
                            price.setText(dataBean.getThree_price());
                            money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    +(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        }else if (selectRentalDay>=7&&selectRentalDay<15){
                            price.setText(dataBean.getSeven_price());
                            money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    +(Float.parseFloat(dataBean.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        }else if (selectRentalDay>=15&&selectRentalDay<30){
                            price.setText(dataBean.getFifteen_price());
                            money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    +(Float.parseFloat(dataBean.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        }else if (selectRentalDay>=30){
                            price.setText(dataBean.getThirty_price());
                            money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    +(Float.parseFloat(dataBean.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        }
                    }
                    // The count line is refreshed only after a successful step; the toast path
                    // below leaves every text untouched.
                    all_number.setText("共"+ subtractCount.getText().toString()+"件");
                }else {
                    Toast.makeText(RentalConfirmAnOrderActivity.this, "最少租赁一件", Toast.LENGTH_SHORT).show();
                }
            }
        });
        addNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upper bound is the item's stock from getStore(). A step is allowed while the
                // count is below it, so the largest reachable quantity equals the stock. Example:
                // with stock 3, a count of 2 becomes 3, and the next tap shows the stock-limit
                // toast.
                if(dataBean.getStore()>Integer.parseInt(subtractCount.getText().toString())) {
                    subtractCount.setText((Integer.parseInt(subtractCount.getText().toString()) + 1) + "");
                    // This is the same tier table as the decrement handler, recomputed with the
                    // increased count. The protection share is added only when isSelectSafeguard
                    // is "1".
                    if (isSelectSafeguard.equals("1")) {
                        if (selectRentalDay > 0 && selectRentalDay < 3) {
                            price.setText(dataBean.getThree_price());
                            money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金：" + String.format("%.2f", (Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay))
                                    + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    + (Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                    +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));

                        } else if (selectRentalDay >= 3 && selectRentalDay < 7) {
                            price.setText(dataBean.getThree_price());
                            money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金：" + String.format("%.2f", (Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay))
                                    + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    + (Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                    +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        } else if (selectRentalDay >= 7 && selectRentalDay < 15) {
                            // Example: quantity 1 → 2, 7 days, seven-day rate 15.00, deposit
                            // 200.00, protection 3.00. The breakdown reads 押金：400.00 租金：210.00
                            // 安心保：42.00 and the total 652.00.
                            price.setText(dataBean.getSeven_price());
                            money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金：" + String.format("%.2f", (Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay))
                                    + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    + (Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                    +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        } else if (selectRentalDay >= 15 && selectRentalDay < 30) {
                            price.setText(dataBean.getFifteen_price());
                            money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金：" + String.format("%.2f", (Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay))
                                    + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    + (Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                    +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));

                        } else if (selectRentalDay >= 30) {
                            // Example: quantity 2 → 3, 30 days, thirty-day rate 6.00, deposit
                            // 100.00, protection 1.00. The amounts are 300.00, 540.00 and 90.00,
                            // total 930.00.
                            price.setText(dataBean.getThirty_price());
                            money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金：" + String.format("%.2f", (Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay))
                                    + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    + (Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                    +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                        }
                    } else {
                        // Without protection the breakdown has two parts. Example: quantity 1 → 2,
                        // 30 days, thirty-day rate 8.00, deposit 300.00 give 押金：600.00 租金：480.00
                        // and a total of 1080.00.
                        if (selectRentalDay > 0 && selectRentalDay < 3) {
                            price.setText(dataBean.getThree_price());
                            money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    + (Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                        } else if (selectRentalDay >= 3 && selectRentalDay < 7) {
                            price.setText(dataBean.getThree_price());
                            money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    + (Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                        } else if (selectRentalDay >= 7 && selectRentalDay < 15) {
                            price.setText(dataBean.getSeven_price());
                            money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    + (Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                        } else if (selectRentalDay >= 15 && selectRentalDay < 30) {
                            price.setText(dataBean.getFifteen_price());
                            money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    + (Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));

                        } else if (selectRentalDay >= 30) {
                            price.setText(dataBean.getThirty_price());
                            money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                    + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay));
                            all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                    + (Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                        }
                    }
                    // The count line takes the text just written, so it matches the quantity that
                    // createPalce will send as num.
                    all_number.setText("共"+ subtractCount.getText().toString()+"件");
                }else {
                    Toast.makeText(RentalConfirmAnOrderActivity.this, "租赁数量已达到最大库存数量", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The three payment rows act as one radio group. Each sets selectPayType, puts the
        // selected icon on its own marker and clears the other two. Nothing is sent until
        // createOrder is tapped.
        select_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPayType=1;
                is_wx_pay.setImageDrawable(getResources().getDrawable(R.drawable.is_select_icon));
                is_zfb_pay.setImageDrawable(getResources().getDrawable(R.drawable.no_selected_icon));
                is_zfb_other_pay.setImageDrawable(getResources().getDrawable(R.drawable.no_selected_icon));
            }
        });

        // Route 2 is handled in createPalce by AlipayLeaseOrder.
        select_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPayType=2;
                is_wx_pay.setImageDrawable(getResources().getDrawable(R.drawable.no_selected_icon));
                is_zfb_pay.setImageDrawable(getResources().getDrawable(R.drawable.is_select_icon));
                is_zfb_other_pay.setImageDrawable(getResources().getDrawable(R.drawable.no_selected_icon));
            }
        });

        // Route 3 calls LeaseFreeze in createPalce, but its reply is also handed to payByAliPay.
        select_zfb_other_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPayType=3;
                is_wx_pay.setImageDrawable(getResources().getDrawable(R.drawable.no_selected_icon));
                is_zfb_pay.setImageDrawable(getResources().getDrawable(R.drawable.no_selected_icon));
                is_zfb_other_pay.setImageDrawable(getResources().getDrawable(R.drawable.is_select_icon));
            }
        });

        // Toggles the protection add-on: it flips isSelectSafeguard, swaps the row background and
        // tick icon, then rewrites money_pay and all_money for the current day count. When the
        // protection price is "0.00" the row is GONE, so this handler cannot fire.
        safeguardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelectSafeguard.equals("1")){
                    isSelectSafeguard="0";
                    safeguardLayout.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_6));
                    selectSafeguard.setImageDrawable(getResources().getDrawable(R.drawable.rental_no_select_icon));
                    // Here any day count from 1 to 6 shares one branch at the three-day rate, the
                    // same rate the split 1–2 and 3–6 branches use elsewhere.
                    if (selectRentalDay>0&&selectRentalDay<7){
                        // Example: turning protection off with quantity 1, 3 days, rate 20.00 and
                        // deposit 500.00 gives 押金：500.00 租金：60.00 and a total of 560.00.
                        money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay));
                        all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                + (Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                    }else if (selectRentalDay>=7&&selectRentalDay<15){
                        // Example: quantity 2, 10 days, seven-day rate 12.00, deposit 100.00 give
                        // 200.00 + 240.00 = 440.00.
                        money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay));
                        all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                + (Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                    }else if (selectRentalDay>=15&&selectRentalDay<30){
                        money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay));
                        all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                + (Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                    }else if (selectRentalDay>=30){
                        // Example: quantity 1, 30 days, thirty-day rate 6.00, deposit 300.00 give
                        // 300.00 + 180.00 = 480.00.
                        money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay));
                        all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                + (Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                    }
                }else {
                    // Turning protection back on adds price × quantity × days to both texts.
                    isSelectSafeguard="1";
                    safeguardLayout.setBackground(getResources().getDrawable(R.drawable.shape_rent_select_green_6));
                    selectSafeguard.setImageDrawable(getResources().getDrawable(R.drawable.rental_select_icon));
                    if (selectRentalDay>0&&selectRentalDay<7){
                        money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                        all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                + (Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                    }else if (selectRentalDay>=7&&selectRentalDay<15){
                        money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                        all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                + (Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                    }else if (selectRentalDay>=15&&selectRentalDay<30){
                        // Example: quantity 2, 15 days, fifteen-day rate 10.00, deposit 100.00,
                        // protection 1.50. The breakdown reads 押金：200.00 租金：300.00 安心保：45.00 and
                        // the total 545.00.
                        money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                        all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                + (Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                    }else if (selectRentalDay>=30){
                        // Example: quantity 1, 40 days, thirty-day rate 6.00, deposit 300.00,
                        // protection 1.00. The amounts are 300.00, 240.00 and 40.00, total 580.00.
                        money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                                + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                        all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                + (Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                                +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                    }
                }
            }
        });

        // Opens the address list for a result with request code 1. onActivityResult matches that
        // code to read the chosen AddressBean and set aid.
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(RentalConfirmAnOrderActivity.this, AddressListActivity.class);
                startActivityForResult(intent,1);
            }
        });

        // Preset 3 days. selectRentalDay is set first because every amount below reads it. The
        // custom chip label is reset and price shows the three-day rate.
        selectDayThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRentalDay=3;
                customDayText.setText("自定义");
                price.setText(dataBean.getThree_price());
                if (isSelectSafeguard.equals("1")){
                    // Example: quantity 2, rate 20.00, deposit 100.00, protection 5.00 give
                    // 押金：200.00 租金：120.00 安心保：30.00 and a total of 350.00.
                    money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                            + " 租金：" + String.format("%.2f", Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                            + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                            + (Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                            +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                }else {
                    money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                            + " 租金：" + String.format("%.2f",Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay));
                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                            + (Float.parseFloat(dataBean.getThree_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                }
                // Exactly one day option looks selected afterwards. The chosen chip gets the
                // selected background and green text, and the other three presets and the custom
                // chip are reset.
                selectDayThree.setBackground(getResources().getDrawable(R.drawable.shape_rent_select_day_4));
                selectDaySeven.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayFifteen.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThirty.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThree.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.day_green_color));
                selectDaySeven.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                selectDayFifteen.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                selectDayThirty.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                customDayText.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                customDayText.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
            }
        });

        // Preset 7 days, using the seven-day rate that also covers 7–14 days elsewhere.
        selectDaySeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRentalDay=7;
                customDayText.setText("自定义");
                price.setText(dataBean.getSeven_price());
                if (isSelectSafeguard.equals("1")){
                    money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                            + " 租金：" + String.format("%.2f", (Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay))
                            + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                            + (Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                            +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                }else {
                    // Example: quantity 1, seven-day rate 15.00, deposit 200.00 give 押金：200.00
                    // 租金：105.00 and a total of 305.00.
                    money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                            + " 租金：" + String.format("%.2f", (Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                            + (Float.parseFloat(dataBean.getSeven_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                }
                selectDayThree.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDaySeven.setBackground(getResources().getDrawable(R.drawable.shape_rent_select_day_4));
                selectDayFifteen.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThirty.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThree.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                selectDaySeven.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.day_green_color));
                selectDayFifteen.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                selectDayThirty.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                customDayText.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                customDayText.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
            }
        });

        // Preset 15 days, using the fifteen-day rate; the amount and highlight steps have the same
        // shape as the other presets.
        selectDayFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRentalDay=15;
                customDayText.setText("自定义");
                price.setText(dataBean.getFifteen_price());
                if (isSelectSafeguard.equals("1")){
                    money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                            + " 租金：" + String.format("%.2f", (Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay))
                            + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                            + (Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                            +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                }else {
                    money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                            + " 租金：" + String.format("%.2f", (Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                            + (Float.parseFloat(dataBean.getFifteen_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                }
                selectDayThree.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDaySeven.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayFifteen.setBackground(getResources().getDrawable(R.drawable.shape_rent_select_day_4));
                selectDayThirty.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThree.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                selectDaySeven.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                selectDayFifteen.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.day_green_color));
                selectDayThirty.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                customDayText.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                customDayText.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
            }
        });

        // Preset 30 days, using the thirty-day rate, which also applies to any custom value of 30
        // or more.
        selectDayThirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRentalDay=30;
                customDayText.setText("自定义");
                price.setText(dataBean.getThirty_price());
                if (isSelectSafeguard.equals("1")){
                    // Example: quantity 1, thirty-day rate 6.00, deposit 300.00, protection 1.00
                    // give 300.00, 180.00 and 30.00, total 510.00.
                    money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                            + " 租金：" + String.format("%.2f", (Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay))
                            + " 安心保：" + String.format("%.2f", (Float.parseFloat(dataBean.getInsure_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                            + (Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)
                            +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                }else {
                    money_pay.setText("押金：" + String.format("%.2f", (Float.parseFloat(dataBean.getDeposit_price()) * Float.parseFloat(subtractCount.getText().toString())))
                            + " 租金：" + String.format("%.2f", (Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                            + (Float.parseFloat(dataBean.getThirty_price()) * Float.parseFloat(subtractCount.getText().toString()) * selectRentalDay)));
                }
                selectDayThree.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDaySeven.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayFifteen.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThirty.setBackground(getResources().getDrawable(R.drawable.shape_rent_select_day_4));
                selectDayThree.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                selectDaySeven.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                selectDayFifteen.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                selectDayThirty.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.day_green_color));
                customDayText.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                customDayText.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
            }
        });

        // Each tap inflates a fresh day picker and builds a new CustomDialog at the bottom of the
        // screen that a touch outside can close. The inner listeners capture this pannel, so they
        // read the edit text of the dialog now shown.
        customDayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View pannel = View.inflate(RentalConfirmAnOrderActivity.this, R.layout.dialog_rental_day, null);
                customDialog = new CustomDialog.Builder(RentalConfirmAnOrderActivity.this)
                        .setView(pannel)
                        .setTouchOutside(true)
                        .setItemWidth(1.0f)
                        .setDialogGravity(Gravity.BOTTOM)//弹框的位置
                        .build();
                customDialog.show();

                // Cancel only dismisses; selectRentalDay and all texts stay as they were.
                pannel.findViewById(R.id.clear_day).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });

                pannel.findViewById(R.id.sure_day).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText=pannel.findViewById(R.id.rental_day_edit);
                        // Empty or whitespace-only input shows the minimum-days toast and keeps
                        // the dialog open, before any state changes.
                        if (editText.getText().toString().trim().isEmpty()){
                            Toast.makeText(RentalConfirmAnOrderActivity.this, dataBean.getMini_hire_days()+"天起租", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Input at or above getMini_hire_days is applied; anything lower shows the
                        // same toast and leaves the dialog open. Example: with a minimum of 3,
                        // typing 2 is rejected, while typing 10 sets selectRentalDay to 10 and the
                        // seven-day rate applies.
                        if(Integer.parseInt(editText.getText().toString())>=dataBean.getMini_hire_days()){
                            selectRentalDay=Integer.parseInt(editText.getText().toString());
                            if (isSelectSafeguard.equals("1")){
                                // The tier is chosen from the typed text, which at this point
                                // holds the same number as selectRentalDay. With protection the
                                // ranges are 1–6, 7–14, 15–29 and 30 or more.
                                if (Integer.parseInt(editText.getText().toString())>0&&Integer.parseInt(editText.getText().toString())<7){
                                    money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                            +" 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay))
                                            +" 安心保："+String.format("%.2f",(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                    // The parentheses group deposit and rent before protection is
                                    // added; the sum equals that of the other branches.
                                    all_money.setText(String.format("%.2f",((Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                            +(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)
                                            +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay))));
                                }else if (Integer.parseInt(editText.getText().toString())>=7&&Integer.parseInt(editText.getText().toString())<15){
                                    // Example: 10 days, quantity 1, seven-day rate 12.00, deposit
                                    // 100.00, protection 2.00. The breakdown reads 押金：100.00
                                    // 租金：120.00 安心保：20.00 and the total 240.00.
                                    money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                            + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay))
                                            +" 安心保："+String.format("%.2f",(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                            +(Float.parseFloat(dataBean.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)
                                            +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                }else if (Integer.parseInt(editText.getText().toString())>=15&&Integer.parseInt(editText.getText().toString())<30){
                                    // Example: 20 days, quantity 1, fifteen-day rate 9.00, deposit
                                    // 100.00, protection 1.00 give 100.00, 180.00 and 20.00, total
                                    // 300.00.
                                    money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                            + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay))
                                            +" 安心保："+String.format("%.2f",(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                            +(Float.parseFloat(dataBean.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)
                                            +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                }else if (Integer.parseInt(editText.getText().toString())>=30){
                                    // Example: 45 days, quantity 2, thirty-day rate 5.00, deposit
                                    // 50.00, protection 0.50 give 100.00, 450.00 and 45.00, total
                                    // 595.00.
                                    money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                            + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay))
                                            +" 安心保："+String.format("%.2f",(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                            +(Float.parseFloat(dataBean.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)
                                            +(Float.parseFloat(dataBean.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                }
                            }else {
                                // Without protection the 1–2 and 3–6 ranges are separate branches,
                                // but both use the three-day rate.
                                if (Integer.parseInt(editText.getText().toString())>0&&Integer.parseInt(editText.getText().toString())<3){
                                    money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                            + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                            +(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                }else if (Integer.parseInt(editText.getText().toString())>=3&&Integer.parseInt(editText.getText().toString())<7){
                                    // Example: 4 days, quantity 1, three-day rate 20.00, deposit
                                    // 100.00 give 100.00 + 80.00 = 180.00.
                                    money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                            + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                            +(Float.parseFloat(dataBean.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                }else if (Integer.parseInt(editText.getText().toString())>=7&&Integer.parseInt(editText.getText().toString())<15){
                                    money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                            + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                            +(Float.parseFloat(dataBean.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                }else if (Integer.parseInt(editText.getText().toString())>=15&&Integer.parseInt(editText.getText().toString())<30){
                                    money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                            + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                            +(Float.parseFloat(dataBean.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                }else if (Integer.parseInt(editText.getText().toString())>=30){
                                    // Example: 60 days, quantity 1, thirty-day rate 5.00, deposit
                                    // 50.00 give 50.00 + 300.00 = 350.00.
                                    money_pay.setText("押金："+String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString())))
                                            + " 租金："+String.format("%.2f",(Float.parseFloat(dataBean.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                    all_money.setText(String.format("%.2f",(Float.parseFloat(dataBean.getDeposit_price())* Float.parseFloat(subtractCount.getText().toString()))
                                            +(Float.parseFloat(dataBean.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)));
                                }
                            }
                            // The custom chip shows the typed number and becomes the only
                            // highlighted day option; a preset tap later resets its label.
                            customDayText.setText(editText.getText().toString());
                            selectDayThree.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                            selectDaySeven.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                            selectDayFifteen.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                            selectDayThirty.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                            selectDayThree.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                            selectDaySeven.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                            selectDayFifteen.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                            selectDayThirty.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.no_day_color));
                            customDayText.setBackground(getResources().getDrawable(R.drawable.shape_rent_select_day_4));
                            customDayText.setTextColor(ContextCompat.getColor(RentalConfirmAnOrderActivity.this,R.color.day_green_color));
                            // The dialog closes only on an accepted value; both rejection paths
                            // keep it open.
                            customDialog.dismiss();
                        }else {
                            Toast.makeText(RentalConfirmAnOrderActivity.this, dataBean.getMini_hire_days()+"天起租", Toast.LENGTH_SHORT).show();
                        }
                   }
                });
            }
        });

        // All submission logic, including the address check, sits in createPalce.
        createOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createPalce();


            }
        });
    }

    /**
     * Runs only when an address has been chosen; otherwise a toast asks for one. On code 200 the
     * reply data goes into orderBean, and a second request chosen by selectPayType fetches payment
     * data for that order id. Code 201 opens AutonymActivity, and any other code shows the server
     * message.
     */
    private void createPalce() {
        if (aid!=-1){
            // The request sends days as an int, num as the quantity text, address_id as a string
            // and is_insure as the "1"/"0" flag.
            Map<String,Object> map=new HashMap<>();
            map.put("user_id", LoginUtil.getUid());
            map.put("goods_id", dataBean.getId());
            map.put("days", selectRentalDay);
            map.put("num", subtractCount.getText().toString());
            map.put("address_id", aid+"");
            map.put("is_insure", isSelectSafeguard);
            // The subscription is handed to addSubscription from BaseActivity. The two consumers
            // are the only handling, so a failed request is logged and shows nothing on screen.
            addSubscription(
                    RentOutApiFactory.createPalce(map)
                            .subscribe(new Consumer<CreateRentalOrderBean>() {
                                @Override
                                public void accept(CreateRentalOrderBean bean) throws Exception {
                                    if (bean.getCode()==200){
                                        // Kept before the payment branch so that
                                        // getLeaseOrderDetails can reuse the same order id after
                                        // payment.
                                        orderBean = bean.getData();
                                        // Route 1 passes WeChat payment data to payByWechat; a
                                        // non-200 reply shows the server message instead.
                                        if (selectPayType==1){
                                            //微信支付
                                            Map<String, Object> map1=new HashMap<>();
                                            map1.put("user_id", LoginUtil.getUid());
                                            map1.put("order_id", orderBean.getOrder_id());
                                            addSubscription(RentOutApiFactory.WechatAppLeaseOrder(map1)
                                                    .subscribe(new Consumer<WxPayBean>() {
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
                                                            Log.i("TAGImageList", throwable.toString());
                                                            RLog.e(throwable);
                                                        }
                                                    })
                                            );
                                        }else if(selectPayType==2){
                                            // 支付宝支付
                                            Map<String, Object> map1=new HashMap<>();
                                            // Route 2 sends the same user_id and order_id pair to
                                            // the Alipay order endpoint and passes its data to
                                            // payByAliPay.
                                            map1.put("user_id", LoginUtil.getUid());
                                            map1.put("order_id", orderBean.getOrder_id());
                                            addSubscription(
                                                    RentOutApiFactory.AlipayLeaseOrder(map1)
                                                    .subscribe(new Consumer<AlipayBean>() {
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
                                                            Log.i("TAGImageList", throwable.toString());
                                                            RLog.e(throwable);
                                                        }
                                                    })
                                            );
                                        }else if (selectPayType==3){
                                            //支付宝冻结支付
                                            Map<String, Object> map1=new HashMap<>();
                                            // Route 3 sends the same two fields to LeaseFreeze and
                                            // passes its AlipayBean data to payByAliPay as well.
                                            map1.put("user_id", LoginUtil.getUid());
                                            map1.put("order_id", orderBean.getOrder_id());
                                            addSubscription(
                                                    RentOutApiFactory.LeaseFreeze(map1)
                                                    .subscribe(new Consumer<AlipayBean>() {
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
                                                            Log.i("TAGImageList", throwable.toString());
                                                            RLog.e(throwable);
                                                        }
                                                    })
                                            );
                                        }
                                    }else if (bean.getCode()==201){
                                        // Code 201 opens AutonymActivity without starting payment;
                                        // orderBean keeps its previous value.
                                        Intent intent = new Intent(RentalConfirmAnOrderActivity.this, AutonymActivity.class);
                                        startActivity(intent);
                                    }else {
                                        ToastUtils.showShort(bean.getMsg());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Errors from the create call are only logged; the user sees
                                    // no message.
                                    Log.i("TAGImageList", throwable.toString());
                                    RLog.e(throwable);
                                }
                            }));
        }else {
            // Shown while aid is still -1.
            Toast.makeText(this, "请选择收获地址", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty hook; all setup happens in initView.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying data are read, so a cancelled address pick keeps the
        // previous aid and text.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    Bundle bundle = data.getBundleExtra("data");
                    // AddressListActivity must return a Bundle under "data" holding the
                    // AddressBean under "data"; the bundle is used without a null check.
                    AddressBean addressBean = (AddressBean) bundle.getSerializable("data");
                    aid = addressBean.getAid();
                    // Shows the nickname and phone separated by four spaces, then city and address
                    // joined directly on a second line.
                    selectAddressInfo.setText(addressBean.getNickname()+"    "+addressBean.getPhone()+"\n"+addressBean.getCity()+ addressBean.getAddress());
                    break;
                default:
                    break;
            }
        }
    }



    /**
     * EventBus delivers this on the main thread. Only events with code 23 start the order detail
     * lookup; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        if (23 == event.getCode()) {
            getLeaseOrderDetails();
        }
    }
    /**
     * Fetches the created order's details. On code 200 it opens RentalOrderDetailsActivity, shows
     * the paid toast and finishes this screen. It reads orderBean, so it works only after
     * createPalce has stored an order; a non-200 reply does nothing.
     */
    private void getLeaseOrderDetails() {
        Map<String,Object> map =new HashMap<>();
        map.put("user_id", LoginUtil.getUid());
        map.put("order_id",orderBean.getOrder_id());
        addSubscription(
                RentOutApiFactory.getLeaseOrderDetails(map)
                        .subscribe(new Consumer<OrderDetailsBean>() {
                            @Override
                            public void accept(OrderDetailsBean bean) throws Exception {
                                if (bean.getCode()==200){
                                    Intent intent=new Intent(RentalConfirmAnOrderActivity.this,RentalOrderDetailsActivity.class);
                                    Bundle bundle=new Bundle();
                                    // The details go over in the same shape this screen expects
                                    // for its own input: a Bundle under "data" holding the data
                                    // under "data".
                                    bundle.putSerializable("data",bean.getData());
                                    intent.putExtra("data",bundle);
                                    startActivity(intent);
                                    ToastUtils.showShort("订单支付成功");
                                    // Finishing removes the confirmation screen, so going back
                                    // from the details does not return here.
                                    finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.i("TAGImageList", throwable.toString());
                                RLog.e(throwable);
                            }
                        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach a destroyed activity.
        EventBusUtil.unregister(this);
    }
}

/*
 * Shows a renewal screen for an existing rental order and submits the chosen extra rental period.
 * initView reads the order from the launch intent, binds the views and starts
 * getLeaseGoodsDetails. That request's success handler fills the shared field data with the goods'
 * tiered daily prices, per-day insurance price, deposit and minimum hire days. Until data is set,
 * the four preset day tiles and the custom dialog's confirm button return without doing anything.
 * After that, each of them writes selectRentalDay and recomputes the price, breakdown and total
 * labels from data, the quantity text and the isSelectSafeguard flag. The submit button sends only
 * the day count and order id; on success it posts an event and closes the screen.
 */
package com.garteren.uav.module.rentout;

import android.app.Activity;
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
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.OrderDetailsBean;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.rentout.api.RentOutApiFactory;
import com.garteren.uav.module.rentout.bean.LeaseDetailsBean;
import com.garteren.uav.util.EventBusUtil;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RentalReletActivity extends BaseActivity {

    private TextView selectDayThree;
    private TextView selectDaySeven;
    private TextView selectDayFifteen;
    private TextView selectDayThirty;
    private TextView customDayText;
    private TextView price;
    /**
     * Rental length in days. It starts at 3 to match the three-day rate shown once details load,
     * and it is the value sent as days on submit.
     */
    private int selectRentalDay = 3;//选择天数
    private RelativeLayout safeguard_layout;
    /**
     * "1" when the insurance term is included in the breakdown and total, "0" when the insurance
     * row is hidden. In this class only the details response assigns it, based on the order's own
     * insure price.
     */
    private String isSelectSafeguard = "1";
    /**
     * Holds the most recently built custom-day dialog. Each tap on the custom label builds a new
     * dialog and replaces this reference, and the confirm and cancel buttons dismiss whatever it
     * points to at that moment.
     */
    private CustomDialog customDialog;
    private TextView safeguard_text;
    private TextView money_pay;
    /**
     * Shows the order quantity taken from getNum(). Every price calculation parses this text back
     * as a float multiplier, so it must stay numeric.
     */
    private TextView subtractCount;
    private ImageView left_image;
    private ImageView rental_image;
    /**
     * Grand total label: rent, plus insurance when the flag is "1", plus a one-off deposit term
     * only when the rental is 30 days or more.
     */
    private TextView all_money;
    /**
     * Order handed over by the launching screen. It supplies the image, quantity, goods id, order
     * id and the insure price that decides whether insurance is shown.
     */
    private OrderDetailsBean.DataBean orderDetailBean;
    /**
     * Goods pricing from the details request. It stays null until that request returns code 200,
     * which is why every pricing handler checks it first.
     */
    private LeaseDetailsBean.DataBean data;
    /**
     * Per-day insurance label, filled only when insurance is shown.
     */
    private TextView textInsurePrice;
    private TextView create_order;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_rental_relet;
    }

    /**
     * No presenter is used; both requests go straight through RentOutApiFactory from this
     * activity.
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    /**
     * Binds the views and wires every click handler. The pricing handlers all read data, which is
     * only present after getLeaseGoodsDetails succeeds.
     */
    @Override
    protected void initView() {
        // Precondition: the caller must put a Bundle under the extra "data" holding a serializable
        // OrderDetailsBean.DataBean, also under "data". Without it this line throws and the screen
        // cannot open. It must run first, because the image load, the details request and the
        // quantity label all read orderDetailBean.
        orderDetailBean = (OrderDetailsBean.DataBean) getIntent().getBundleExtra("data").getSerializable("data");
        selectDayThree = (TextView) findViewById(R.id.select_day_three);
        selectDaySeven = (TextView) findViewById(R.id.select_day_seven);
        selectDayFifteen = (TextView) findViewById(R.id.select_day_fifteen);
        selectDayThirty = (TextView) findViewById(R.id.select_day_thirty);
        customDayText = (TextView) findViewById(R.id.custom_day_text);
        safeguard_text = (TextView) findViewById(R.id.safeguard_text);
        create_order = (TextView) findViewById(R.id.create_order);
        safeguard_layout = (RelativeLayout) findViewById(R.id.safeguard_layout);
        left_image = (ImageView) findViewById(R.id.left_image);
        rental_image = (ImageView) findViewById(R.id.rental_image);
        money_pay = (TextView) findViewById(R.id.money_pay);
        all_money = (TextView) findViewById(R.id.all_money);
        subtractCount = (TextView) findViewById(R.id.subtract_count);
        textInsurePrice = (TextView) findViewById(R.id.text_insure_price);
        price = (TextView) findViewById(R.id.price);
        // Casts mContext to Activity for Glide and loads the order's product image into the header
        // view.
        Glide.with(((Activity) mContext)).load(orderDetailBean.getImage()).into(rental_image);
        // Starts the goods details request. Its success handler is the only place data and
        // isSelectSafeguard are set.
        getLeaseGoodsDetails();
        // Quantity is stored as text and parsed back by every total; for example, num 2 becomes
        // "2" and then 2.0f in each product.
        subtractCount.setText(orderDetailBean.getNum()+"");
        left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Three-day tile: it applies the three-day rate and marks this tile as the only selected
        // option.
        selectDayThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps until the details response has set data, since every price below is
                // read from it.
                if (data == null) return;
                selectRentalDay = 3;
                price.setText(data.getThree_price());
                // Resets the custom label to its default text so it no longer shows a day count
                // entered earlier.
                customDayText.setText("自定义");
                if (isSelectSafeguard.equals("1")){
                    // Rent and insurance are each daily rate × quantity × days, formatted to two
                    // decimals. With three_price "12.00", quantity 2 and insure_price "1.50": rent
                    // 12×2×3 = 72.00, insurance 1.5×2×3 = 9.00 and total 81.00. Float.parseFloat
                    // throws NumberFormatException if a price string is not numeric.
                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)+" 安心保："+String.format("%.2f",Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay+Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                }else {
                    // Without insurance the breakdown and the total both carry only the rent, e.g.
                    // 72.00 for the numbers above.
                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                }
                // Highlights this tile and resets the other three and the custom label, so exactly
                // one option looks selected.
                selectDayThree.setBackground(getResources().getDrawable(R.drawable.shape_rent_select_day_4));
                selectDaySeven.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayFifteen.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThirty.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThree.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.day_green_color));
                selectDaySeven.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                selectDayFifteen.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                selectDayThirty.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                customDayText.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                customDayText.setTextColor(ContextCompat.getColor(RentalReletActivity.this,R.color.no_day_color));
            }
        });
        selectDaySeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard, label reset and styling as the three-day tile, but using the
                // seven-day rate.
                if (data == null) return;
                selectRentalDay = 7;
                customDayText.setText("自定义");
                price.setText(data.getSeven_price());
                // With seven_price "10.00", quantity 1 and insure_price "1.00": rent 70.00,
                // insurance 7.00, total 77.00.
                if (isSelectSafeguard.equals("1")){
                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)+" 安心保："+String.format("%.2f",Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay+Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                }else {
                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                }
                selectDayThree.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDaySeven.setBackground(getResources().getDrawable(R.drawable.shape_rent_select_day_4));
                selectDayFifteen.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThirty.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThree.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                selectDaySeven.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.day_green_color));
                selectDayFifteen.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                selectDayThirty.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                customDayText.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                customDayText.setTextColor(ContextCompat.getColor(RentalReletActivity.this,R.color.no_day_color));

            }
        });
        selectDayFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) return;
                // Fifteen days at the fifteen-day rate. No deposit is added at this length.
                selectRentalDay = 15;
                customDayText.setText("自定义");
                price.setText(data.getFifteen_price());
                if (isSelectSafeguard.equals("1")){
                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)+" 安心保："+String.format("%.2f",Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay+Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                }else {
                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                }
                selectDayThree.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDaySeven.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayFifteen.setBackground(getResources().getDrawable(R.drawable.shape_rent_select_day_4));
                selectDayThirty.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThree.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                selectDaySeven.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                selectDayFifteen.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.day_green_color));
                selectDayThirty.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                customDayText.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                customDayText.setTextColor(ContextCompat.getColor(RentalReletActivity.this,R.color.no_day_color));


            }
        });
        selectDayThirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) return;
                // The 30-day tile is the only preset whose total includes the deposit.
                selectRentalDay = 30;
                customDayText.setText("自定义");
                price.setText(data.getThirty_price());
                if (isSelectSafeguard.equals("1")){
                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getThirty_price())*Float.parseFloat(subtractCount.getText().toString()) *selectRentalDay)+" 安心保："+String.format("%.2f",Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString()) *selectRentalDay));
                    // The deposit is deposit_price × quantity, added once rather than per day.
                    // With thirty_price "10.00", quantity 2, deposit "100.00" and insure "1.00",
                    // the total is 200 + 600 + 60 = 860.00, while the breakdown line shows only
                    // 600.00 rent and 60.00 insurance.
                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getDeposit_price())*Float.parseFloat(subtractCount.getText().toString())+Float.parseFloat(data.getThirty_price()) *Float.parseFloat(subtractCount.getText().toString()) *selectRentalDay+Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                }else {
                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getThirty_price())*Float.parseFloat(subtractCount.getText().toString()) *selectRentalDay));
                    // Without insurance the 30-day total is deposit plus rent, e.g. 200 + 600 =
                    // 800.00 for the numbers above.
                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getDeposit_price())*Float.parseFloat(subtractCount.getText().toString())+Float.parseFloat(data.getThirty_price()) *Float.parseFloat(subtractCount.getText().toString()) *selectRentalDay));
                }
                selectDayThree.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDaySeven.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayFifteen.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                selectDayThirty.setBackground(getResources().getDrawable(R.drawable.shape_rent_select_day_4));
                selectDayThree.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                selectDaySeven.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                selectDayFifteen.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                selectDayThirty.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.day_green_color));
                customDayText.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                customDayText.setTextColor(ContextCompat.getColor(RentalReletActivity.this,R.color.no_day_color));

            }
        });
        // Opens a bottom dialog for typing a day count. Unlike the preset tiles, it opens even
        // before data has loaded; only its confirm button checks data.
        customDayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new panel is inflated on every tap, so the edit box starts from the layout's
                // initial state each time.
                View pannel = View.inflate(RentalReletActivity.this, R.layout.dialog_rental_day, null);
                // Full-width dialog anchored to the bottom that closes when the user touches
                // outside it.
                customDialog = new CustomDialog.Builder(RentalReletActivity.this)
                        .setView(pannel)
                        .setTouchOutside(true)
                        .setItemWidth(1.0f)
                        .setDialogGravity(Gravity.BOTTOM)//设置Dialog的弹出位置，底部或者顶部
                        .build();
                customDialog.show();
                // The listeners capture this pannel, so each dialog's buttons read their own edit
                // box.
                pannel.findViewById(R.id.clear_day).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel closes the dialog and leaves the current selection and labels
                        // unchanged.
                        customDialog.dismiss();
                    }
                });
                pannel.findViewById(R.id.sure_day).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText rental_day_edit = (EditText) pannel.findViewById(R.id.rental_day_edit);
                        // Empty input, or details not yet loaded, leaves the dialog open and
                        // changes nothing.
                        if (data == null || rental_day_edit.getText().toString().isEmpty()) return;
                        // Entries below the goods' minimum hire days are refused with a toast that
                        // shows that minimum. Integer.parseInt throws NumberFormatException for
                        // text that is not an integer.
                        if (Integer.parseInt(rental_day_edit.getText().toString()) >=data.getMini_hire_days()){
                            // Only an accepted entry changes selectRentalDay, and so the days
                            // value sent on submit.
                            selectRentalDay = Integer.parseInt(rental_day_edit.getText().toString());
                            // If the minimum is 0 or less, an entry of 0 or below passes the check
                            // but matches no tier. The price labels then keep their old values,
                            // while selectRentalDay and the custom label still change.
                            if (isSelectSafeguard.equals("1")){
                                // Chooses the daily rate by tier: 1–6 days use three_price, 7–14
                                // use seven_price, 15–29 use fifteen_price, and 30 or more use
                                // thirty_price plus the deposit. For 20 days, quantity 1,
                                // fifteen_price "8.00" and insure_price "1.00": rent 160.00,
                                // insurance 20.00, total 180.00.
                                if (Integer.parseInt(rental_day_edit.getText().toString()) > 0 && Integer.parseInt(rental_day_edit.getText().toString()) < 3) {
                                    price.setText(data.getThree_price());
                                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)+" 安心保："+String.format("%.2f",Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay+Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                                } else if (Integer.parseInt(rental_day_edit.getText().toString()) >= 3 && Integer.parseInt(rental_day_edit.getText().toString()) < 7) {
                                    // Three to six days use the three-day rate, the same as the
                                    // branch above.
                                    price.setText(data.getThree_price());
                                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)+" 安心保："+String.format("%.2f",Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay+Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                                } else if (Integer.parseInt(rental_day_edit.getText().toString()) >= 7 && Integer.parseInt(rental_day_edit.getText().toString()) < 15) {
                                    // 7–14 days are billed at the seven-day rate for every day;
                                    // e.g. 10 days × quantity 1 × "10.00" gives rent 100.00.
                                    price.setText(data.getSeven_price());
                                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)+" 安心保："+String.format("%.2f",Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay+Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                                } else if (Integer.parseInt(rental_day_edit.getText().toString()) >= 15 && Integer.parseInt(rental_day_edit.getText().toString()) < 30) {
                                    price.setText(data.getFifteen_price());
                                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)+" 安心保："+String.format("%.2f",Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay+Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                                } else if (Integer.parseInt(rental_day_edit.getText().toString()) >= 30) {
                                    // From 30 days the thirty-day rate applies, and the total also
                                    // includes the deposit, as with the 30-day tile.
                                    price.setText(data.getThirty_price());
                                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay)+" 安心保："+String.format("%.2f",Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                    // For 45 days, quantity 1, thirty_price "10.00", deposit
                                    // "100.00" and insure "1.00": 100 + 450 + 45 = 595.00.
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getDeposit_price())*Float.parseFloat(subtractCount.getText().toString())+Float.parseFloat(data.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay+Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                                }
                            }else {
                                // Same tiers as above, but the insurance term is left out of both
                                // labels.
                                if (Integer.parseInt(rental_day_edit.getText().toString()) > 0 && Integer.parseInt(rental_day_edit.getText().toString()) < 3) {
                                    price.setText(data.getThree_price());
                                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                } else if (Integer.parseInt(rental_day_edit.getText().toString()) >= 3 && Integer.parseInt(rental_day_edit.getText().toString()) < 7) {
                                    price.setText(data.getThree_price());
                                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                                } else if (Integer.parseInt(rental_day_edit.getText().toString()) >= 7 && Integer.parseInt(rental_day_edit.getText().toString()) < 15) {
                                    price.setText(data.getSeven_price());
                                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getSeven_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                } else if (Integer.parseInt(rental_day_edit.getText().toString()) >= 15 && Integer.parseInt(rental_day_edit.getText().toString()) < 30) {
                                    price.setText(data.getFifteen_price());
                                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getFifteen_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                                } else if (Integer.parseInt(rental_day_edit.getText().toString()) >= 30) {
                                    // Deposit plus rent only; for 45 days with the numbers above
                                    // that is 100 + 450 = 550.00.
                                    price.setText(data.getThirty_price());
                                    money_pay.setText(" 租金："+String.format("%.2f",Float.parseFloat(data.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getDeposit_price())*Float.parseFloat(subtractCount.getText().toString())+Float.parseFloat(data.getThirty_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                                }
                            }
                            // The custom label shows the accepted day count and is the only
                            // highlighted option. A later tap on a preset tile sets it back to its
                            // default text.
                            customDayText.setText(rental_day_edit.getText().toString());
                            selectDayThree.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                            selectDaySeven.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                            selectDayFifteen.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                            selectDayThirty.setBackground(getResources().getDrawable(R.drawable.shape_rent_no_select_day_4));
                            selectDayThree.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                            selectDaySeven.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                            selectDayFifteen.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                            selectDayThirty.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.no_day_color));
                            customDayText.setBackground(getResources().getDrawable(R.drawable.shape_rent_select_day_4));
                            customDayText.setTextColor(ContextCompat.getColor(RentalReletActivity.this, R.color.day_green_color));
                            // The dialog closes only on an accepted entry; after a refusal toast
                            // it stays open for another try.
                            customDialog.dismiss();
                        }else {
                            // Shows the minimum followed by the fixed suffix, e.g. 5 becomes
                            // "5天起租".
                            Toast.makeText(RentalReletActivity.this,data.getMini_hire_days()+"天起租",Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }
        });
        // Submits the renewal. This handler does not check data, so a tap before the details load
        // sends the default 3 days.
        create_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request map carries only days and order_id; the amounts on screen are not
                // sent.
                Map<String, Object> map = new HashMap<>();
                map.put("days", selectRentalDay);
                map.put("order_id", orderDetailBean.getOrder_id());
                // The request is registered through BaseActivity's addSubscription together with
                // success and error handlers.
                addSubscription(RentOutApiFactory.renewalLeaseOrder(map)
                        .subscribe(new Consumer<SimpleResponse>() {
                            @Override
                            public void accept(SimpleResponse leaseDetailsBean) throws Exception {
                                // Only code 200 counts as success. Any other code shows the
                                // response's msg and keeps the screen open so the user can try
                                // again.
                                if (leaseDetailsBean.code == 200) {
                                    ToastUtils.showShort("续租成功");
                                    // Posts MessageEvent 41 through EventBusUtil before closing
                                    // the screen.
                                    EventBusUtil.sendEvent(new MessageEvent(41));
                                    finish();
                                } else {
                                    ToastUtils.showShort(leaseDetailsBean.msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Request errors are only logged; no message is shown to the user
                                // and the screen stays as it is.
                                Log.i("TAGImageList", throwable.toString());
                                RLog.e(throwable);
                            }
                        }));
            }
        });


    }

    /**
     * Fetches pricing for the order's goods by goods_id, stores it in data and sets the initial
     * three-day display. Whether insurance is shown depends on the order's insure price, while the
     * per-day insurance amount comes from the goods details.
     */
    private void getLeaseGoodsDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", orderDetailBean.getGoods_id());
        addSubscription(RentOutApiFactory.getLeaseGoodsDetails(map)
                .subscribe(new Consumer<LeaseDetailsBean>() {
                    @Override
                    public void accept(LeaseDetailsBean leaseDetailsBean) throws Exception {
                        // Any other code leaves data null, so the day handlers keep ignoring taps.
                        if (leaseDetailsBean.getCode() == 200) {
                            data = leaseDetailsBean.getData();
                            if (orderDetailBean.getInsure_price() != null) {
                                // Only the exact text "0.00" counts as no insurance here; any
                                // other non-null string keeps insurance on. Choosing "0" makes
                                // every later calculation skip the insurance term.
                                if (orderDetailBean.getInsure_price().equals("0.00")) {
                                    safeguard_layout.setVisibility(View.GONE);
                                    safeguard_text.setVisibility(View.GONE);
                                    isSelectSafeguard = "0";
                                    // The display starts with the three-day rate because
                                    // selectRentalDay is still 3 at this point; no pricing handler
                                    // can change it before data is set.
                                    price.setText(data.getThree_price());
                                    // The rent part here is the float's default string form, e.g.
                                    // 72.0 for three_price "12.00" and quantity 2. The total below
                                    // is formatted to two decimals, as 72.00.
                                    money_pay.setText(" 租金："+((Float.parseFloat(data.getThree_price()) *Float.parseFloat(subtractCount.getText().toString())* selectRentalDay)));
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                                } else {
                                    isSelectSafeguard = "1";
                                    // The per-day insurance label uses the goods' insure_price
                                    // rather than the order's.
                                    textInsurePrice.setText(data.getInsure_price() + "/天");
                                    price.setText(data.getThree_price());
                                    money_pay.setText(" 租金："+((Float.parseFloat(data.getThree_price()) *Float.parseFloat(subtractCount.getText().toString())* selectRentalDay)) + " 安心保："+String.format("%.2f",(Float.parseFloat(data.getInsure_price()) *Float.parseFloat(subtractCount.getText().toString())* selectRentalDay)));
                                    // With three_price "12.00", quantity 2 and goods insure_price
                                    // "1.50", the total is 72 + 9 = 81.00.
                                    all_money.setText(String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay+Float.parseFloat(data.getInsure_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));

                                }
                            } else {
                                // A null insure price on the order is handled the same way as
                                // "0.00": insurance is hidden and left out of all totals.
                                isSelectSafeguard = "0";
                                price.setText(data.getThree_price());
                                safeguard_layout.setVisibility(View.GONE);
                                safeguard_text.setVisibility(View.GONE);
                                money_pay.setText(" 租金："+((Float.parseFloat(data.getThree_price()) *Float.parseFloat(subtractCount.getText().toString())* selectRentalDay)));
                                all_money.setText(String.format("%.2f",Float.parseFloat(data.getThree_price())*Float.parseFloat(subtractCount.getText().toString())*selectRentalDay));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged. data stays null, so the pricing handlers keep
                        // returning early and the price labels keep their layout text.
                        Log.i("TAGImageList", throwable.toString());
                        RLog.e(throwable);
                    }
                }));
    }
}

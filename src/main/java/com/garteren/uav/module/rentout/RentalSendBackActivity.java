/*
 * Lets the user send a rented item back. It reads the order id from the launching Intent, looks up
 * the return address for that order, and submits a courier tracking number. initView wires every
 * click handler and then starts the address request, so the name, phone and address fill in after
 * the screen is already showing. Both requests go through the base activity's addSubscription. A
 * submit with response code 200 shows a toast, posts an event and closes the screen; any other
 * code shows the server message, and a request error is only logged.
 */
package com.garteren.uav.module.rentout;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.rentout.api.RentOutApiFactory;
import com.garteren.uav.module.rentout.bean.GoodsAddressBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.fragmentmanage.SupportHelper;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 物流回寄
 */
public class RentalSendBackActivity extends BaseActivity {

    private ImageView left_image;

    private TextView user_name_and_phone;

    private TextView address_message;

    private TextView copy_message;

    private TextView sure_send_back;

    private EditText expressage_code;

    private LinearLayout main_layout;

    /**
     * Read from the "order_id" Intent extra and sent with both the address lookup and the submit.
     * If the extra is missing it is null, and null is put into both request maps.
     */
    private String order_id;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_back_relet;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        order_id = getIntent().getStringExtra("order_id");
        user_name_and_phone = findViewById(R.id.user_name_and_phone);
        address_message = findViewById(R.id.address_message);
        copy_message = findViewById(R.id.copy_message);
        expressage_code = findViewById(R.id.expressage_code);
        sure_send_back = findViewById(R.id.sure_send_back);
        main_layout = findViewById(R.id.main_layout);
        left_image = findViewById(R.id.left_image);

        left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the background hides the keyboard that the tracking-number field opened.
        main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupportHelper.hideSoftInput(expressage_code);
            }
        });
        copy_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text exactly as it is displayed: name and phone, three spaces, then
                // the address. Before the address request answers, this copies whatever text the
                // layout starts with.
                Utils.copyText(RentalSendBackActivity.this,
                        user_name_and_phone.getText().toString() + "   " + address_message.getText().toString());
            }
        });
        sure_send_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is rejected; input made only of spaces passes and
                // is sent unchanged.
                if(expressage_code.getText().toString().isEmpty()){
                    ToastUtils.showShort("请输入快递单号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("order_id",  order_id);//        用户订单ID
                map.put("tracking_number",  expressage_code.getText().toString());//        物流单号
                addSubscription(RentOutApiFactory.sendBackLeaseOrder(map)
                        .subscribe(new Consumer<SimpleResponse>() {
                            @Override
                            public void accept(SimpleResponse response) throws Exception {
                                // Only code 200 counts as success. Any other code shows the
                                // server's msg and keeps the screen open, so the user can correct
                                // the number and submit again.
                                if (response.code == 200) {
                                    ToastUtils.showShort("回寄订单提交成功");
                                    // Lets screens listening on the event bus react to the
                                    // finished send-back before this one closes.
                                    EventBusUtil.sendEvent(new MessageEvent<Object>(41));
                                    finish();
                                } else {
                                    ToastUtils.showShort(response.msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed request is logged and nothing else; the user gets no
                                // toast and the typed number stays in the field.
                                Log.i("TAGImageList", throwable.toString());
                                RLog.e(throwable);
                            }
                        }));

            }
        });

        // The address lookup starts as soon as the handlers are set, and it does not depend on any
        // user action.
        Map<String, Object> map = new HashMap<>();
        map.put("order_id",  order_id);//        租赁订单ID
        addSubscription(RentOutApiFactory.getGoodsAddress(map)
                .subscribe(new Consumer<GoodsAddressBean>() {
                    @Override
                    public void accept(GoodsAddressBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            // Name and phone are joined by six spaces for display, and the copy
                            // button later picks up this exact text.
                            user_name_and_phone.setText(bean.getData().getName() + "      " + bean.getData().getPhone());
                            address_message.setText(bean.getData().getAddress());
                        } else {
                            // On a non-200 code the address fields keep their layout text, and the
                            // server message is shown instead.
                            ToastUtils.showShort(bean.getMsg());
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

    /**
     * Nothing to do here; all setup and loading happen in initView.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }
}

/*
 * Shows one rental order fetched from the server and offers the actions that fit the order's
 * current state. The order passed in by the launching intent is used only for its order id.
 * getLeaseOrderDetails reloads the full record into the data field, and every button handler reads
 * that field, so the buttons do nothing until the first load succeeds. Payments start through
 * PayUtils with WeChat or Alipay parameters returned by the server. The Alipay result listener,
 * the cancel flow and the EventBus subscriber all reload the order and post event code 41. The
 * activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.garteren.uav.module.rentout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.garteren.uav.R;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.OrderDetailsBean;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.rentout.adapter.LeaseOrderFlowAdapter;
import com.garteren.uav.module.rentout.adapter.LeaseOrderLogisticsAdapter;
import com.garteren.uav.module.rentout.api.RentOutApiFactory;
import com.garteren.uav.module.rentout.bean.LeaseServiceBean;
import com.garteren.uav.module.rentout.bean.RentalLogisticsBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PayUtils;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RentalOrderDetailsActivity extends BaseActivity {

    private TextView orderMoney;
    private TextView cashPledge;
    private TextView orderCode;
    private TextView liquidated_damages;
    private TextView maintenance_cost;
    private TextView postage_money;
    private RelativeLayout liquidated_damages_layout;
    private RelativeLayout maintenance_cost_layout;
    private RelativeLayout postage_money_layout;
    private RelativeLayout user_data_layout;
    private TextView user_data;
    private RelativeLayout end_data_layout;
    private TextView end_data;

    private TextView createTime;
    private TextView payType;
    private TextView reassureStage;
    private ImageView stage_image;
    private ImageView rental_image;
    private TextView stage_title;
    private TextView stage_message;
    private TextView stage_one;
    private TextView stage_two;
    private TextView stage_schedule;
    private TextView relation_service;
    private ImageView left_image;
    /**
     * Order received from the launching intent. Only its order id is read, as the key for every
     * reload in getLeaseOrderDetails.
     */
    private OrderDetailsBean.DataBean orderDetailBean;
    /**
     * Latest server copy of the order, or null until a load returns code 200. Every click handler
     * reads state, order id, log and express number from here, not from orderDetailBean.
     */
    private OrderDetailsBean.DataBean data;
    private SwipeRefreshLayout refreshLayout = null;
    /**
     * Most recently built bottom dialog: the flow log, the payment sheet or the logistics sheet.
     * Each new one overwrites the field, so the payment callbacks and isLogin dismiss only the
     * latest. The cancel-confirm dialog is kept in a local variable and never stored here.
     */
    private CustomDialog customDialog;
    /**
     * Built in initView from the registered WeChat API. Its result listener drives the Alipay
     * success and cancel handling below.
     */
    private PayUtils payUtils;

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used. Network calls go straight through RentOutApiFactory, and each
        // subscription is handed to addSubscription.
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_rental_order_details;
    }

    @Override
    protected void initView() {
        // Registered first so isLogin can receive events for the whole life of the screen. The
        // matching unregister is in onDestroy.
        EventBusUtil.register(this);
        // Expects a Bundle extra named "data" that holds a Serializable also named "data". If the
        // intent lacks that bundle, getBundleExtra returns null and this line throws. The same
        // nesting is used when this screen opens the relet screen for state 3.
        orderDetailBean = (OrderDetailsBean.DataBean) getIntent().getBundleExtra("data").getSerializable("data");
        orderMoney = findViewById(R.id.order_money);
        cashPledge = findViewById(R.id.cash_pledge);
        orderCode = findViewById(R.id.order_code);
        liquidated_damages = findViewById(R.id.liquidated_damages);
        maintenance_cost = findViewById(R.id.maintenance_cost);
        postage_money = findViewById(R.id.postage_money);
        liquidated_damages_layout = findViewById(R.id.liquidated_damages_layout);
        maintenance_cost_layout = findViewById(R.id.maintenance_cost_layout);
        postage_money_layout = findViewById(R.id.postage_money_layout);
        createTime = findViewById(R.id.create_time);
        payType = findViewById(R.id.pay_type);
        reassureStage = findViewById(R.id.reassure_stage);
        stage_image = findViewById(R.id.stage_image);
        rental_image = findViewById(R.id.rental_image);
        stage_title = findViewById(R.id.stage_title);
        stage_message = findViewById(R.id.stage_message);
        stage_one = findViewById(R.id.stage_one);
        relation_service = findViewById(R.id.relation_service);
        stage_two = findViewById(R.id.stage_two);
        stage_schedule = findViewById(R.id.stage_schedule);
        left_image = findViewById(R.id.left_image);
        user_data_layout = findViewById(R.id.user_data_layout);
        user_data = findViewById(R.id.user_data);
        end_data_layout = findViewById(R.id.end_data_layout);
        end_data = findViewById(R.id.end_data);

        refreshLayout =  findViewById(R.id.refreshLayout);
        // Inherited status view. It is switched to its content state on every successful response
        // in getLeaseOrderDetails.
        mLayoutStatusView = findViewById(R.id.multipleStatusView);
        // The WeChat API is created and registered before PayUtils is built, because PayUtils
        // receives it to launch WeChat payments.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(RentalOrderDetailsActivity.this, null);
        // 将该app注册到微信
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        // The listener set below has only Alipay callbacks. Both of them refresh the order, close
        // the payment sheet and post event 41, and only their toasts differ.
        payUtils = new PayUtils(wxApi, RentalOrderDetailsActivity.this);
        /**
         * 支付结果回调
         */
        payUtils.setResultListener(new PayUtils.PayResultListener() {
            /**
             * 支付宝支付成功
             */
            @Override
            public void aliPayCallBack() {
                // Reloads so the header and buttons show the paid state. It then dismisses the
                // payment sheet if one was built and posts code 41 so other subscribers refresh
                // too.
                getLeaseOrderDetails();
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                EventBusUtil.sendEvent(new MessageEvent<Object>(41));
                ToastUtils.showShort("订单支付成功");
            }

            /**
             * 支付宝支付取消
             */
            @Override
            public void aliPayCancle() {
                // A cancelled payment still reloads and posts 41, so the view and any listeners
                // stay in step with the server, whatever state it now reports.
                getLeaseOrderDetails();
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                EventBusUtil.sendEvent(new MessageEvent<Object>(41));
                ToastUtils.showShort("支付取消");
            }
        });

        // Pull-to-refresh reuses the normal load. Both the success and error callbacks of
        // getLeaseOrderDetails stop the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLeaseOrderDetails();
            }
        });

        left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // First load. The response arrives asynchronously, so the listeners set below are attached
        // before data is filled. Until then, their null checks turn taps into no-ops.
        getLeaseOrderDetails();

        stage_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until a load has succeeded, since the log comes from data.
                if (data != null) {
                    View inflate = View.inflate(RentalOrderDetailsActivity.this, R.layout.dialog_rental_order_flow, null);
                    // Full-width sheet anchored at the bottom and closable by tapping outside. It
                    // is kept in customDialog so its close icon and the payment paths can dismiss
                    // it.
                    customDialog = new CustomDialog.Builder(RentalOrderDetailsActivity.this)
                            .setView(inflate)      //一级属性
                            .setTouchOutside(true)    //二级属性
                            .setItemWidth(1f)//二级属性
                            .setDialogGravity(Gravity.BOTTOM)
                            .build();
                    customDialog.show();
                    RecyclerView rental_order_flow = inflate.findViewById(R.id.rental_order_flow);
                    ImageView orderFlowImage = inflate.findViewById(R.id.clear_black);
                    rental_order_flow.setLayoutManager(new LinearLayoutManager(RentalOrderDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                    LeaseOrderFlowAdapter leaseOrderFlowAdapter = new LeaseOrderFlowAdapter();
                    rental_order_flow.setAdapter(leaseOrderFlowAdapter);
                    // A fresh adapter is filled with the state log from the latest load on every
                    // tap. Reopening therefore never duplicates rows.
                    leaseOrderFlowAdapter.addData(data.getOrder_state_log());
                    orderFlowImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                }
            }
        });

        relation_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server for support contact details on each tap. Only a 200 response
                // acts, and any other code is ignored without a message.
                addSubscription(RentOutApiFactory.getOrderArtificial()
                        .subscribe(new Consumer<LeaseServiceBean>() {
                            @Override
                            public void accept(LeaseServiceBean leaseServiceBean) throws Exception {
                                if (leaseServiceBean.getCode() == 200) {
                                    // An empty service id means the server offers a web page,
                                    // which opens in the H5 activity under the "H5flag" extra.
                                    // Otherwise a chat with that service id is opened.
                                    if (leaseServiceBean.getData().getService_id().isEmpty()) {
                                        Intent intent = new Intent(RentalOrderDetailsActivity.this, WebviewH5Activity.class);
                                        intent.putExtra("H5flag", leaseServiceBean.getData().getService_url());
                                        startActivity(intent);
                                    } else {
                                        IntentUtil.goToChat(RentalOrderDetailsActivity.this, leaseServiceBean.getData().getService_id(), "客服");
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are only logged, so the tap has no visible effect.
                                RLog.e(throwable);
                            }
                        }));
            }
        });


        // This button's label is set per state in getLeaseOrderDetails. These branches pick the
        // matching action from the same state value: pay (0), cancel (1), track shipment (2),
        // renew (3), or pay again after return (5).
        stage_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) {
                    return;
                }
                // State 0 opens the payment sheet with three options. Each row starts its payment
                // as soon as it is tapped, with no separate confirm step.
                if (data.getState() == 0) {
                    // 支付状态
                    View inflate = View.inflate(RentalOrderDetailsActivity.this, R.layout.dialog_rental_shop, null);
                    customDialog = new CustomDialog.Builder(RentalOrderDetailsActivity.this)
                            .setView(inflate)      //一级属性
                            .setTouchOutside(true)    //二级属性
                            .setItemWidth(1f)//二级属性
                            .setDialogGravity(Gravity.BOTTOM)
                            .build();
                    customDialog.show();
                    RelativeLayout select_wx_pay = inflate.findViewById(R.id.select_wx_pay);
                    RelativeLayout select_zfb_other_pay = inflate.findViewById(R.id.select_zfb_other_pay);
                    RelativeLayout select_zfb_pay = inflate.findViewById(R.id.select_zfb_pay);
                    ImageView is_wx_pay = inflate.findViewById(R.id.is_wx_pay);
                    ImageView is_zfb_pay = inflate.findViewById(R.id.is_zfb_pay);
                    ImageView is_zfb_other_pay = inflate.findViewById(R.id.is_zfb_other_pay);
                    // The selection check marks are hidden because rows act immediately rather
                    // than being selected first.
                    is_wx_pay.setVisibility(View.GONE);
                    is_zfb_pay.setVisibility(View.GONE);
                    is_zfb_other_pay.setVisibility(View.GONE);

                    // Sends user id and order id. On code 200 the returned WeChat parameters go to
                    // payUtils.payByWechat, and any other code shows the server's message. The
                    // WeChat outcome is not reported through the Alipay listener set above.
                    select_wx_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("user_id", LoginUtil.getUid());
                            map.put("order_id", data.getOrder_id());
                            addSubscription(RentOutApiFactory.WechatAppLeaseOrder(map)
                                    .subscribe(new Consumer<WxPayBean>() {
                                        @Override
                                        public void accept(WxPayBean wxPayBean) throws Exception {
                                            if (wxPayBean.getCode() == 200) {
                                                payUtils.payByWechat(wxPayBean.getData());
                                            } else {
                                                ToastUtils.showShort(wxPayBean.getMsg());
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
                    });

                    // Same request shape as the WeChat row, but the server returns an Alipay order
                    // string that payByAliPay launches. The result comes back through
                    // aliPayCallBack or aliPayCancle.
                    select_zfb_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("user_id", LoginUtil.getUid());
                            map.put("order_id", data.getOrder_id());
                            addSubscription(RentOutApiFactory.AlipayLeaseOrder(map)
                                    .subscribe(new Consumer<AlipayBean>() {
                                        @Override
                                        public void accept(AlipayBean alipay) throws Exception {
                                            if (alipay.getCode() == 200) {
                                                payUtils.payByAliPay(alipay.getData());
                                            } else {
                                                ToastUtils.showShort(alipay.getMsg());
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
                    });

                    // Calls the LeaseFreeze endpoint instead of the normal order one. Its result
                    // also goes to payByAliPay, so it finishes through the same Alipay callbacks
                    // and refresh.
                    select_zfb_other_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("user_id", LoginUtil.getUid());
                            map.put("order_id", data.getOrder_id());
                            addSubscription(RentOutApiFactory.LeaseFreeze(map)
                                    .subscribe(new Consumer<AlipayBean>() {
                                        @Override
                                        public void accept(AlipayBean alipay) throws Exception {
                                            if (alipay.getCode() == 200) {
                                                payUtils.payByAliPay(alipay.getData());
                                            } else {
                                                ToastUtils.showShort(alipay.getMsg());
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
                    });


                } else if (data.getState() == 1) {
                    // State 1 asks for confirmation in a centred dialog at 80 percent width. It is
                    // held in the local build variable, so customDialog and the payment paths
                    // never touch it.
                    View inflate = View.inflate(RentalOrderDetailsActivity.this, R.layout.dialog_clear_rental_order, null);
                    TextView dialog_adv_center_message = inflate.findViewById(R.id.dialog_adv_center_message);
                    dialog_adv_center_message.setText("确认取消当前订单");
                    final CustomDialog build = new CustomDialog.Builder(RentalOrderDetailsActivity.this)
                            .setView(inflate)      //一级属性
                            .setTouchOutside(true)    //二级属性
                            .setItemWidth(0.8f)//二级属性
                            .setDialogGravity(Gravity.CENTER)
                            .build();
                    build.show();

                    inflate.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            build.dismiss();
                        }
                    });

                    inflate.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // On code 200 the order is reloaded and code 41 is posted. Otherwise a
                            // failure toast is shown and the view is left unchanged.
                            Map<String, Object> map = new HashMap<>();
                            map.put("user_id", LoginUtil.getUid());
                            map.put("order_id", data.getOrder_id());
                            addSubscription(RentOutApiFactory.cancelLeaseOrder(map)
                                    .subscribe(new Consumer<SimpleResponse>() {
                                        @Override
                                        public void accept(SimpleResponse simpleResponse) throws Exception {
                                            if (simpleResponse.code == 200) {
                                                getLeaseOrderDetails();
                                                ToastUtils.showShort("订单取消成功");
                                                EventBusUtil.sendEvent(new MessageEvent<Object>(41));
                                            } else {
                                                ToastUtils.showShort("订单取消失败");
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            RLog.e(throwable);
                                        }
                                    }));
                            // The dialog closes right after the request is sent, without waiting
                            // for the result.
                            build.dismiss();
                        }
                    });
                } else if (data.getState() == 2) {
                    // 已发货
                    Map<String, Object> map = new HashMap<>();
                    // State 2 fetches tracking data first. The sheet is built only when the
                    // response code is 200, so a failed lookup shows just a toast.
                    map.put("user_id", com.rayhahah.rbase.utils.LoginUtil.getUid());
                    map.put("order_id", data.getOrder_id());
                    addSubscription(RentOutApiFactory.getOrderExpressDetails(map)
                            .subscribe(new Consumer<RentalLogisticsBean>() {
                                @Override
                                public void accept(RentalLogisticsBean logistics) throws Exception {
                                    if (logistics.getCode() == 200) {
                                        View inflate = View.inflate(RentalOrderDetailsActivity.this, R.layout.dialog_rental_order_logistics, null);
                                        customDialog = new CustomDialog.Builder(RentalOrderDetailsActivity.this)
                                                .setView(inflate)      //一级属性
                                                .setTouchOutside(true)    //二级属性
                                                .setItemWidth(1f)//二级属性
                                                .setDialogGravity(Gravity.BOTTOM)
                                                .build();
                                        customDialog.show();
                                        RecyclerView rental_order_flow = inflate.findViewById(R.id.rental_order_flow);
                                        TextView title_flow = inflate.findViewById(R.id.title_flow);
                                        TextView sf_code = inflate.findViewById(R.id.sf_code);
                                        title_flow.setText("查看物流");
                                        // The tracking number comes from the cached order, while
                                        // the list of steps comes from the logistics response.
                                        sf_code.setText("顺丰速运   " + data.getExpress_number());
                                        ImageView orderFlowImage = inflate.findViewById(R.id.clear_black);

                                        rental_order_flow.setLayoutManager(new LinearLayoutManager(RentalOrderDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                                        LeaseOrderLogisticsAdapter leaseOrderLogisticsAdapter = new LeaseOrderLogisticsAdapter();
                                        rental_order_flow.setAdapter(leaseOrderLogisticsAdapter);
                                        // Unlike the flow dialog, this sheet is also stored in
                                        // customDialog. Its close icon dismisses whichever dialog
                                        // that field holds at the moment of the tap.
                                        leaseOrderLogisticsAdapter.addData(logistics.getData());
                                        orderFlowImage.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                customDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        ToastUtils.showShort(logistics.getMsg());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.i("TAGImageList", throwable.toString());
                                    RLog.e(throwable);
                                }
                            }));
                } else if (data.getState() == 3) {
                    // State 3 hands the whole current order to the relet screen, using the same
                    // nested "data" bundle layout that initView reads.
                    Intent intent = new Intent(RentalOrderDetailsActivity.this, RentalReletActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                } else if (data.getState() == 4) {

                } else if (data.getState() == 5) {
                    // State 5 reuses the payment sheet but hides the third row entirely, leaving
                    // WeChat and Alipay. Both rows call the "Again" endpoints rather than the
                    // state-0 ones.
                    View inflate = View.inflate(RentalOrderDetailsActivity.this, R.layout.dialog_rental_shop, null);
                    customDialog = new CustomDialog.Builder(RentalOrderDetailsActivity.this)
                            .setView(inflate)      //一级属性
                            .setTouchOutside(true)    //二级属性
                            .setItemWidth(1f)//二级属性
                            .setDialogGravity(Gravity.BOTTOM)
                            .build();
                    customDialog.show();
                    RelativeLayout select_wx_pay = inflate.findViewById(R.id.select_wx_pay);
                    RelativeLayout select_zfb_other_pay = inflate.findViewById(R.id.select_zfb_other_pay);
                    RelativeLayout select_zfb_pay = inflate.findViewById(R.id.select_zfb_pay);
                    ImageView is_wx_pay = inflate.findViewById(R.id.is_wx_pay);
                    ImageView is_zfb_pay = inflate.findViewById(R.id.is_zfb_pay);
                    is_wx_pay.setVisibility(View.GONE);
                    is_zfb_pay.setVisibility(View.GONE);
                    select_zfb_other_pay.setVisibility(View.GONE);

                    select_wx_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("user_id", LoginUtil.getUid());
                            map.put("order_id", data.getOrder_id());
                            // Same flow as the state-0 WeChat row, but it calls
                            // WechatAppLeaseOrderAgain with the same two parameters.
                            addSubscription(RentOutApiFactory.WechatAppLeaseOrderAgain(map)
                                    .subscribe(new Consumer<WxPayBean>() {
                                        @Override
                                        public void accept(WxPayBean wxPayBean) throws Exception {
                                            if (wxPayBean.getCode() == 200) {
                                                payUtils.payByWechat(wxPayBean.getData());
                                            } else {
                                                ToastUtils.showShort(wxPayBean.getMsg());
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
                    });

                    select_zfb_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("user_id", LoginUtil.getUid());
                            map.put("order_id", data.getOrder_id());
                            // Calls AlipayLeaseOrderAgain, and the result finishes through the
                            // shared Alipay callbacks.
                            addSubscription(RentOutApiFactory.AlipayLeaseOrderAgain(map)
                                    .subscribe(new Consumer<AlipayBean>() {
                                        @Override
                                        public void accept(AlipayBean alipay) throws Exception {
                                            if (alipay.getCode() == 200) {
                                                payUtils.payByAliPay(alipay.getData());
                                            } else {
                                                ToastUtils.showShort(alipay.getMsg());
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
                    });

                } else if (data.getState() == 6) {

                } else {

                }

            }
        });

        // Shown only in state 3, where it is labelled for sending the device back. Only the order
        // id is passed, as a plain "order_id" extra.
        stage_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(RentalOrderDetailsActivity.this, RentalSendBackActivity.class);
                intent.putExtra("order_id", data.getOrder_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call at the start of initView, so no events reach this activity
        // after it is destroyed.
        EventBusUtil.unregister(this);
    }

    /**
     * Requires orderDetailBean to be set, since its id keys the request. Success always stops the
     * spinner and shows content. Only code 200 replaces data and rewrites the views, so any other
     * code keeps the previous data and shows no message.
     */
    private void getLeaseOrderDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", LoginUtil.getUid());
        map.put("order_id", orderDetailBean.getOrder_id());
        addSubscription(RentOutApiFactory.getLeaseOrderDetails(map)
                .subscribe(new Consumer<OrderDetailsBean>() {
                    @Override
                    public void accept(OrderDetailsBean bean) throws Exception {
                        // These two calls run before the code check, so even a non-200 reply ends
                        // the loading state.
                        mLayoutStatusView.showContent();
                        refreshLayout.setRefreshing(false);
                        if (bean.getCode() == 200) {
                            data = bean.getData();
                            orderMoney.setText("￥" + data.getPaid_money());
                            orderCode.setText(data.getOrder_id());
                            // Matching is exact on the string, so only the text 0.00 hides the
                            // row. For example, 12.50 shows as ￥12.50. Rows hidden here are not
                            // made visible again on later loads.
                            if (data.getDefault_money().equals("0.00")) {
                                liquidated_damages_layout.setVisibility(View.GONE);
                            } else {
                                liquidated_damages.setText("￥" + data.getDefault_money());
                            }
                            if (data.getMaintenance_money().equals("0.00")) {
                                maintenance_cost_layout.setVisibility(View.GONE);
                            } else {
                                maintenance_cost.setText("￥" + data.getMaintenance_money());
                            }
                            if (data.getPost_money().equals("0.00")) {
                                postage_money_layout.setVisibility(View.GONE);
                            } else {
                                postage_money.setText("￥" + data.getPost_money());
                            }
                            // A null price and 0.00 both produce the not-purchased label. For
                            // example, 30.00 becomes ￥30.00 followed by the purchased label.
                            if (data.getInsure_price()!=null){
                                if (data.getInsure_price().equals("0.00")) {
                                    reassureStage.setText("未选购");
                                } else {
                                    reassureStage.setText("￥" + data.getInsure_price() + "/已选购");
                                }
                            }else {
                                reassureStage.setText("未选购");
                            }

                            cashPledge.setText("￥" + data.getDeposit_price());
                            // The create time is turned into a string before
                            // DateTimeUitl.getIntegralTime formats it for display.
                            createTime.setText(DateTimeUitl.getIntegralTime(String.valueOf(data.getCreate_time())));
                            // The payment field shows the same paid amount as the order total
                            // above, not the payment method.
                            payType.setText("￥" + data.getPaid_money());
                            // A null or empty use date hides the row. The inner TextUtils check
                            // already covers null, so both else branches give the same result.
                            if (data.getUse_date()!=null){
                                if (!TextUtils.isEmpty(data.getUse_date())) {
                                    user_data.setText(data.getUse_date());
                                } else {
                                    user_data_layout.setVisibility(View.GONE);
                                }
                            }else {
                                user_data_layout.setVisibility(View.GONE);
                            }

                            if (data.getEnd_date()!=null){
                                if (!TextUtils.isEmpty(data.getEnd_date())) {
                                    end_data.setText(data.getEnd_date());
                                } else {
                                    end_data_layout.setVisibility(View.GONE);
                                }
                            }else {
                                end_data_layout.setVisibility(View.GONE);
                            }

                            // The product image URL from the response loads into the header
                            // picture on every successful load.
                            Glide.with((Activity) RentalOrderDetailsActivity.this.mContext).load(data.getImage()).into(rental_image);
                            // Maps state 0 to 7 to the header title, message, icon and button
                            // visibility. stage_two is shown only for state 3. For any other
                            // value, the header and buttons keep whatever an earlier load set.
                            if (data.getState() == 0) {
                                stage_title.setText("待支付");
                                stage_message.setText("待用户支付费用");
                                stage_one.setText("立即支付");
                                stage_one.setVisibility(View.VISIBLE);
                                stage_two.setVisibility(View.GONE);
                                Glide.with((Activity) RentalOrderDetailsActivity.this.mContext).load(getResources().getDrawable(R.drawable.rental_unpaid_icon)).into(stage_image);
                            } else if (data.getState() == 1) {
                                stage_title.setText("已付款");
                                stage_one.setText("取消订单");
                                stage_message.setText("待平台发货");
                                stage_one.setVisibility(View.VISIBLE);
                                stage_two.setVisibility(View.GONE);
                                Glide.with((Activity) RentalOrderDetailsActivity.this.mContext).load(getResources().getDrawable(R.drawable.rental_pay_icon)).into(stage_image);
                            } else if (data.getState() == 2) {
                                stage_title.setText("已发货");
                                stage_one.setText("查看物流");
                                stage_message.setText("待用户签收");
                                stage_one.setVisibility(View.VISIBLE);
                                stage_two.setVisibility(View.GONE);
                                Glide.with((Activity) RentalOrderDetailsActivity.this.mContext).load(getResources().getDrawable(R.drawable.rental_deliver_icon)).into(stage_image);
                            } else if (data.getState() == 3) {
                                stage_title.setText("租赁中");
                                stage_one.setText("续租");
                                stage_two.setText("寄回");
                                stage_message.setText("待租期结束后用户寄回");
                                stage_one.setVisibility(View.VISIBLE);
                                stage_two.setVisibility(View.VISIBLE);
                                Glide.with((Activity) RentalOrderDetailsActivity.this.mContext).load(getResources().getDrawable(R.drawable.rental_now_icon)).into(stage_image);
                            } else if (data.getState() == 4) {
                                stage_title.setText("寄回中");
                                stage_message.setText("待平台签收");
                                stage_one.setVisibility(View.GONE);
                                stage_two.setVisibility(View.GONE);
                                Glide.with((Activity) RentalOrderDetailsActivity.this.mContext).load(getResources().getDrawable(R.drawable.rental_send_back_icon)).into(stage_image);
                            } else if (data.getState() == 5) {
                                // State 5 reuses the send-back icon of state 4 and shows a pay
                                // button that opens the two-option "Again" payment sheet.
                                stage_title.setText("寄回待支付");
                                stage_one.setText("立即支付");
                                stage_one.setVisibility(View.VISIBLE);
                                stage_two.setVisibility(View.GONE);
                                Glide.with((Activity) RentalOrderDetailsActivity.this.mContext).load(getResources().getDrawable(R.drawable.rental_send_back_icon)).into(stage_image);
                            } else if (data.getState() == 6) {
                                stage_title.setText("订单完成");
                                stage_message.setText("订单已完成");
                                stage_one.setVisibility(View.GONE);
                                stage_two.setVisibility(View.GONE);
                                Glide.with((Activity) RentalOrderDetailsActivity.this.mContext).load(getResources().getDrawable(R.drawable.rental_accomplish_icon)).into(stage_image);
                            } else if (data.getState() == 7) {
                                stage_title.setText("取消订单");
                                stage_message.setText("订单已取消");
                                stage_one.setVisibility(View.GONE);
                                stage_two.setVisibility(View.GONE);
                                Glide.with((Activity) RentalOrderDetailsActivity.this.mContext).load(getResources().getDrawable(R.drawable.rental_cancel_icon)).into(stage_image);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Logs the error, stops the spinner and shows a retry toast. The status view
                    // is not changed here, and data keeps its last value.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("TAGImageList", throwable.toString());
                        RLog.e(throwable);
                        refreshLayout.setRefreshing(false);
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }));
    }

    /**
     * Runs on the main thread, so it can touch views directly. Code 23 is handled as a successful
     * payment: reload, post 41, dismiss the current sheet and toast. Code 41 only reloads, and
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        if (23 == event.getCode()) {
            getLeaseOrderDetails();
            EventBusUtil.sendEvent(new MessageEvent<Object>(41));
            if (customDialog != null) {
                customDialog.dismiss();
            }
            ToastUtils.showShort("订单支付成功");
        } else if (41 == event.getCode()) {
            getLeaseOrderDetails();
        }
    }
}

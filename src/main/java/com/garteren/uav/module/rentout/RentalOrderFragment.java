/*
 * Shows a paged, pull-to-refresh list of the user's lease orders, filtered by a state value given
 * at creation, and turns taps on each row's child views into server calls, payment sheets, dialogs
 * or new screens. getLeaseOrderList is the single loader. Start-up, swipe refresh, load-more, the
 * PayUtils result listener, a successful cancellation and EventBus events all call it, and they
 * all share the page counter it advances. Row taps branch first on the tapped view's id and then
 * on the order's numeric state. Payment rows request payment data from RentOutApiFactory and hand
 * it to PayUtils, and every request's subscription is passed to addSubscription.
 */
package com.garteren.uav.module.rentout;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.OrderDetailsBean;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.rentout.adapter.LeaseOrderAdapter;
import com.garteren.uav.module.rentout.adapter.LeaseOrderLogisticsAdapter;
import com.garteren.uav.module.rentout.api.RentOutApiFactory;
import com.garteren.uav.module.rentout.bean.LeaseOrderListBean;
import com.garteren.uav.module.rentout.bean.LeaseServiceBean;
import com.garteren.uav.module.rentout.bean.RentalLogisticsBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PayUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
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
 * Order-list screen for one state filter. It has no presenter: it talks to RentOutApiFactory
 * directly and keeps its paging and dialog state in the fields below.
 */
public class RentalOrderFragment extends BaseFragment {
    /**
     * Number of the last page that loaded successfully. Every full reload sets it back to 1, and
     * only getLeaseOrderList advances it, and only when a page after the first returns rows.
     */
    private int page = 1;
    private RecyclerView mRecyclerViewLayout;
    /**
     * State filter as a string, read from the arguments in initView and sent with each list
     * request as "state" unless it equals "-1".
     */
    private String id;
    private LeaseOrderAdapter leaseOrderAdapter;
    private SwipeRefreshLayout refreshLayout = null;
    /**
     * The latest bottom sheet built for payment or logistics. The PayUtils listener, the logistics
     * close button and isLogin dismiss whatever this field holds at that moment.
     */
    private CustomDialog customDialog;
    /**
     * Created once in initView and shared by every payment option in both payment sheets.
     */
    private PayUtils payUtils;

    /**
     * Stores the int as a string under "id", because initView reads it back with getString. For
     * example, newInstance(-1) stores "-1", so the list is requested without a state filter.
     */
    public static RentalOrderFragment newInstance(int param1) {
        Bundle args = new Bundle();
        args.putString("id", String.valueOf(param1));
        RentalOrderFragment fragment = new RentalOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        // This layout must contain rental_order_recycler_view, refreshLayout and
        // multipleStatusView, which initView looks up by id.
        return R.layout.fragment_rnetal_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance or another path that sets an "id" argument.
        id = getArguments().getString("id");
        // Registration pairs with the unregister call in onDestroy, and it is what lets isLogin
        // receive MessageEvents.
        EventBusUtil.register(this);
        mRecyclerViewLayout = (RecyclerView) mRootView.findViewById(R.id.rental_order_recycler_view);
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        // The status view is switched between content and empty states by getLeaseOrderList's
        // callbacks.
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);

        // Requests page 1 straight away, since page is still at its initial value here.
        getLeaseOrderList(page);

        leaseOrderAdapter = new LeaseOrderAdapter();
        mRecyclerViewLayout.setAdapter(leaseOrderAdapter);
        // The WeChat API object is created and registered with the app id before PayUtils receives
        // it, and payByWechat goes through it later.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(api, getActivity());
        // Both outcomes do the same work: reload page 1 and dismiss the payment sheet. Only the
        // toast text differs.
        payUtils.setResultListener(new PayUtils.PayResultListener() {
            @Override
            public void aliPayCallBack() {
                // Resetting page before reloading means the next load-more asks for page 2 again
                // rather than continuing from an old count.
                page = 1;
                getLeaseOrderList(page);
                customDialog.dismiss();
                ToastUtils.showShort("订单支付成功");

            }

            @Override
            public void aliPayCancle() {
                page = 1;
                getLeaseOrderList(page);
                customDialog.dismiss();
                ToastUtils.showShort("支付取消");
            }
        });

        // Asks for page + 1 without touching page itself. page moves forward only when that
        // request returns rows, so a failed or empty load asks for the same number next time. For
        // example, with page = 1 the request is for page 2; if 10 rows come back, page becomes 2
        // and the next load-more asks for 3.
        leaseOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getLeaseOrderList(page + 1);
            }
        }, mRecyclerViewLayout);

        // Gives the list a vertical linear layout.
        mRecyclerViewLayout.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        // A pull reloads from page 1. Both the success and error callbacks of getLeaseOrderList
        // stop the refresh spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getLeaseOrderList(page);
            }
        });

        // Dispatches on the id of the tapped child view. The stage_one button then branches again
        // on the order's state.
        leaseOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // The tapped row's bean is captured by the listeners created below, so payment and
                // cancel requests use this order's id even after the list is reloaded while a
                // dialog is open.
                LeaseOrderListBean.DataBean dataBean = leaseOrderAdapter.getData().get(position);
                if (viewId == R.id.copy_order_image) {
                    // Copies the order id to the clipboard through Utils.copyText.
                    Utils.copyText(getActivity(),dataBean.getOrder_id());
                } else if (viewId == R.id.relation_service) {
                    // Asks the server for customer-service contact data. A response code other
                    // than 200 is ignored without feedback, and errors are only logged.
                    addSubscription(RentOutApiFactory.getOrderArtificial().subscribe(new Consumer<LeaseServiceBean>() {
                        @Override
                        public void accept(LeaseServiceBean leaseServiceBean) throws Exception {
                            if (leaseServiceBean.getCode() == 200) {
                                // An empty service id means there is no chat contact, so the
                                // service URL is opened in WebviewH5Activity under the "H5flag"
                                // extra. Otherwise a chat with that id is opened.
                                if (leaseServiceBean.getData().getService_id().isEmpty()){
                                    Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
                                    intent.putExtra("H5flag", leaseServiceBean.getData().getService_url());
                                    startActivity(intent);
                                } else {
                                    IntentUtil.goToChat(getActivity(),leaseServiceBean.getData().getService_id(),"客服");
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            RLog.e(throwable);
                        }
                    }));
                } else if (viewId == R.id.stage_one) {
                    // Each state gets its own action. States other than 0, 1, 2, 3 and 5 do
                    // nothing when stage_one is tapped.
                    if (dataBean.getState() == 0) {
                        View bottomView = View.inflate(getActivity(), R.layout.dialog_rental_shop, null);
                        // Full-width bottom payment sheet. It is kept in customDialog so the
                        // PayUtils listener and isLogin can close it once payment finishes.
                        customDialog = new CustomDialog.Builder(getActivity())
                                .setView(bottomView)
                                .setTouchOutside(true)
                                .setItemWidth(1.0f)
                                .setDialogGravity(Gravity.BOTTOM)
                                .build();
                        customDialog.show();
                        RelativeLayout selectWxPay = (RelativeLayout) bottomView.findViewById(R.id.select_wx_pay);
                        RelativeLayout selectZfbOtherPay = (RelativeLayout) bottomView.findViewById(R.id.select_zfb_other_pay);
                        RelativeLayout selectZfbPay = (RelativeLayout) bottomView.findViewById(R.id.select_zfb_pay);
                        ImageView isWxPay = bottomView.findViewById(R.id.is_wx_pay);
                        ImageView isZfbPay = bottomView.findViewById(R.id.is_zfb_pay);
                        ImageView isZfbOtherPay = bottomView.findViewById(R.id.is_zfb_other_pay);
                        // Hides the indicator image in all three rows. Tapping a row starts that
                        // payment method at once instead of marking it as selected.
                        isWxPay.setVisibility(View.GONE);
                        isZfbPay.setVisibility(View.GONE);
                        isZfbOtherPay.setVisibility(View.GONE);
                        selectWxPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Every payment request sends the same two keys: the logged-in
                                // user's id and the tapped order's id.
                                Map<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginUtil.getUid());
                                map.put("order_id", dataBean.getOrder_id());
                                // On code 200 the returned WeChat payment data goes to
                                // PayUtils.payByWechat. Any other code shows the server's message
                                // and leaves the sheet open.
                                addSubscription(RentOutApiFactory.WechatAppLeaseOrder(map)
                                        .subscribe(new Consumer<WxPayBean>() {
                                            @Override
                                            public void accept(WxPayBean simpleResponse) {
                                                if (simpleResponse.getCode() == 200) {
                                                    payUtils.payByWechat(simpleResponse.getData());
                                                } else {
                                                    ToastUtils.showShort(simpleResponse.getMsg());

                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                Log.i("TAGImageList", throwable.toString());
                                                RLog.e(throwable);
                                            }
                                        }));
                            }
                        });

                        // Alipay path: on success the data from AlipayLeaseOrder is handed to
                        // payByAliPay, whose result listener reloads the list.
                        selectZfbPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginUtil.getUid());
                                map.put("order_id", dataBean.getOrder_id());
                                addSubscription(RentOutApiFactory.AlipayLeaseOrder(map)
                                        .subscribe(new Consumer<AlipayBean>() {
                                            @Override
                                            public void accept(AlipayBean resultBean) {
                                                if (resultBean.getCode() == 200) {
                                                    payUtils.payByAliPay(resultBean.getData());
                                                } else {
                                                    ToastUtils.showShort(resultBean.getMsg());

                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                Log.i("TAGImageList", throwable.toString());
                                                RLog.e(throwable);
                                            }
                                        }));
                            }
                        });
                        // The third option calls LeaseFreeze instead, but it still receives an
                        // AlipayBean and completes through payByAliPay, so it ends in the same
                        // PayUtils result listener.
                        selectZfbOtherPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginUtil.getUid());
                                map.put("order_id", dataBean.getOrder_id());
                                addSubscription(RentOutApiFactory.LeaseFreeze(map)
                                        .subscribe(new Consumer<AlipayBean>() {
                                            @Override
                                            public void accept(AlipayBean simpleResponse) {
                                                if (simpleResponse.getCode() == 200) {
                                                    payUtils.payByAliPay(simpleResponse.getData());
                                                } else {
                                                    ToastUtils.showShort(simpleResponse.getMsg());
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                Log.i("TAGImageList", throwable.toString());
                                                RLog.e(throwable);
                                            }
                                        }));
                            }
                        });
                    } else if (dataBean.getState() == 1) {
                        // Centred confirmation dialog at 80% width. It is held in a local final
                        // variable rather than customDialog, so the PayUtils listener and isLogin
                        // never dismiss it.
                        View bottomView = View.inflate(getActivity(), R.layout.dialog_clear_rental_order, null);
                        TextView tv_message = (TextView) bottomView.findViewById(R.id.dialog_adv_center_message);
                        tv_message.setText("确认取消当前订单");
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        final CustomDialog authorityDialog = builder
                                .setView(bottomView)
                                .setTouchOutside(true)
                                .setItemWidth(0.8f)
                                .setDialogGravity(Gravity.CENTER)
                                .build();
                        authorityDialog.show();
                        // dialog_dis closes the dialog without sending anything.
                        bottomView.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                authorityDialog.dismiss();

                            }
                        });
                        bottomView.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginUtil.getUid());
                                map.put("order_id", dataBean.getOrder_id());
                                // On code 200 the list reloads from page 1 so the cancelled
                                // order's new state shows. Any other code shows a failure toast.
                                addSubscription(RentOutApiFactory.cancelLeaseOrder(map)
                                        .subscribe(new Consumer<SimpleResponse>() {
                                            @Override
                                            public void accept(SimpleResponse simpleResponse) {
                                                if (simpleResponse.code == 200) {
                                                    page = 1;
                                                    getLeaseOrderList(page);
                                                    ToastUtils.showShort("订单取消成功");
                                                } else {
                                                    ToastUtils.showShort("订单取消失败");

                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                RLog.e(throwable);
                                            }
                                        }));
                                // The dialog is dismissed right after the request is subscribed,
                                // without waiting for the reply. The outcome is reported only by
                                // toast.
                                authorityDialog.dismiss();

                            }
                        });
                    } else if (dataBean.getState() == 2) {
                        // Logistics are fetched first, and the sheet is built only if the reply
                        // has code 200. Otherwise the server's message is shown.
                        Map<String, Object> map = new HashMap<>();
                        // Here the user id comes from com.rayhahah.rbase.utils.LoginUtil, while
                        // the other requests use the imported LoginUtil.
                        map.put("user_id", com.rayhahah.rbase.utils.LoginUtil.getUid());
                        map.put("order_id", dataBean.getOrder_id());
                        addSubscription(RentOutApiFactory.getOrderExpressDetails(map)
                                .subscribe(new Consumer<RentalLogisticsBean>() {
                                    @Override
                                    public void accept(RentalLogisticsBean rentalLogisticsBean) {
                                        if (rentalLogisticsBean.getCode() == 200) {
                                            View bottomView = View.inflate(getActivity(), R.layout.dialog_rental_order_logistics, null);
                                            // Reassigns customDialog to this logistics sheet,
                                            // replacing the reference to any earlier sheet.
                                            customDialog = new CustomDialog.Builder(getActivity())
                                                    .setView(bottomView)
                                                    .setTouchOutside(true)
                                                    .setItemWidth(1.0f)
                                                    .setDialogGravity(Gravity.BOTTOM)
                                                    .build();
                                            customDialog.show();
                                            RecyclerView recyclerViewDetails = (RecyclerView) bottomView.findViewById(R.id.rental_order_flow);
                                            TextView titleFlow = (TextView) bottomView.findViewById(R.id.title_flow);
                                            TextView sfCode = (TextView) bottomView.findViewById(R.id.sf_code);
                                            LinearLayout sfCodeLayout = (LinearLayout) bottomView.findViewById(R.id.sf_code_layout);
                                            // The sheet is titled for logistics, and the sf_code
                                            // row is hidden so only the tracking list is shown.
                                            titleFlow.setText("查看物流");
                                            sfCodeLayout.setVisibility(View.GONE);
                                            ImageView clearBlack = (ImageView) bottomView.findViewById(R.id.clear_black);
                                            recyclerViewDetails.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                                            // Each sheet gets a new adapter filled with the
                                            // reply's logistics entries.
                                            LeaseOrderLogisticsAdapter leaseOrderLogisticsAdapter = new LeaseOrderLogisticsAdapter();
                                            recyclerViewDetails.setAdapter(leaseOrderLogisticsAdapter);
                                            leaseOrderLogisticsAdapter.addData(rentalLogisticsBean.getData());
                                            // clear_black dismisses the sheet through the
                                            // customDialog field.
                                            clearBlack.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    customDialog.dismiss();
                                                }
                                            });
                                        } else {
                                            ToastUtils.showShort(rentalLogisticsBean.getMsg());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        Log.i("TAGImageList", throwable.toString());
                                        RLog.e(throwable);
                                    }
                                }));
                    } else if (dataBean.getState() == 3) {
                        // Passing 3 as the state makes getLeaseOrderDetails open
                        // RentalReletActivity instead of the details screen.
                        getLeaseOrderDetails(leaseOrderAdapter.getData().get(position).getOrder_id(), dataBean.getState());
                    } else if (dataBean.getState() == 5) {
                        // Same payment sheet as state 0, but only two options are offered, and
                        // both call the "Again" endpoints.
                        View bottomView = View.inflate(getActivity(), R.layout.dialog_rental_shop, null);
                        customDialog = new CustomDialog.Builder(getActivity())
                                .setView(bottomView)
                                .setTouchOutside(true)
                                .setItemWidth(1.0f)
                                .setDialogGravity(Gravity.BOTTOM)
                                .build();
                        customDialog.show();
                        RelativeLayout selectWxPay = (RelativeLayout) bottomView.findViewById(R.id.select_wx_pay);
                        RelativeLayout selectZfbOtherPay = (RelativeLayout) bottomView.findViewById(R.id.select_zfb_other_pay);
                        RelativeLayout selectZfbPay = (RelativeLayout) bottomView.findViewById(R.id.select_zfb_pay);
                        ImageView isWxPay = bottomView.findViewById(R.id.is_wx_pay);
                        ImageView isZfbPay = bottomView.findViewById(R.id.is_zfb_pay);
                        // The whole third row is hidden, so its indicator image needs no separate
                        // hiding.
                        selectZfbOtherPay.setVisibility(View.GONE);
                        isWxPay.setVisibility(View.GONE);
                        isZfbPay.setVisibility(View.GONE);
                        selectWxPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginUtil.getUid());
                                map.put("order_id", dataBean.getOrder_id());
                                // WechatAppLeaseOrderAgain replies just as the first-time WeChat
                                // request does: data goes to payByWechat on code 200, otherwise
                                // the server's message is shown.
                                addSubscription(RentOutApiFactory.WechatAppLeaseOrderAgain(map)
                                        .subscribe(new Consumer<WxPayBean>() {
                                            @Override
                                            public void accept(WxPayBean simpleResponse) {
                                                if (simpleResponse.getCode() == 200) {
                                                    payUtils.payByWechat(simpleResponse.getData());
                                                } else {
                                                    ToastUtils.showShort(simpleResponse.getMsg());

                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                Log.i("TAGImageList", throwable.toString());
                                                RLog.e(throwable);
                                            }
                                        }));
                            }
                        });

                        selectZfbPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginUtil.getUid());
                                map.put("order_id", dataBean.getOrder_id());
                                // AlipayLeaseOrderAgain's data goes to payByAliPay on code 200,
                                // which ends in the shared result listener that reloads page 1.
                                addSubscription(RentOutApiFactory.AlipayLeaseOrderAgain(map)
                                        .subscribe(new Consumer<AlipayBean>() {
                                            @Override
                                            public void accept(AlipayBean resultBean) {
                                                if (resultBean.getCode() == 200) {
                                                    payUtils.payByAliPay(resultBean.getData());
                                                } else {
                                                    ToastUtils.showShort(resultBean.getMsg());

                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                Log.i("TAGImageList", throwable.toString());
                                                RLog.e(throwable);
                                            }
                                        }));
                            }
                        });
                    }

                } else if (viewId == R.id.stage_two) {
                    // Opens RentalSendBackActivity with only the order id, with no request made
                    // here.
                    Intent intent = new Intent(getActivity(), RentalSendBackActivity.class);
                    intent.putExtra("order_id", leaseOrderAdapter.getData().get(position).getOrder_id());
                    startActivity(intent);
                } else if (viewId == R.id.info_order_details) {
                    // Passing -1 ensures the details screen is opened whatever the order's state.
                    getLeaseOrderDetails(leaseOrderAdapter.getData().get(position).getOrder_id(), -1);
                }
            }
        });
    }

    /**
     * Fetches one order's details. On code 200 it puts them in a Bundle under "data" and puts that
     * Bundle into the Intent, also under "data". state == 3 opens RentalReletActivity and any
     * other value opens RentalOrderDetailsActivity. Other codes do nothing, and errors are only
     * logged. The parameter id hides the field of the same name.
     */
    private void getLeaseOrderDetails(String id, int state) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", LoginUtil.getUid());
        map.put("order_id", id);
        addSubscription(RentOutApiFactory.getLeaseOrderDetails(map)
                .subscribe(new Consumer<OrderDetailsBean>() {
                    @Override
                    public void accept(OrderDetailsBean simpleResponse) {
                        if (simpleResponse.getCode() == 200) {
                            if (state == 3) {
                                Intent intent = new Intent(getActivity(), RentalReletActivity.class);
                                Bundle bundles = new Bundle();
                                // putSerializable requires the details object to be Serializable
                                // so it can travel inside the Intent.
                                bundles.putSerializable("data", simpleResponse.getData());
                                intent.putExtra("data", bundles);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), RentalOrderDetailsActivity.class);
                                Bundle bundles = new Bundle();
                                bundles.putSerializable("data", simpleResponse.getData());
                                intent.putExtra("data", bundles);
                                startActivity(intent);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.i("TAGImageList", throwable.toString());
                        RLog.e(throwable);
                    }
                }));
    }

    /**
     * Loads one page of orders, where pages is the page number to request. Page 1 replaces the
     * adapter's rows. A later page that returns rows is appended and becomes the new page value.
     * Empty or failed replies end or fail the load-more.
     */
    private void getLeaseOrderList(int pages) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", com.rayhahah.rbase.utils.LoginUtil.getUid());
        // "-1" lists orders of every state
        if (!id.equals("-1"))
            map.put("state", id);
        // Page size is fixed at 10 rows per request.
        map.put("page", pages);
        map.put("limit", 10);
        addSubscription(RentOutApiFactory.getLeaseOrderList(map)
                .subscribe(new Consumer<LeaseOrderListBean>() {
                    @Override
                    public void accept(LeaseOrderListBean leaseOrderListBean) {
                        // Content is shown and the spinner stopped before the code is checked, so
                        // any reply, even an error code, ends the refresh indicator.
                        mLayoutStatusView.showContent();
                        refreshLayout.setRefreshing(false);
                        if (leaseOrderListBean.getCode() == 200) {
                            if (leaseOrderListBean.getData() != null && leaseOrderListBean.getData().size() > 0) {
                                Log.i("TAGBean", leaseOrderListBean.getData().toString());
                                // Only a later page advances page. For example, requesting page 3
                                // with page = 2 and getting 10 rows appends them and sets page to
                                // 3, matching pages.
                                if (pages > 1) {
                                    page++;
                                    leaseOrderAdapter.addData(leaseOrderListBean.getData());
                                    leaseOrderAdapter.loadMoreComplete();
                                } else {
                                    // A first-page reply replaces all rows, which is how refreshes
                                    // and reloads after payment or cancellation show fresh data.
                                    leaseOrderAdapter.setNewData(leaseOrderListBean.getData());
                                }
                            } else {
                                // An empty or null data list on any page marks the end of
                                // load-more.
                                leaseOrderAdapter.loadMoreEnd();
                            }
                        } else {
                            // An error code on the first page switches to the empty view. On a
                            // later page it just ends load-more.
                            if (pages == 1) {
                                mLayoutStatusView.showEmpty();
                            } else {
                                leaseOrderAdapter.loadMoreEnd();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On a network or parse error, the first page shows the empty view. A later
                    // page calls loadMoreFail so the adapter can offer a retry, and page stays
                    // unchanged.
                    @Override
                    public void accept(Throwable throwable) {
                        RLog.e(throwable);
                        refreshLayout.setRefreshing(false);
                        if (pages > 1) {
                            leaseOrderAdapter.loadMoreFail();
                        } else {
                            mLayoutStatusView.showEmpty();
                        }
                    }
                }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register call in initView.
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so it can reload the list and dismiss the dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent code) {
        // 23: payment finished, 41: lease order changed
        if (23 == code.getCode()) {
            // A payment-finished event reloads from page 1, closes any open payment sheet and
            // shows the success toast.
            page = 1;
            getLeaseOrderList(page);
            // The null check covers events that arrive before any bottom sheet has been built.
            if (customDialog != null) {
                customDialog.dismiss();
            }
            ToastUtils.showShort("订单支付成功");
        } else if (41 == code.getCode()) {
            // An order-changed event only reloads the first page, with no toast or dialog
            // handling.
            page = 1;
            getLeaseOrderList(page);
        }
    }

}

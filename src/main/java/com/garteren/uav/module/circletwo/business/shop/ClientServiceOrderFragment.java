/*
 * Shows the details of one service order for the signed-in user. initView reads the order number
 * from the arguments, binds the views and wires the click handlers, then calls getOrderInfo, which
 * requests the order and fills the views. The loaded order is kept in data and the menu labels in
 * mArray. Both stay empty until a successful response arrives, so before then the top card and
 * contact taps do nothing and the menu has no entries. The right navigation button opens a
 * selection dialog built from mArray, and the chosen label decides which screen opens next.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.qqtheme.framework.util.LogUtils;

import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.ServiceDetailActivity;
import com.garteren.uav.module.circletwo.bean.ClientDetailBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientServiceOrderFragment extends BaseFragment {


    private NavigationLayout mNavigation;
    private View bg_view;
    private ImageView imgRefund;
    private NiceImageView mImgPro;
    private TextView mTvName;
    private TextView mTvInfo;
    private TextView mTvPrice;
    private TextView mTvTeam;
    private SuperTextView mTvContact;
    private TextView mTvOrderNum;
    private TextView mTvCopyOrderNum;
    private ImageView mImgQr;
    private TextView mTvServiceCode;
    private TextView mTvTime;
    private RelativeLayout lay_top;

    /**
     * Labels for the right-button dialog. They are rebuilt on each successful load and matched by
     * exact text in createSelectDialog, so any label added here must equal a case label there.
     */
    private List<String> mArray = new ArrayList<>();

    /**
     * Order number taken from the arguments. It is sent as order_num in the request and passed on
     * to the refund screen and the invoice pages.
     */
    private String orderID;

    /**
     * Stores the order number under the "id" key that initView reads back, so initView depends on
     * the fragment being created through this method.
     */
    public static ClientServiceOrderFragment newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("id", params);
        ClientServiceOrderFragment fragment = new ClientServiceOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_client_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderID = getArguments().getString("id");
        mNavigation = (NavigationLayout) mRootView.findViewById(R.id.navigation);
        bg_view = (View) mRootView.findViewById(R.id.bg_view);
        imgRefund = (ImageView) mRootView.findViewById(R.id.img_refund);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built anew on each tap from the current mArray, so it shows the
                // labels from the latest load.
                createSelectDialog().setDatas(mArray)
                        .show();
            }
        });

        mImgPro = (NiceImageView) mRootView.findViewById(R.id.img_pro);
        mTvName = (TextView) mRootView.findViewById(R.id.tv_name);
        mTvInfo = (TextView) mRootView.findViewById(R.id.tv_info);
        lay_top = (RelativeLayout) mRootView.findViewById(R.id.lay_top);
        mTvPrice = (TextView) mRootView.findViewById(R.id.tv_price);
        mTvTeam = (TextView) mRootView.findViewById(R.id.tv_team);
        mTvContact = (SuperTextView) mRootView.findViewById(R.id.tv_contact);
        mTvOrderNum = (TextView) mRootView.findViewById(R.id.tv_order_num);
        mTvCopyOrderNum = (TextView) mRootView.findViewById(R.id.tv_copy_order_num);
        mTvCopyOrderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips the label prefix added in getOrderInfo, so "订单编号:12345" is copied as
                // "12345". The prefix text here must match the one set there.
                Utils.copyText(getActivity(), mTvOrderNum.getText().toString().replace("订单编号:", ""));
            }
        });
        mImgQr = (ImageView) mRootView.findViewById(R.id.img_qr);
        mTvServiceCode = (TextView) mRootView.findViewById(R.id.tv_service_code);
        mTvTime = (TextView) mRootView.findViewById(R.id.tv_time);
        lay_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is null until the order has loaded, so taps before that are ignored.
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                intent.putExtra("gid", data.getGid());
                startActivity(intent);
            }
        });
        mTvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                // Opens a chat with the order's t_uid, using the order's name as the chat title.
                IntentUtil.goToChat(getActivity(), String.valueOf(data.getT_uid()), data.getName());
            }
        });
        // Runs after every view is bound, because the success callback writes into these views.
        getOrderInfo();

    }

    /**
     * Holds the last order returned with code 200. It stays null if the request fails or returns
     * any other code.
     */
    ClientDetailBean.DataBean data = null;

    private void getOrderInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        params.put("order_num", orderID);
        // A response whose code is not 200 changes nothing, so the views keep their layout
        // defaults.
        addSubscription(MineApiFactory.getOrderInfo(params)
                .subscribe(new Consumer<ClientDetailBean>() {
                    @Override
                    public void accept(ClientDetailBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            data = bean.getData();
                            // Cleared first so that a repeated load does not append duplicate
                            // labels.
                            mArray.clear();
                            // One label is offered per state. With is_use 1 and invoice_id "0" or
                            // empty, the apply-invoice label is added; with is_use 1 and
                            // invoice_id "57", the invoice-info label is added; with any other
                            // is_use, the refund label is added.
                            if (data.getIs_use() == 1) {
                                if ("0".equals(data.getInvoice_id()) || Utils.isNullString(data.getInvoice_id())) {
                                    mArray.add("申请开票");
                                } else {
                                    mArray.add("开票信息");
                                }
                            } else {
                                mArray.add("申请退款");
                            }
                            // is_use 1 takes priority for the badge. An order with is_use 1 and
                            // status 3 shows the write badge, not the refund badge, and neither
                            // badge shows otherwise.
                            if (data.getIs_use() == 1) {
                                bg_view.setVisibility(View.VISIBLE);
                                imgRefund.setVisibility(View.VISIBLE);
                                imgRefund.setImageResource(R.drawable.service_icon_write);
                            } else if (data.getStatus() == 3) {
                                bg_view.setVisibility(View.VISIBLE);
                                imgRefund.setVisibility(View.VISIBLE);
                                imgRefund.setImageResource(R.drawable.service_icon_refund);
                            }

                            // For status 2 or 3 the right navigation image is hidden. mArray is
                            // still filled regardless.
                            if (data.getStatus() == 2 || data.getStatus() == 3) {
                                mNavigation.hideRightImg(true);
                            }
                            GlideUtil.loadSimple(mContext, data.getImg(), mImgPro);
                            // Encodes the service code into a 120-pixel QR bitmap on the calling
                            // thread.
                            Bitmap qrcode = QRCodeEncoder.syncEncodeQRCode(data.getService_code(), 120);
                            mImgQr.setImageBitmap(qrcode);

                            mTvName.setText(data.getTitle());
                            mTvInfo.setText(data.getInfo());
                            mTvOrderNum.setText("订单编号:" + data.getOrder_num());
                            mTvTeam.setText(data.getName());
                            mTvPrice.setText("¥" + data.getPrice());
                            mTvServiceCode.setText("服务码：" + data.getService_code());
                            // create_time is converted to a string before DateTimeUitl formats it.
                            mTvTime.setText(DateTimeUitl.getTimePoint(String.valueOf(data.getCreate_time())));


                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request is only logged: data stays unchanged and the views keep
                        // what they showed before.
                        LogUtils.error(throwable);
                    }
                }));
    }

    /**
     * Builds a full-width item list without a title. The listener maps the tapped label to a
     * destination, each using orderID.
     */
    private NormalSelectionDialog createSelectDialog() {
        return new NormalSelectionDialog.Builder(mContext)
                .setlTitleVisible(false)
                .setItemHeight(44)
                .setItemWidth(0.9f)
                .setItemTextSize(14)
                .setCancelTextColor(getResources().getColor(R.color.black_28))
                .setCancleButtonText(getResources().getString(R.string.cancel))
                .setOnItemListener((dialog, view, position) -> {
                    // Dispatches on the label text itself, not on the position, so the order of
                    // entries in mArray does not matter.
                    switch (dialog.getDatas().get(position)) {
                        case "申请退款":
                            // Pushes the refund fragment within the same fragment stack.
                            start(RefundFragment.newInstance(orderID));
                            break;
                        case "申请开票":
                            Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
                            // Opens the invoice application page in the web view, with the order
                            // number as a query parameter.
                            intent.putExtra("H5flag", "https://m.shop-portal.example/app/apply-invoice.html?order_num=" +
                                    orderID);
                            startActivity(intent);
                            break;
                        case "开票信息":
                            Intent intent1 = new Intent(getActivity(), WebviewH5Activity.class);
                            // Opens the page showing the invoice already issued for this order.
                            intent1.putExtra("H5flag", "https://m.shop-portal.example/app/invoice-info.html?order_num=" +
                                    orderID);
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }
                    // Runs for every choice, including labels that match no case, so the dialog
                    // always closes after a tap.
                    dialog.dismiss();
                })
                .setCanceledOnTouchOutside(true)
                .build();
    }


}

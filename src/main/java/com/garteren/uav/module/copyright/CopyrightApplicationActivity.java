package com.garteren.uav.module.copyright;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.copyright.api.CopyrightApiFactory;
import com.garteren.uav.module.copyright.bean.CopyrightCostDetailEntity;
import com.garteren.uav.module.copyright.bean.CopyrightWorkPrintEntity;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PayUtils;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StringUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CopyrightApplicationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mLeftBack;
    private TextView mApplicationRecord;
    private EditText mEtName;
    private EditText mEtPhone;
    private LinearLayout mPrintLayout;
    private TextView mWorkPrint;
    private LinearLayout mTypeLayout;
    private TextView mWorkType;
    private LinearLayout mNatureLayout;
    private TextView mWorkNature;
    private SuperButton mBtnSubmit;
    private TextView mCodeDetail;
    private TextView mCodeAll;
    private ImageView mImgAli;
    private NiceImageView mImgChat;
    private LinearLayout mLayAli;
    private LinearLayout mLayWechat;
    /**
     * Request codes for the pickers: the type and nature branches of onActivityResult compare
     * these against resultCode and the sample branch against requestCode, so those pickers must
     * return 1002 and 1003 as their result codes.
     */
    public static int COPYRIGHT_WORK_TYPE = 1002;
    public static int COPYRIGHT_WORK_NATURE = 1003;
    public static int COPYRIGHT_WORK_PRINT = 1004;
    private CopyrightWorkPrintEntity.DataBean dataBean;
    /**
     * Both strings are filled only from picker results; while either is null or empty, submit
     * shows the fill-in toast.
     */
    private String type_name;
    private String type_nature;
    /**
     * 1 selects Alipay and 2 selects WeChat; it is sent as "type" and also decides which order
     * endpoint submit calls.
     */
    private int payType = 1;
    private PayUtils payUtils;
    /**
     * Each is set from the matching order reply just before payment starts; both go into the
     * success intent, so the one not used in this payment is null or left from an earlier attempt.
     */
    private String out_trade_no;
    private String ordernum;

    @Override
    protected void initEventAndData(Bundle bundle) {
        // Loads the fee text and total shown on the form; submit later reads the amount back out
        // of that total label.
        getBqInfo();
    }

    @Override
    protected void initView() {
        // Registering here lets the @Subscribe method isLogin receive payment events; onDestroy
        // removes the registration.
        EventBusUtil.register(this);

        mLeftBack = (ImageView) findViewById(R.id.left_back);
        mApplicationRecord = (TextView) findViewById(R.id.application_record);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mPrintLayout = (LinearLayout) findViewById(R.id.print_layout);
        mWorkPrint = (TextView) findViewById(R.id.work_print);
        mTypeLayout = (LinearLayout) findViewById(R.id.type_layout);
        mWorkType = (TextView) findViewById(R.id.work_type);
        mNatureLayout = (LinearLayout) findViewById(R.id.nature_layout);
        mWorkNature = (TextView) findViewById(R.id.work_nature);
        mBtnSubmit = (SuperButton) findViewById(R.id.btn_submit);
        mCodeDetail = (TextView) findViewById(R.id.code_detail);
        mCodeAll = (TextView) findViewById(R.id.code_all);
        mImgAli = (ImageView) findViewById(R.id.img_ali);
        mImgChat = (NiceImageView) findViewById(R.id.img_chat);
        mLayAli = (LinearLayout) findViewById(R.id.lay_ali);
        mLayWechat = (LinearLayout) findViewById(R.id.lay_wechat);

        mLeftBack.setOnClickListener(this);
        mApplicationRecord.setOnClickListener(this);
        mPrintLayout.setOnClickListener(this);
        mTypeLayout.setOnClickListener(this);
        mNatureLayout.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mLayAli.setOnClickListener(this);
        mLayWechat.setOnClickListener(this);
        // The WeChat API object is created and registered before PayUtils is built, because
        // PayUtils keeps it for payByWechat.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(wxapi, this);

        // This listener receives Alipay outcomes: success opens the result screen with both order
        // numbers and finishes, while cancel opens the error screen and leaves this activity on
        // the back stack.
        payUtils.setResultListener(new PayUtils.PayResultListener() {
            @Override
            public void aliPayCallBack() {
                Intent intent = new Intent(CopyrightApplicationActivity.this, CopyrightPaymentOverActivity.class);
                intent.putExtra("paymentResult", "Success");
                intent.putExtra("ZFBOrder", ordernum);
                intent.putExtra("WXOrder", out_trade_no);
                startActivity(intent);
                finish();
            }

            @Override
            public void aliPayCancle() {
                Intent intent = new Intent(CopyrightApplicationActivity.this, CopyrightPaymentOverActivity.class);
                intent.putExtra("paymentResult", "Error");
                startActivity(intent);
            }
        });
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_copyright_application;
    }

    public void getBqInfo() {
        // Sends an empty parameter map, and only a code of 200 updates the labels; any other code
        // or an error leaves them as the layout set them.
        addSubscription(CopyrightApiFactory.getBqInfo(new HashMap<String, Object>())
                .subscribe(new Consumer<CopyrightCostDetailEntity>() {
                    @Override
                    public void accept(CopyrightCostDetailEntity copyrightCostDetailEntity) throws Exception {
                        if (copyrightCostDetailEntity.getCode() == 200) {
                            mCodeDetail.setText(copyrightCostDetailEntity.getData().getExpense_details());
                            // The total is written with a full-width colon, which the submit code
                            // splits on; a price of 300 gives the label 总计：300.
                            mCodeAll.setText("总计：" + copyrightCostDetailEntity.getData().getPrice());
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
    public void onClick(View view) {


        // Each clickable view is matched by id. Only the record list and the sample picker check
        // login first; the type and nature pickers open without it.
        if (R.id.left_back == view.getId()) {
            finish();
        } else if (R.id.application_record == view.getId()) {
            if (!LoginUtil.isLogin()) {
                IntentUtil.goToLogin(this);
                return;
            }
            startActivity(new Intent(this, CopyrightApplicationRecordActivity.class));

        } else if (R.id.print_layout == view.getId()) {

            if (!LoginUtil.isLogin()) {
                IntentUtil.goToLogin(this);
                return;
            }
            Intent intent = new Intent(this, CopyrightWorkPrintActivity.class);
            // The current selection is passed as the "print" extra, and it may still be null on
            // the first visit.
            intent.putExtra("print", dataBean);
            startActivityForResult(intent, COPYRIGHT_WORK_PRINT);

        } else if (R.id.type_layout == view.getId()) {
            Intent intent = new Intent(this, CopyrightWorkTypeActivity.class);
            // One picker activity serves both type and nature; the "type" extra tells it which
            // list to show, and the request code tells the result apart.
            intent.putExtra("type", "type");
            startActivityForResult(intent, COPYRIGHT_WORK_TYPE);

        } else if (R.id.nature_layout == view.getId()) {
            Intent intent = new Intent(this, CopyrightWorkTypeActivity.class);
            intent.putExtra("type", "nature");
            startActivityForResult(intent, COPYRIGHT_WORK_NATURE);

        } else if (R.id.lay_ali == view.getId()) {
            // Choosing a payment method only updates payType and the two icons, and no request is
            // made until submit; the WeChat icon is loaded through GlideUtil while the Alipay icon
            // is set directly.
            payType = 1;
            mImgAli.setImageResource(R.drawable.video_icon_payment_select);
            mImgChat.setImageResource(R.drawable.video_icon_payment_unselect);
        } else if (R.id.lay_wechat == view.getId()) {
            payType = 2;
            GlideUtil.load(mContext, R.drawable.video_icon_payment_select, mImgChat);
            mImgAli.setImageResource(R.drawable.video_icon_payment_unselect);
        } else if (R.id.btn_submit == view.getId()) {
            // Unlike the handler installed in onActivityResult, this branch does not check login
            // before validating.
            if (dataBean == null || TextUtils.isEmpty(mEtName.getText().toString()) || TextUtils.isEmpty(mEtPhone.getText().toString()) || TextUtils.isEmpty(type_name) || TextUtils.isEmpty(type_nature)) {
                Toast.makeText(this, "请填写个人信息及作品信息", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!StringUtils.isLegalPhone(mEtPhone.getText().toString())) {
                ToastUtils.showShort("请输入正确的手机号码");
                return;
            }

            Map<String, Object> map = new HashMap<>();
            // The amount is the part of the total label after the full-width colon
            String[] split = mCodeAll.getText().toString().split("：");
            map.put("uid", LoginUtil.getUid());
            map.put("full_name", mEtName.getText().toString());
            map.put("phone", mEtPhone.getText().toString());
            map.put("type_works", type_name);
            map.put("nature_works", type_nature);
            // Taking the example label 总计：300, the split gives [总计, 300], so money is sent as the
            // string "300"; this relies on the label already holding the format written by
            // getBqInfo.
            map.put("money", split[1]);
            // The sample is sent by its artid rather than as the whole object.
            map.put("sample_works", dataBean.getArtid());
            map.put("type", payType);
            if (payType == 1) {
                addSubscription(CopyrightApiFactory.addCopyrightApplicationZFB(map)
                        .subscribe(new Consumer<AlipayBean>() {
                            @Override
                            public void accept(AlipayBean alipayBean) throws Exception {
                                // The order number is stored before Alipay starts, so that
                                // aliPayCallBack or event 23 can pass it to the result screen; for
                                // any code other than 200, the server message is shown instead.
                                if (alipayBean.getCode() == 200) {
                                    ordernum = alipayBean.getData().getOrdernum();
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
            } else if (payType == 2) {
                addSubscription(CopyrightApiFactory.addCopyrightApplicationWX(map)
                        .subscribe(new Consumer<WxPayBean>() {
                            @Override
                            public void accept(WxPayBean wxPayBean) throws Exception {
                                // The trade number is stored before payByWechat for the same
                                // reason: the success paths put it into the result intent as
                                // "WXOrder".
                                if (wxPayBean.getCode() == 200) {
                                    out_trade_no = wxPayBean.getData().getOut_trade_no();
                                    payUtils.payByWechat(wxPayBean.getData());
                                } else {
                                    ToastUtils.showShort(wxPayBean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                RLog.e(throwable);
                            }
                        }));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when a picker is closed without setting a result, leaves every
        // field unchanged.
        if (data != null) {
            if (resultCode == COPYRIGHT_WORK_TYPE) {
                type_name = data.getStringExtra("type_name");
                mWorkType.setText(type_name + " >");
            } else if (resultCode == COPYRIGHT_WORK_NATURE) {
                // The nature value is read under the key "type_Nature", with a capital N, unlike
                // the "type_name" key used for type.
                type_nature = data.getStringExtra("type_Nature");
                mWorkNature.setText(type_nature + " >");
            } else if (requestCode == COPYRIGHT_WORK_PRINT) {
                // A null sample in the extra leaves the label as it was but still clears dataBean.
                dataBean = (CopyrightWorkPrintEntity.DataBean) data.getSerializableExtra("print");
                if (dataBean != null) {
                    mWorkPrint.setText("已选择样片 >");
                }
            }
            // After any picker returns data, this replaces the submit click listener. From then on
            // the btn_submit branch of onClick no longer runs, and submitting first requires login
            // before the same validation and order requests.
            mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The login check comes first, so an unregistered user is sent to login before
                    // any field errors are shown.
                    if (!LoginUtil.isLogin()) {
                        IntentUtil.goToLogin(CopyrightApplicationActivity.this);
                        return;
                    }
                    if (dataBean == null || TextUtils.isEmpty(mEtName.getText().toString()) || TextUtils.isEmpty(mEtPhone.getText().toString()) || TextUtils.isEmpty(type_name) || TextUtils.isEmpty(type_nature)) {
                        Toast.makeText(CopyrightApplicationActivity.this, "请填写个人信息及作品信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!StringUtils.isLegalPhone(mEtPhone.getText().toString())) {
                        ToastUtils.showShort("请输入正确的手机号码");
                        return;
                    }


                    Map<String, Object> map = new HashMap<>();
                    String[] split = mCodeAll.getText().toString().split("：");
                    map.put("uid", LoginUtil.getUid());
                    map.put("full_name", mEtName.getText().toString());
                    map.put("phone", mEtPhone.getText().toString());
                    map.put("type_works", type_name);
                    map.put("nature_works", type_nature);
                    map.put("money", split[1]);
                    map.put("sample_works", dataBean.getArtid());
                    map.put("type", payType);
                    // The same payType switch as in onClick picks between the Alipay and WeChat
                    // order endpoints.
                    if (payType == 1) {
                        addSubscription(CopyrightApiFactory.addCopyrightApplicationZFB(map)
                                .subscribe(new Consumer<AlipayBean>() {
                                    @Override
                                    public void accept(AlipayBean alipayBean) throws Exception {
                                        if (alipayBean.getCode() == 200) {
                                            ordernum = alipayBean.getData().getOrdernum();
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
                    } else if (payType == 2) {
                        addSubscription(CopyrightApiFactory.addCopyrightApplicationWX(map)
                                .subscribe(new Consumer<WxPayBean>() {
                                    @Override
                                    public void accept(WxPayBean wxPayBean) throws Exception {
                                        if (wxPayBean.getCode() == 200) {
                                            out_trade_no = wxPayBean.getData().getOut_trade_no();
                                            payUtils.payByWechat(wxPayBean.getData());
                                        } else {
                                            ToastUtils.showShort(wxPayBean.getMsg());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        RLog.e(throwable);
                                    }
                                }));
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    // Payment result events; code 38 clears the selected sample
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent messageEvent) {
        // Code 23 opens the success screen with both stored order numbers and closes the form.
        if (23 == messageEvent.getCode()) {
            Intent intent = new Intent(this, CopyrightPaymentOverActivity.class);
            intent.putExtra("paymentResult", "Success");
            intent.putExtra("ZFBOrder", ordernum);
            intent.putExtra("WXOrder", out_trade_no);
            startActivity(intent);
            finish();
        } else if (25 == messageEvent.getCode()) {
            Intent intent = new Intent(this, CopyrightPaymentOverActivity.class);
            intent.putExtra("paymentResult", "Error");
            startActivity(intent);

        } else if (32 == messageEvent.getCode()) {
            Intent intent = new Intent(this, CopyrightPaymentOverActivity.class);
            intent.putExtra("paymentResult", "Error");
            startActivity(intent);
        } else if (38 == messageEvent.getCode()) {
            // The sample label is reset to a bare ">" and dataBean is cleared, so submit is
            // refused until a new sample is picked.
            mWorkPrint.setText(">");
            dataBean = null;
        }
    }

}

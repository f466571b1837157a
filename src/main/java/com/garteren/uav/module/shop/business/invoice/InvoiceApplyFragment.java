/*
 * Lets the user fill in and submit an invoice header, either personal or company. As soon as the
 * views are bound, getDefaultData asks the server for the saved default invoice and prefills the
 * form. The radio group listener keeps type and the tax number row in step with the chosen kind.
 * The image toggle keeps deafultState. Tapping apply runs getAddressData, which sends the form
 * and, on a 200 code, hands the server's data string back to the fragment that opened this one
 * before closing.
 */
package com.garteren.uav.module.shop.business.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.shop.bean.DefaultInvoiceBean;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class InvoiceApplyFragment extends BaseFragment {

    private NavigationNoMargin mNavigation;
    private RadioButton mBtnPersonal;
    private RadioButton mBtnCompany;
    private LinearLayout mLayNo;
    private EditText mEtTaitou;
    private EditText mEtNo;
    private EditText mEtTel;
    private EditText mEtEmail;
    private EditText mEtAddress;
    private ImageView mImgSelect;
    private SuperButton mBtnApply;
    /**
     * Invoice kind sent as "type": 1 for personal, 2 for company; the group listener and
     * getDefaultData are the only places that change it.
     */
    private int type = 1;
    /**
     * 1 when this header should become the default and 0 otherwise; it is sent as "is_default",
     * and the icon in mImgSelect is always set together with it.
     */
    private int deafultState = 1;
    private RadioGroup group_type;
    private View mLine;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_invoice_apply;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mNavigation = mRootView.findViewById(R.id.navigation);

        // The back arrow pops this fragment without setting any result.
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        mBtnPersonal = mRootView.findViewById(R.id.btn_personal);
        mBtnCompany = mRootView.findViewById(R.id.btn_company);
        mEtTaitou = mRootView.findViewById(R.id.et_taitou);
        mLayNo = mRootView.findViewById(R.id.lay_no);
        mEtNo = mRootView.findViewById(R.id.et_no);
        group_type = mRootView.findViewById(R.id.group_type);
        mLine = mRootView.findViewById(R.id.line);
        mEtTel = mRootView.findViewById(R.id.et_tel);
        mEtEmail = mRootView.findViewById(R.id.et_email);
        mEtAddress = mRootView.findViewById(R.id.et_address);
        mImgSelect = mRootView.findViewById(R.id.img_select);
        mBtnApply = mRootView.findViewById(R.id.btn_apply);

        // Only a company invoice needs a tax number, so the tax row and its divider are shown only
        // for type 2. This also runs when getDefaultData checks a button and so changes the
        // selection.
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_personal) {
                    type = 1;
                    mLayNo.setVisibility(View.GONE);
                    mLine.setVisibility(View.GONE);
                } else if (checkedId == R.id.btn_company) {
                    type = 2;
                    mLayNo.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each tap flips deafultState between 1 and 0 and swaps the icon to match, so the picture
        // shown is the value that apply will send.
        mImgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deafultState == 1) {
                    deafultState = 0;
                    mImgSelect.setImageResource(R.drawable.video_icon_payment_unselect);
                } else {
                    deafultState = 1;
                    mImgSelect.setImageResource(R.drawable.video_icon_payment_select);
                }
            }
        });
        mBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAddressData();
            }
        });
        // Prefill starts right after binding; on a non-200 code or a request error the form keeps
        // whatever the layout defines.
        getDefaultData();
    }

    /**
     * Submits the invoice form through addInvoice. Each field is the raw text of its EditText, so
     * an empty field is sent as an empty string.
     */
    private void getAddressData() {
        Map<String, Object> map = new HashMap<>();
        // For a logged-out user, uid is left out of the map rather than sent empty.
        if (LoginUtil.isLogin())
            map.put("uid", LoginUtil.getUid());
        map.put("type", type);
        map.put("rise", mEtTaitou.getText().toString());
        map.put("phone", mEtTel.getText().toString());
        map.put("email", mEtEmail.getText().toString());
        map.put("address", mEtAddress.getText().toString());
        // tax_num is sent only with company invoices; for a personal one, any text still in mEtNo
        // (for example from a prefilled default) is not sent.
        if (type == 2)
            map.put("tax_num", mEtNo.getText().toString());
        map.put("is_default", deafultState);
        HomeTwoApiFactory.addInvoice(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                // On success the server's data string goes back under "data" with RESULT_OK. The
                // result is set before pop so the previous fragment can receive it. Any other code
                // only shows the server message and keeps the form open.
                if (response.code == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", response.data);
                    setFragmentResult(RESULT_OK, bundle);
                    pop();
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Request errors are only logged; the user sees no message and stays on the form.
                RLog.e(throwable);
            }
        });
    }

    /**
     * Loads the user's default invoice and copies each field into the form, including the tax
     * number even for a personal one.
     */
    private void getDefaultData() {
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin())
            map.put("uid", LoginUtil.getUid());
        HomeTwoApiFactory.getDefaultInvoice(map).subscribe(new Consumer<DefaultInvoiceBean>() {
            @Override
            public void accept(DefaultInvoiceBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    DefaultInvoiceBean.DataBean data = bean.getData();
                    mEtTaitou.setText(data.getRise());
                    mEtAddress.setText(data.getAddress());
                    mEtEmail.setText(data.getEmail());
                    mEtNo.setText(data.getTax_num());
                    mEtTel.setText(data.getTel());
                    // Any type other than 1 counts as company. Checking the button goes through
                    // the group listener whenever the selection changes, which updates type and
                    // the tax row.
                    if (data.getType() == 1) {
                        mBtnPersonal.setChecked(true);
                    } else {
                        mBtnCompany.setChecked(true);
                    }
                    // Any is_default other than 0 counts as selected.
                    if (data.getIs_default() == 0) {
                        deafultState = 0;
                        mImgSelect.setImageResource(R.drawable.video_icon_payment_unselect);
                    } else {
                        deafultState = 1;
                        mImgSelect.setImageResource(R.drawable.video_icon_payment_select);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        });
    }
}

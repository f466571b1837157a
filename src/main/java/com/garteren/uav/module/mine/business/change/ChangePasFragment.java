/*
 * First step of a password change: shows the stored phone number masked, asks the server to send a
 * verification code, and passes the code the user types to InputPasFragment. The countdown button
 * starts its timer and calls getCode; the confirm button checks only that the code field is not
 * empty before opening the next screen. The code is not verified on this screen.
 */
package com.garteren.uav.module.mine.business.change;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.login.api.LoginApiFactory;
import com.garteren.uav.module.login.bean.CodeResponseBean;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.CountDownTextView;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StringUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.HashMap;
import java.util.Map;

public class ChangePasFragment extends BaseFragment {
    private TextView mTvTel;
    private CountDownTextView mTvCountDown;
    private EditText mEtContent;
    private NavigationLayout mNavigation;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_change_pass;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mTvTel = mRootView.findViewById(R.id.tv_tel);
        mEtContent = mRootView.findViewById(R.id.et_content);
        mTvCountDown = mRootView.findViewById(R.id.tv_count_down);
        // Both countdown color arguments are white.
        mTvCountDown.setCountDownColor(R.color.white, R.color.white);
        // The phone number is shown only when one is stored, masked by hideMobilePhone4.
        if (!Utils.isNullString(LoginUtil.getTel())) {
            mTvTel.setText(StringUtils.hideMobilePhone4(LoginUtil.getTel()));
        }

        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mTvCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer starts before the request is sent and runs whether or not the request
                // succeeds.
                mTvCountDown.start();
                getCode();
            }
        });
        mRootView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNullString(mEtContent.getText().toString())) {
                    ToastUtils.showShort("请输入验证码");
                } else {
                    // The typed code is handed to InputPasFragment unverified.
                    start(InputPasFragment.newInstance(mEtContent.getText().toString()));
                }
            }
        });
    }

    /**
     * Sends the stored phone number, a key and type "C". The key is Utils.encrypt32 applied to a
     * fixed prefix followed by the phone number without its first and last characters; for
     * example, "12345678901" contributes "234567890".
     */
    private void getCode() {
        Map<String, Object> map = new HashMap<>();
        String encodeTel = LoginUtil.getTel();
        map.put("phone", encodeTel);
        map.put("key", Utils.encrypt32("chinahpay2020" + encodeTel.substring(1, encodeTel.length() - 1)));
        map.put("type", "C");
        // Network errors are only logged, so the countdown keeps running without any toast.
        addSubscription(LoginApiFactory.getCode(map)
                .subscribe(bean -> codeResponse(bean), e -> RLog.e(e)));
    }

    /**
     * Code 200 shows a send-success toast; any other code shows the server's message.
     */
    private void codeResponse(CodeResponseBean bean) {
        if (bean.getCode() == 200) {
            ToastUtils.showShort("发送成功");
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }
}

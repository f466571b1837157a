/*
 * Lets a user set a new password after a verification-code step. The code arrives as the "code"
 * fragment argument. The typed password is length-checked, passed through Utils.encrypt32 and sent
 * to the login API's reset call. On a 200 reply the fragment revokes the stored third-party OAuth
 * grant, wipes shared preferences, broadcasts event 256, starts the login screen and asks
 * AppManager to finish all activities. Any other reply only shows the server's message.
 */
package com.garteren.uav.module.mine.business.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garteren.uav.R;
import com.garteren.uav.app.AppManager;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.login.api.LoginApiFactory;
import com.garteren.uav.module.login.bean.LoginBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.MapHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class InputPasFragment extends BaseFragment {

    private NavigationLayout mNavigation;
    private EditText mEtContent;

    /**
     * Stores the verification code under "code". The confirm handler reads it back with
     * getArguments(), so the fragment must be built here, or getArguments() is null when the
     * button is pressed.
     */
    public static InputPasFragment newInstance(String code) {
        Bundle args = new Bundle();
        args.putString("code", code);
        InputPasFragment fragment = new InputPasFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_input_pass;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mEtContent = mRootView.findViewById(R.id.et_content);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mRootView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length is taken on the raw text with no trimming, so 6 to 12 characters
                // inclusive pass. For example, a 5-character entry only shows the hint toast,
                // while a 12-character entry is submitted.
                if (mEtContent.getText().toString().length() > 12 || mEtContent.getText().toString().length() < 6) {
                    ToastUtils.showShort("请输入6-12位密码");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    // Only the encrypt32 result of the password goes into the map. The phone
                    // number comes from the stored login via LoginUtil.
                    params.put("password", Utils.encrypt32(mEtContent.getText().toString()));
                    params.put("phone", LoginUtil.getTel());
                    params.put("check_code", getArguments().getString("code"));
                    changePsd(params);
                }

            }
        });
    }

    private void changePsd(Map<String, Object> params) {
        // The subscription is registered through addSubscription on the base fragment. Errors are
        // only logged, so a network failure leaves the screen unchanged with no toast.
        addSubscription(LoginApiFactory.resetPassword(params).subscribe(loginBean -> resetResponse(loginBean), throwable -> {
            RLog.e(throwable);
        }));
    }

    private void resetResponse(LoginBean loginBean) {
        if (loginBean.getCode() == 200) {
            ToastUtils.showShort("修改成功");
            // The "sanfang" preference records which third-party account type was used. Only that
            // provider's OAuth grant is deleted, and an absent or unrecognised value skips
            // revocation entirely.
            if ("qq_id".equals(SPManager.get().getStringValue("sanfang"))) {
                UMShareAPI.get(mContext).deleteOauth(getActivity(), SHARE_MEDIA.QQ, null);
            } else if ("weibo_id".equals(SPManager.get().getStringValue("sanfang"))) {
                // This provider's grant is removed only when its app is installed. Otherwise a
                // toast reports it missing, and the reset flow still continues below.
                if (MapHelper.isInstalled("com.sina.weibo", getContext()))
                    UMShareAPI.get(mContext).deleteOauth(getActivity(), SHARE_MEDIA.SINA, null);
                else ToastUtils.showShort("手机未安装微博");
            } else if ("wechat_id".equals(SPManager.get().getStringValue("sanfang"))) {
                UMShareAPI.get(mContext).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
            }
            // The third-party id is blanked explicitly, then the whole preference store is
            // cleared.
            SPManager.get().putString("sanfangId", "");
            SPManager.clear();
            // Event code 256 is broadcast before the login activity is started and the activity
            // stack is finished.
            EventBusUtil.sendEvent(new MessageEvent(256));
            startActivity(new Intent(getActivity(), LoginActivity.class));
            AppManager.getAppManager().finishAllActivity();
        } else ToastUtils.showShort(loginBean.getMsg());
    }
}

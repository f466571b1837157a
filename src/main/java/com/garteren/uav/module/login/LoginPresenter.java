/*
 * Sends each login-related request through LoginApiFactory and forwards the returned bean to the
 * matching view callback. Each call registers its subscription with addSubscription. Errors never
 * reach the view and are only logged, so the screen gets no callback when a request fails.
 */
package com.garteren.uav.module.login;

import android.util.Log;

import com.garteren.uav.module.login.api.LoginApiFactory;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.Map;

public class LoginPresenter extends RBasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter{

    private static final String TAG = "LoginPresenter";

    /**
     * Hands the view to the base presenter; it is then used as mView in every callback.
     */
    public LoginPresenter(LoginContract.ILoginView mView) {
        super(mView);
    }

    /**
     * A judge failure goes to Log.i under TAG, while the other four requests log through RLog.e.
     */
    @Override
    public void registJudge(String phone) {
        addSubscription(
                LoginApiFactory.registJudge(phone)
                        .subscribe(bean ->mView.judgeResponse(bean),
                                e -> Log.i(TAG, "accept: " + e)
                        ));
    }

    @Override
    public void getCode(Map<String, Object> map) {
        addSubscription(
                LoginApiFactory.getCode(map)
                        .subscribe(bean -> mView.codeResponse(bean)
                                , e -> RLog.e(e)
                        ));
    }

    @Override
    public void regist(Map<String, Object> map) {
        addSubscription(
                LoginApiFactory.regist(map)
                        .subscribe(bean -> mView.registResponse(bean)
                                , e -> RLog.e(e)
                        ));
    }

    @Override
    public void login(Map<String, Object> map, String type) {
        // The type is not sent with the request. It is captured and handed back with the result so
        // the view knows which login produced it.
        addSubscription(
                LoginApiFactory.login(map)
                        .subscribe(bean -> mView.loginResult(bean,type)
                                , e -> RLog.e(e)
                        ));
    }

    @Override
    public void resetPassword(Map<String, Object> map) {
        addSubscription(
                LoginApiFactory.resetPassword(map)
                        .subscribe(bean -> mView.resetResponse(bean)
                                , e -> RLog.e(e)
                        ));
    }
}

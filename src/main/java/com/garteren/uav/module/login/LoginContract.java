/*
 * Pairs the login screen's callbacks with the presenter's requests. Each presenter method starts
 * one request, and the view gets the matching response callback. The type passed to login comes
 * back unchanged in loginResult.
 */
package com.garteren.uav.module.login;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.login.bean.CodeResponseBean;
import com.garteren.uav.module.login.bean.LoginBean;
import com.rayhahah.rbase.base.IRBaseView;

import java.util.Map;

public class LoginContract {

    public interface ILoginView extends IRBaseView {
        void judgeResponse(SimpleResponse bean);

        void codeResponse(CodeResponseBean bean);

        void registResponse(LoginBean bean);

        void loginResult(LoginBean bean, String type);

        void resetResponse(LoginBean bean);
    }

    public interface ILoginPresenter {
        void registJudge(String phone);

        void getCode(Map<String, Object> map);

        void regist(Map<String, Object> map);

        void login(Map<String, Object> map, String type);

        void resetPassword(Map<String, Object> map);
    }
}

/*
 * Wraps each login-related endpoint of LoginService as a static call that returns an RxJava
 * Observable. Every method takes the same path: ApiClient.get with one shared base URL gives a
 * client, create(LoginService.class) gives the service, the endpoint is called with the caller's
 * arguments, and the result goes through the ioMain transformer via compose before it is returned.
 * No state is shared between calls and no call order is required.
 */
package com.garteren.uav.module.login.api;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.hometwo.bean.InviteBean;
import com.garteren.uav.module.login.bean.AddUserPrivacyEntity;
import com.garteren.uav.module.login.bean.CodeResponseBean;
import com.garteren.uav.module.login.bean.LoginBean;
import com.garteren.uav.module.login.bean.PrivacyDetailsEntity;
import com.garteren.uav.net.ApiClient;
import com.rayhahah.rbase.utils.useful.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Holds only static methods, and each one calls ApiClient.get and create on every call; no service
 * is kept in a field. All eight methods repeat the base URL literal, so changing it means editing
 * each of them.
 */
public class LoginApiFactory {

    /**
     * The args map goes to the service unchanged; the keys it needs are set by LoginService, not
     * checked here.
     */
    public static Observable<CodeResponseBean> getCode(Map<String, Object> args) {
        Observable<CodeResponseBean> observable = ApiClient.get("https://api.service.example/new_api/").create(LoginService.class)
                .getCode(args)
                .compose(RxSchedulers.<CodeResponseBean>ioMain());
        return observable;
    }

    /**
     * Unlike the other methods, this one takes a single phone string instead of a map.
     */
    public static Observable<SimpleResponse> registJudge(String phone) {
        Observable<SimpleResponse> observable = ApiClient.get("https://api.service.example/new_api/").create(LoginService.class)
                .registJudge(phone)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
        return observable;
    }


    /**
     * Yields the same LoginBean type as login and resetPassword.
     */
    public static Observable<LoginBean> regist(Map<String, Object> args) {
        Observable<LoginBean> observable = ApiClient.get("https://api.service.example/new_api/").create(LoginService.class)
                .regist(args)
                .compose(RxSchedulers.<LoginBean>ioMain());
        return observable;
    }

    public static Observable<LoginBean> login(Map<String, Object> args) {
        Observable<LoginBean> observable = ApiClient.get("https://api.service.example/new_api/").create(LoginService.class)
                .login(args)
                .compose(RxSchedulers.<LoginBean>ioMain());
        return observable;
    }
    /**
     * Returns an InviteBean, which comes from the hometwo module's bean package rather than the
     * login one.
     */
    public static Observable<InviteBean> getInvitePromotersPopup(Map<String, Object> args) {
        Observable<InviteBean> observable = ApiClient.get("https://api.service.example/new_api/").create(LoginService.class)
                .getInvitePromotersPopup(args)
                .compose(RxSchedulers.<InviteBean>ioMain());
        return observable;
    }

    public static Observable<LoginBean> resetPassword(Map<String, Object> args) {
        Observable<LoginBean> observable = ApiClient.get("https://api.service.example/new_api/").create(LoginService.class)
                .resetPassword(args)
                .compose(RxSchedulers.<LoginBean>ioMain());
        return observable;
    }

    /**
     * The type argument given to ioMain must match the Observable's element type, here
     * PrivacyDetailsEntity, or the assignment will not compile.
     */
    public static Observable<PrivacyDetailsEntity> getPrivacyDetails(Map<String, Object> args) {
        Observable<PrivacyDetailsEntity> observable = ApiClient.get("https://api.service.example/new_api/").create(LoginService.class)
                .getPrivacyDetails(args)
                .compose(RxSchedulers.<PrivacyDetailsEntity>ioMain());
        return observable;
    }
    /**
     * Mirrors getPrivacyDetails, with AddUserPrivacyEntity as the result type.
     */
    public static Observable<AddUserPrivacyEntity> addUserPrivacy(Map<String, Object> args) {
        Observable<AddUserPrivacyEntity> observable = ApiClient.get("https://api.service.example/new_api/").create(LoginService.class)
                .addUserPrivacy(args)
                .compose(RxSchedulers.<AddUserPrivacyEntity>ioMain());
        return observable;
    }
}

/*
 * Declares the Retrofit endpoints used by LoginApiFactory, each path resolved against the base
 * address that factory supplies. Every POST here is form-encoded, so each map entry is sent as one
 * form field named by its key. registJudge is the only GET and carries the phone number as a query
 * parameter.
 */
package com.garteren.uav.module.login.api;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.hometwo.bean.InviteBean;
import com.garteren.uav.module.login.bean.AddUserPrivacyEntity;
import com.garteren.uav.module.login.bean.CodeResponseBean;
import com.garteren.uav.module.login.bean.LoginBean;
import com.garteren.uav.module.login.bean.PrivacyDetailsEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService {

    @FormUrlEncoded
    @POST("Sms/getMobilePhoneCheckCode1")
    Observable<CodeResponseBean> getCode(@FieldMap Map<String, Object> options);
    @GET("User/getPhoneRegisterType")
    Observable<SimpleResponse> registJudge(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("User/register")
    Observable<LoginBean> regist(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("User/login")
    Observable<LoginBean> login(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("Extension/getInvitePromotersPopup")
    Observable<InviteBean> getInvitePromotersPopup(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("User/changePassword")
    Observable<LoginBean> resetPassword(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("Flight/getPrivacyDetails")
    Observable<PrivacyDetailsEntity> getPrivacyDetails(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("Flight/addUserPrivacy")
    Observable<AddUserPrivacyEntity> addUserPrivacy(@FieldMap Map<String, Object> options);
}

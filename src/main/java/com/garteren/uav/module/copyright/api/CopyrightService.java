package com.garteren.uav.module.copyright.api;

import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.module.copyright.bean.CopyrightApplicationDetailsEntity;
import com.garteren.uav.module.copyright.bean.CopyrightApplicationRecordEntity;
import com.garteren.uav.module.copyright.bean.CopyrightCostDetailEntity;
import com.garteren.uav.module.copyright.bean.CopyrightWorkPrintEntity;
import com.garteren.uav.module.copyright.bean.CopyrightWorkTypeEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CopyrightService {
    @POST("Copyright/getBqInfo")
    @FormUrlEncoded
    Observable<CopyrightCostDetailEntity> getBqInfo(@FieldMap Map<String, Object> map);

    @POST("Copyright/getWorksTypeList")
    @FormUrlEncoded
    Observable<CopyrightWorkTypeEntity> getWorksTypeList(@FieldMap Map<String, Object> map);

    @POST("Copyright/getWorksNatureList")
    @FormUrlEncoded
    Observable<CopyrightWorkTypeEntity> getWorksNatureList(@FieldMap Map<String, Object> map);

    @POST("Copyright/getMemberArticlesListTwoB")
    @FormUrlEncoded
    Observable<CopyrightWorkPrintEntity> getMemberArticlesListTwoB(@FieldMap Map<String, Object> map);

    /**
     * Both methods target this path, so the request is the same and only the parsed response type
     * differs.
     */
    @POST("Copyright/addCopyrightApplication")
    @FormUrlEncoded
    Observable<AlipayBean> addCopyrightApplicationZFB(@FieldMap Map<String, Object> map);

    @POST("Copyright/addCopyrightApplication")
    @FormUrlEncoded
    Observable<WxPayBean> addCopyrightApplicationWX(@FieldMap Map<String, Object> map);

    @POST("Copyright/getCopyrightList")
    @FormUrlEncoded
    Observable<CopyrightApplicationRecordEntity> getCopyrightList(@FieldMap Map<String, Object> map);

    @POST("Copyright/getCopyrightDetail")
    @FormUrlEncoded
    Observable<CopyrightApplicationDetailsEntity> getCopyrightDetail(@FieldMap Map<String, Object> map);
}

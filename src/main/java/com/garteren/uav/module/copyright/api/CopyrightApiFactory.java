package com.garteren.uav.module.copyright.api;

import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.module.copyright.bean.CopyrightApplicationDetailsEntity;
import com.garteren.uav.module.copyright.bean.CopyrightApplicationRecordEntity;
import com.garteren.uav.module.copyright.bean.CopyrightCostDetailEntity;
import com.garteren.uav.module.copyright.bean.CopyrightWorkPrintEntity;
import com.garteren.uav.module.copyright.bean.CopyrightWorkTypeEntity;
import com.garteren.uav.net.ApiClient;
import com.rayhahah.rbase.utils.useful.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

public class CopyrightApiFactory {
    public static Observable<CopyrightCostDetailEntity> getBqInfo(Map<String, Object> map) {
        // ApiClient.get and create run on every call and nothing is cached, so a change to the
        // base URL must be made in each method.
        return ApiClient.get("https://api.uav-app.example/new_api/").create(CopyrightService.class).getBqInfo(map).compose(RxSchedulers.ioMain());
    }

    public static Observable<CopyrightWorkTypeEntity> getDynamicList(Map<String, Object> map) {
        // Calls getWorksTypeList despite this method's name, so its results come from that service
        // method.
        return ApiClient.get("https://api.uav-app.example/new_api/").create(CopyrightService.class).getWorksTypeList(map).compose(RxSchedulers.ioMain());
    }

    public static Observable<CopyrightWorkTypeEntity> getWorksNatureList(Map<String, Object> map) {
        // Returns the same entity type as getDynamicList but through a different service method.
        return ApiClient.get("https://api.uav-app.example/new_api/").create(CopyrightService.class).getWorksNatureList(map).compose(RxSchedulers.ioMain());
    }

    public static Observable<CopyrightWorkPrintEntity> getMemberArticlesListTwoB(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/").create(CopyrightService.class).getMemberArticlesListTwoB(map).compose(RxSchedulers.ioMain());
    }

    /**
     * The two submit methods differ only in service method and result type: AlipayBean here,
     * WxPayBean in addCopyrightApplicationWX.
     */
    public static Observable<AlipayBean> addCopyrightApplicationZFB(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/").create(CopyrightService.class).addCopyrightApplicationZFB(map).compose(RxSchedulers.ioMain());
    }

    public static Observable<WxPayBean> addCopyrightApplicationWX(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/").create(CopyrightService.class).addCopyrightApplicationWX(map).compose(RxSchedulers.ioMain());
    }

    public static Observable<CopyrightApplicationRecordEntity> getCopyrightList(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/").create(CopyrightService.class).getCopyrightList(map).compose(RxSchedulers.ioMain());
    }

    /**
     * Which record is loaded depends only on the keys the caller puts in map.
     */
    public static Observable<CopyrightApplicationDetailsEntity> getCopyrightDetail(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/").create(CopyrightService.class).getCopyrightDetail(map).compose(RxSchedulers.ioMain());
    }
}

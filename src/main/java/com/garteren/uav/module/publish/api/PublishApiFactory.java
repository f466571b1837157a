/*
 * Wraps each publishing endpoint of PublishService as a static call: every method asks ApiClient
 * for a client bound to the same new_api base URL, creates a PublishService from it, passes the
 * caller's map of RequestBody parts through unchanged, and applies the RxSchedulers.ioMain
 * transformer to the returned Observable. No state is kept between calls, so each call builds its
 * own service object and the methods can be used in any order.
 */
package com.garteren.uav.module.publish.api;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.net.ApiClient;
import com.rayhahah.rbase.utils.useful.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PublishApiFactory {
    /**
     * Returns the raw SimpleResponse type, so the payload type is unchecked here.
     */
    public static Observable<SimpleResponse> publishQuestion(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.example/new_api/")
                .create(PublishService.class)
                .publishQuestion(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Unlike the other methods, this one declares SimpleResponse<String>, so callers get the
     * String payload type without a cast.
     */
    public static Observable<SimpleResponse<String>> publishVideo(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.example/new_api/")
                .create(PublishService.class)
                .publishVideo(map)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> addTeamService(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.example/new_api/")
                .create(PublishService.class)
                .addTeamService(map)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> addneed(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.example/new_api/")
                .create(PublishService.class)
                .addneed(map)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> addTeamMaterial(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.example/new_api/")
                .create(PublishService.class)
                .addTeamMaterial(map)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> addArticle(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.example/new_api/")
                .create(PublishService.class)
                .addArticle(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The base URL and transformer are repeated in every method, so changing the endpoint root
     * means editing each method, this one included.
     */
    public static Observable<SimpleResponse> CollegeMemberApply(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.example/new_api/")
                .create(PublishService.class)
                .CollegeMemberApply(map)
                .compose(RxSchedulers.ioMain());
    }
}

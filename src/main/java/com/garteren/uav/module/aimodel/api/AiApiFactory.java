/*
 * Static helpers that expose AI chat endpoints as Observables. Each call gets a client for the
 * same base URL from ApiClient, creates an AiService from it, calls the matching service method
 * with the caller's arguments, and applies RxSchedulers.ioMain() before returning. No state is
 * kept between calls.
 */
package com.garteren.uav.module.aimodel.api;

import com.garteren.uav.module.aimodel.bean.AiHistoryChatBean;
import com.garteren.uav.module.aimodel.bean.AiHistorySearchBean;
import com.garteren.uav.module.aimodel.bean.AiSearchAnswerResultBean;
import com.garteren.uav.net.ApiClient;
import com.rayhahah.rbase.utils.useful.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

/**
 * AI相关Api
 */
public class AiApiFactory {

    /**
     * AI发送消息
     *
     * @param params
     * @return
     */
    public static Observable<AiSearchAnswerResultBean> aiSendMessage(Map<String, Object> params) {
        // params is passed through unchanged, so AiService decides how its keys become the
        // request.
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(AiService.class)
                .aiSendMessage(params)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 内容历史记录
     *
     * @param uid
     */
    public static Observable<AiHistorySearchBean> aiHistorySearch(String uid) {
        // Each method repeats the base URL, so changing the host means editing all three.
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(AiService.class)
                .aiHistorySearch(uid)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 历史记录-详情
     *
     * @param uid
     * @param conversation_id
     * @return
     */
    public static Observable<AiHistoryChatBean> aiHistoryDetails(String uid, Integer conversation_id) {
        // conversation_id is a boxed Integer passed as-is, so a null reaches AiService unchanged.
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(AiService.class)
                .aiHistoryDetails(uid, conversation_id)
                .compose(RxSchedulers.ioMain());
    }

}

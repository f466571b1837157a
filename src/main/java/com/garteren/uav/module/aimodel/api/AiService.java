/*
 * Retrofit declaration of the AI endpoints, resolved against the base address given to ApiClient.
 * It declares a form-encoded POST that sends a message, a GET that lists a user's conversations
 * and a GET that fetches one conversation's chat. Retrofit generates the implementation and parses
 * each response into the bean type. A null uid or conversation_id is left out of the query string.
 */
package com.garteren.uav.module.aimodel.api;

import com.garteren.uav.module.aimodel.bean.AiHistoryChatBean;
import com.garteren.uav.module.aimodel.bean.AiHistorySearchBean;
import com.garteren.uav.module.aimodel.bean.AiSearchAnswerResultBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AiService {
    /**
     * AI发送消息
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("Aidemo/sendMessage")
    Observable<AiSearchAnswerResultBean> aiSendMessage(@FieldMap Map<String, Object> params);

    /**
     * 进入ai搜索后的历史记录
     *
     * @param uid
     * @return
     */
    @GET("Aidemo/getConversationList")
    Observable<AiHistorySearchBean> aiHistorySearch(@Query("uid") String uid);

    /**
     * 历史记录-详情
     *
     * @param uid
     * @param conversation_id
     * @return
     */
    @GET("Aidemo/getChatDetails")
    Observable<AiHistoryChatBean> aiHistoryDetails(@Query("uid") String uid, @Query("conversation_id") Integer conversation_id);
}

/*
 * Declares the Retrofit endpoints for the information, panorama and flight features;
 * InformationApiFactory creates a proxy of this interface and calls these methods. Most methods
 * are form-encoded POSTs in which each map entry becomes one form field, while the two detail
 * lookups are GETs with a single query parameter. The paths have no leading slash, so Retrofit
 * resolves them beneath the base address the factory passes in. Every reply arrives as an RxJava
 * Observable decoded into the bean type named in its signature.
 */
package com.garteren.uav.module.infomation.api;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.infomation.bean.AnswerListBean;
import com.garteren.uav.module.infomation.bean.ArticlesInfomationEntity;
import com.garteren.uav.module.infomation.bean.AskDetailBean;
import com.garteren.uav.module.infomation.bean.BannerBean;
import com.garteren.uav.module.infomation.bean.InfoListBean;
import com.garteren.uav.module.infomation.bean.QuestionListBean;
import com.garteren.uav.module.infomation.bean.VrListBeanEntity;
import com.garteren.uav.module.work.bean.VRGetTagEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InformationService {

    @FormUrlEncoded
    @POST("Information/getAllInformationList")
    Observable<InfoListBean> getInformationList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Information/getQuestionList")
    Observable<QuestionListBean> getQuestionList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Information/getInformationList")
    Observable<InfoListBean> getOtherInfoList(@FieldMap Map<String, Object> map);


    /**
     * Method names and paths do not pair one to one here: getMyAllVrWorkInfoList posts to
     * getCreativeMyVr, and getMyVrWorkInfoList posts to getMyVr.
     */
    @FormUrlEncoded
    @POST("Panorama/getCreativeMyVr")
    Observable<VrListBeanEntity> getMyAllVrWorkInfoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Panorama/getMyVr")
    Observable<VrListBeanEntity> getMyVrWorkInfoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Flight/getPanoramaList")
    Observable<VrListBeanEntity> getVRInfoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Flight/getArticlesInformation")
    Observable<ArticlesInfomationEntity> getArticlesInformation(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Flight/getArticlesBanner")
    Observable<BannerBean> getArticlesBanner(@FieldMap Map<String, Object> map);
    
    /**
     * Unlike the other POSTs in this interface, this path lies under Panorama, and the reply type
     * comes from the work module.
     */
    @FormUrlEncoded
    @POST("Panorama/getTag")
    Observable<VRGetTagEntity>getTag(@FieldMap Map<String, Object> map);
    //获取问答详情
    @GET("Information/getQuestionDetails")
    Observable<AskDetailBean> getAskDetail(@Query("qid") int qid);
    //获取评论详情
    @GET("Information/getQuestionAnswerDetails")
    Observable<AskDetailBean> getCommentDetail(@Query("qa_id") String qaId);


    /**
     * The answer and comment endpoints below all post to Information paths. The list endpoints
     * return typed beans, while the add, delete and like endpoints return only SimpleResponse.
     */
    @FormUrlEncoded
    @POST("Information/getQuestionAnswerList")
    Observable<AnswerListBean> getAnswerList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Information/AddQuestionAnswer")
    Observable<SimpleResponse> addAnswer(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Information/DelQuestionAnswer")
    Observable<SimpleResponse> deleteAnswer(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Information/QuestionAnswerLikes")
    Observable<SimpleResponse> answerLike(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Information/getQuestionAnswerCommentList")
    Observable<CommentBeanZj> getCommentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Information/AddQuestionAnswerComment")
    Observable<SimpleResponse> addComment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Information/DelQuestionAnswerComment")
    Observable<SimpleResponse> deleteComment(@FieldMap Map<String, Object> map);

}

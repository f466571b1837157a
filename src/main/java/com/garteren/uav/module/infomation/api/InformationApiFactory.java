/*
 * Static entry points that each fetch a client for one base URL through ApiClient.get, create an
 * InformationService from it, call the matching service method with the caller's arguments
 * unchanged, and return that Observable after composing it with RxSchedulers.ioMain(). The class
 * holds no fields, so calls share no state here and may come in any order. Callers get their
 * results by subscribing to the returned Observable. All 18 methods repeat the same base URL
 * literal, so a change of host or path must be made in every one.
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
import com.garteren.uav.net.ApiClient;
import com.rayhahah.rbase.utils.useful.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Each method runs ApiClient.get and create anew on every call; whether that client is reused
 * between calls depends on ApiClient, not on this class.
 */
public class InformationApiFactory {

    /**
     * The query map goes to the service exactly as given; its keys and any null map are handled by
     * InformationService.
     */
    public static Observable<InfoListBean> getInformationList(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getInformationList(map)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<QuestionListBean> getQuestionList(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getQuestionList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns the same InfoListBean type as getInformationList but calls the service's
     * getOtherInfoList, so the two can differ only in what the service requests.
     */
    public static Observable<InfoListBean> getOtherInfoList(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getOtherInfoList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * This factory method is spelled getVrInfoList, but the service method it calls is
     * getVRInfoList; a rename on either side must keep that pairing.
     */
    public static Observable<VrListBeanEntity> getVrInfoList(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getVRInfoList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * This method, getVrInfoList and getMyAllVrWorkInfoList all produce VrListBeanEntity and
     * differ only in which service method they call.
     */
    public static Observable<VrListBeanEntity> getMyVrWorkInfoList(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getMyVrWorkInfoList(map)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<VrListBeanEntity> getMyAllVrWorkInfoList(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getMyAllVrWorkInfoList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Takes a numeric question id instead of a map and passes it straight to the service.
     */
    public static Observable<AskDetailBean> getAskDetail(int qid) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getAskDetail(qid)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Takes a String id, not an int, yet yields the same AskDetailBean type as getAskDetail.
     */
    public static Observable<AskDetailBean> getCommentDetail(String qaId) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getCommentDetail(qaId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<AnswerListBean> getAnswerList(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getAnswerList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Write calls such as this one, deleteAnswer, answerLike, addComment and deleteComment all
     * return SimpleResponse, so callers read success from that object rather than from a typed
     * payload.
     */
    public static Observable<SimpleResponse> addAnswer(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .addAnswer(map)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> deleteAnswer(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .deleteAnswer(map)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> answerLike(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .answerLike(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The result type, CommentBeanZj, is imported from the hometwo module, so changes to that bean
     * affect this call as well.
     */
    public static Observable<CommentBeanZj> getCommentList(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getCommentList(map)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> addComment(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .addComment(map)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> deleteComment(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .deleteComment(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The result type, VRGetTagEntity, comes from the work module, although the request goes
     * through InformationService.
     */
    public static Observable<VRGetTagEntity> getTag(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getTag(map)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BannerBean> getArticlesBanner(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getArticlesBanner(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Like every other method, this one returns as soon as the Observable is built; errors from
     * the request reach the subscriber through that Observable, not as exceptions thrown here.
     */
    public static Observable<ArticlesInfomationEntity> getArticlesInformation(Map<String, Object> map) {
        return ApiClient.get("https://api.uav-app.example/new_api/")
                .create(InformationService.class)
                .getArticlesInformation(map)
                .compose(RxSchedulers.ioMain());
    }

}

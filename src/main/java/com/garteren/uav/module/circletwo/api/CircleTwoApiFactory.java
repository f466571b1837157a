/*
 * Exposes one static wrapper per server endpoint for the feed, traffic, shop, team, message and
 * course screens. Each wrapper obtains a client for a single base address, creates a
 * CircleTwoService from it, and forwards its arguments unchanged. It returns the service's
 * Observable after applying the RxSchedulers.ioMain transformer. No state is kept apart from the
 * base address, so the wrappers are independent and can be called in any order. Callers pass
 * request parameters as maps, or as RequestBody maps for uploads, and subscribe to receive the
 * parsed bean.
 */
package com.garteren.uav.module.circletwo.api;

import com.garteren.uav.bean.LocationBean;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.circletwo.bean.DyDetailBean;
import com.garteren.uav.module.circletwo.bean.DyMainListBean;
import com.garteren.uav.module.circletwo.bean.FlyListBean;
import com.garteren.uav.module.circletwo.bean.InviteMsgBean;
import com.garteren.uav.module.circletwo.bean.LikeListBean;
import com.garteren.uav.module.circletwo.bean.MsgPingBean;
import com.garteren.uav.module.circletwo.bean.PlayGameBoardEntity;
import com.garteren.uav.module.circletwo.bean.ShopAndUserBean;
import com.garteren.uav.module.circletwo.bean.TeamBean;
import com.garteren.uav.module.circletwo.bean.TrafficBean;
import com.garteren.uav.module.circletwo.bean.TrafficDetailBean;
import com.garteren.uav.module.circletwo.bean.TrafficSignBean;
import com.garteren.uav.module.circletwo.bean.TypeBean;
import com.garteren.uav.module.circletwo.bean.VideoPicEntity;
import com.garteren.uav.module.course.bean.CollegeBean;
import com.garteren.uav.module.course.bean.CollegeCourseBannerEntity;
import com.garteren.uav.module.course.bean.CollegeCourseEntity;
import com.garteren.uav.module.course.bean.CourseHotCommentEntity;
import com.garteren.uav.module.course.bean.CourseTypeListEntity;
import com.garteren.uav.module.course.bean.ExamInfoBean;
import com.garteren.uav.module.course.bean.SearchCourseEntity;
import com.garteren.uav.module.hometwo.bean.BaseBean;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.mine.bean.ShopStateBean;
import com.garteren.uav.module.shop.bean.ShopListBean;
import com.garteren.uav.module.shop.bean.ShopManageBean;
import com.garteren.uav.module.shop.bean.ShopPostBean;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.bean.NeedListBean;
import com.garteren.uav.net.ApiClient;
import com.rayhahah.rbase.utils.useful.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The class holds no instance fields and is used only through its static methods. Adding an
 * endpoint means declaring it on CircleTwoService and adding a matching wrapper here.
 */
public class CircleTwoApiFactory {
    /**
     * Every wrapper passes this same address to ApiClient.get, so changing it moves all the
     * endpoints below at once.
     */
    private static final String baseurl = "https://api.service.example/new_api/";

    /**
     * The map's entries are handed to CircleTwoService as they are. Its declaration decides how
     * they are sent, so the keys must match what that service method expects.
     */
    public static Observable<DyMainListBean> getDynamicList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getDynamicList(map)
                .compose(RxSchedulers.<DyMainListBean>ioMain());
    }

    public static Observable<DyDetailBean> getDynamicDetail(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getDynamicDetail(map)
                .compose(RxSchedulers.<DyDetailBean>ioMain());
    }

    /**
     * Traffic detail parses to TrafficDetailBean, a different model from the TrafficBean list that
     * TrafficAdapter renders.
     */
    public static Observable<TrafficDetailBean> getTrafficDetail(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getTrafficDetail(map)
                .compose(RxSchedulers.<TrafficDetailBean>ioMain());
    }

    /**
     * Dynamic comments and road comments (next wrapper) both parse to CommentBeanZj, so one
     * comment model can serve both endpoints.
     */
    public static Observable<CommentBeanZj> getDyComment(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getDyComment(map)
                .compose(RxSchedulers.<CommentBeanZj>ioMain());
    }

    public static Observable<CommentBeanZj> getRoadComment(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getRoadComment(map)
                .compose(RxSchedulers.<CommentBeanZj>ioMain());
    }

    /**
     * Adding a comment returns only a BaseBean with no CommentBeanZj inside. A refreshed comment
     * list therefore has to come from getDyComment.
     */
    public static Observable<BaseBean> addDyComment(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).addDyComment(map)
                .compose(RxSchedulers.<BaseBean>ioMain());
    }

    /**
     * The road counterpart of addDyComment, again returning BaseBean rather than the new comment.
     */
    public static Observable<BaseBean> addRoadComment(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).addRoadComment(map)
                .compose(RxSchedulers.<BaseBean>ioMain());
    }

    /**
     * Likes, attention, comment likes and comment deletion all return the untyped SimpleResponse.
     * Only getMsgCount below uses a parameterised response.
     */
    public static Observable<SimpleResponse> dyLike(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).dyLike(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    public static Observable<SimpleResponse> roadAttention(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).roadAttention(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    public static Observable<SimpleResponse> dyCommentLike(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).dyCommentLike(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    public static Observable<SimpleResponse> trafficCommentLike(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).trafficCommentLike(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    public static Observable<SimpleResponse> deleteDyComment(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).deleteDyComment(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    /**
     * getFlyList and getApplyList share FlyListBean, so their results can be parsed and shown with
     * the same model.
     */
    public static Observable<FlyListBean> getFlyList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getFlyList(map)
                .compose(RxSchedulers.<FlyListBean>ioMain());
    }

    /**
     * Shop lists come back as ShopListBean from the shop module, although the request goes through
     * this same service.
     */
    public static Observable<ShopListBean> getShopList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getShopList(map)
                .compose(RxSchedulers.<ShopListBean>ioMain());
    }

    /**
     * getNeedList, getCollectNeedList and getMyNeedList all return NeedListBean and differ only in
     * the service method they call.
     */
    public static Observable<NeedListBean> getNeedList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getNeedList(map)
                .compose(RxSchedulers.<NeedListBean>ioMain());
    }

    public static Observable<NeedListBean> getCollectNeedList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getCollectNeedList(map)
                .compose(RxSchedulers.<NeedListBean>ioMain());
    }

    public static Observable<FlyListBean> getApplyList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getApplyList(map)
                .compose(RxSchedulers.<FlyListBean>ioMain());
    }

    public static Observable<NeedListBean> getMyNeedList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getMyNeedList(map)
                .compose(RxSchedulers.<NeedListBean>ioMain());
    }

    /**
     * Four wrappers yield HomeNewBean: this one, getVideoAndImgLists, getVideoAndImgList and
     * getPlayVideo. The plural and singular video wrappers call separate service methods despite
     * their near-identical names, so choosing the wrong one targets a different endpoint.
     */
    public static Observable<HomeNewBean> getNewHomeList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getNewHomeList(map)
                .compose(RxSchedulers.<HomeNewBean>ioMain());
    }

    public static Observable<HomeNewBean> getVideoAndImgLists(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getVideoAndImgLists(map)
                .compose(RxSchedulers.<HomeNewBean>ioMain());
    }
    public static Observable<HomeNewBean> getVideoAndImgList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getVideoAndImgList(map)
                .compose(RxSchedulers.<HomeNewBean>ioMain());
    }

    /**
     * This is the only wrapper taking no arguments, so the request is fixed entirely by the
     * service declaration.
     */
    public static Observable<LocationBean> getAllLocation() {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getAllLocation()
                .compose(RxSchedulers.<LocationBean>ioMain());
    }

    /**
     * Takes a bare uid string instead of a map and passes it straight to the service.
     * getShopState's id and getMsgCount's uid are handled the same way.
     */
    public static Observable<TypeBean> getWheelData(String uid) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getWheelData(uid)
                .compose(RxSchedulers.<TypeBean>ioMain());
    }

    /**
     * Only a SimpleResponse comes back, so any shop data the caller needs afterwards must be
     * fetched separately, for example through getShopState.
     */
    public static Observable<SimpleResponse> businessEnter(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).businessEnter(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    /**
     * getShopsTypeDetails returns ShopPostBean while getShopsDetails below returns ShopManageBean.
     * The similar names map to different response models.
     */
    public static Observable<ShopPostBean> getShopsTypeDetails(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getShopsTypeDetails(map)
                .compose(RxSchedulers.<ShopPostBean>ioMain());
    }

    public static Observable<ShopManageBean> getShopsDetails(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getShopsDetails(map)
                .compose(RxSchedulers.<ShopManageBean>ioMain());
    }

    /**
     * The id string reaches the service unchanged, and the result is parsed to ShopStateBean from
     * the mine module.
     */
    public static Observable<ShopStateBean> getShopState(String id) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getShopState(id)
                .compose(RxSchedulers.<ShopStateBean>ioMain());
    }

    /**
     * Shares TypeBean with getWheelData but takes a parameter map rather than a single uid.
     */
    public static Observable<TypeBean> getAsfcData(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getAsfcData(map)
                .compose(RxSchedulers.<TypeBean>ioMain());
    }

    /**
     * Team lists parse to TeamBean. Team creation, quitting, dissolving and kicking are separate
     * wrappers further down.
     */
    public static Observable<TeamBean> getTeamList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getTeamList(map)
                .compose(RxSchedulers.<TeamBean>ioMain());
    }

    /**
     * getTrafficList and getRoadData both parse to TrafficBean, whose DataBean items are what
     * TrafficAdapter binds, so either result can feed that adapter.
     */
    public static Observable<TrafficBean> getTrafficList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getTrafficList(map)
                .compose(RxSchedulers.<TrafficBean>ioMain());
    }

    public static Observable<TrafficBean> getRoadData(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getRoadData(map)
                .compose(RxSchedulers.<TrafficBean>ioMain());
    }

    /**
     * Sign data parses to its own TrafficSignBean rather than reusing TrafficBean.
     */
    public static Observable<TrafficSignBean> getTrafficSign(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getTrafficSign(map)
                .compose(RxSchedulers.<TrafficSignBean>ioMain());
    }

    /**
     * Upload-style wrappers take Map<String, RequestBody>, so every part must be built as an
     * OkHttp RequestBody before calling, whether it is a text field or a file. createTeam,
     * publishDy and publishTraffic all follow this shape.
     */
    public static Observable<SimpleResponse> createTeam(Map<String, RequestBody> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).createTeam(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    public static Observable<SimpleResponse> publishDy(Map<String, RequestBody> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).publishDy(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    public static Observable<SimpleResponse> publishTraffic(Map<String, RequestBody> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).publishTraffic(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    /**
     * Notices parse to MsgPingBean, while invitations use InviteMsgBean and likes use LikeListBean
     * below.
     */
    public static Observable<MsgPingBean> getNotice(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getNotice(map)
                .compose(RxSchedulers.<MsgPingBean>ioMain());
    }

    /**
     * Returns only a SimpleResponse, so the outcome of the verification is read from that response
     * alone.
     */
    public static Observable<SimpleResponse> verify(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).verify(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    public static Observable<InviteMsgBean> getInviteMsg(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getInviteMsg(map)
                .compose(RxSchedulers.<InviteMsgBean>ioMain());
    }

    /**
     * This is the only wrapper whose response type is parameterised, so its String payload is
     * typed and read without a cast.
     */
    public static Observable<SimpleResponse<String>> getMsgCount(String uid) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getMsgCount(uid)
                .compose(RxSchedulers.<SimpleResponse<String>>ioMain());
    }

    public static Observable<LikeListBean> getLikeList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getLikeList(map)
                .compose(RxSchedulers.<LikeListBean>ioMain());
    }

    /**
     * getCourseList returns ExamInfoBean while getAllCourseList returns CollegeBean. The names do
     * not reveal the model, so check the return type when switching between them.
     */
    public static Observable<ExamInfoBean> getCourseList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getCourseList(map)
                .compose(RxSchedulers.<ExamInfoBean>ioMain());
    }

    public static Observable<CollegeBean> getAllCourseList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getAllCourseList(map)
                .compose(RxSchedulers.<CollegeBean>ioMain());
    }

    public static Observable<SimpleResponse> updateCourse(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).updateCourse(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    /**
     * The payment result is available only through the returned SimpleResponse; no balance or
     * order model comes back.
     */
    public static Observable<SimpleResponse> payByintegral(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).payByintegral(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    /**
     * quitTeam, dissolveTeam and kick each send a plain map and return SimpleResponse, unlike
     * createTeam, which needs RequestBody parts.
     */
    public static Observable<SimpleResponse> quitTeam(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).quitTeam(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    public static Observable<SimpleResponse> dissolveTeam(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).dissolveTeam(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    public static Observable<SimpleResponse> kick(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).kick(map)
                .compose(RxSchedulers.<SimpleResponse>ioMain());
    }

    /**
     * Game board data parses to PlayGameBoardEntity, and the image data in the next wrapper parses
     * to VideoPicEntity.
     */
    public static Observable<PlayGameBoardEntity> getPlayGameboard(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getPlayGameboard(map)
                .compose(RxSchedulers.<PlayGameBoardEntity>ioMain());
    }

    public static Observable<VideoPicEntity> applicationImgData(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).applicationImgData(map)
                .compose(RxSchedulers.<VideoPicEntity>ioMain());
    }

    public static Observable<HomeNewBean> getPlayVideo(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getPlayVideo(map)
                .compose(RxSchedulers.<HomeNewBean>ioMain());
    }

    /**
     * getCourseTypeList and getCourserjTypeList share CourseTypeListEntity but call separate
     * service methods.
     */
    public static Observable<CourseTypeListEntity> getCourseTypeList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getCourseTypeList(map)
                .compose(RxSchedulers.<CourseTypeListEntity>ioMain());
    }

    public static Observable<CourseTypeListEntity> getCourserjTypeList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getCourserjTypeList(map)
                .compose(RxSchedulers.<CourseTypeListEntity>ioMain());
    }

    /**
     * Course list and banner list are separate requests with separate models. A screen that shows
     * both has to subscribe to two Observables and combine their results.
     */
    public static Observable<CollegeCourseEntity> getCollegeCourseListx(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getCollegeCourseListx(map)
                .compose(RxSchedulers.<CollegeCourseEntity>ioMain());
    }
    public static Observable<CollegeCourseBannerEntity> getCollegeBannerListx(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getCollegeBannerListx(map)
                .compose(RxSchedulers.<CollegeCourseBannerEntity>ioMain());
    }


    /**
     * Search results use SearchCourseEntity rather than the CollegeCourseEntity list model above.
     */
    public static Observable<SearchCourseEntity> getCourseSearch(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getCourseSearch(map)
                .compose(RxSchedulers.<SearchCourseEntity>ioMain());
    }

    /**
     * Course comments parse to CourseHotCommentEntity, not the CommentBeanZj used by the dynamic
     * and road comment endpoints.
     */
    public static Observable<CourseHotCommentEntity> getCourseComment(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getCourseComment(map)
                .compose(RxSchedulers.<CourseHotCommentEntity>ioMain());
    }



    /**
     * A single request returns ShopAndUserBean, so shops and users arrive together in one response
     * model.
     */
    public static Observable<ShopAndUserBean> getShopsAndUserList(Map<String, Object> map) {
        return ApiClient.get(baseurl).create(CircleTwoService.class).getShopsAndUserList(map)
                .compose(RxSchedulers.<ShopAndUserBean>ioMain());
    }


}

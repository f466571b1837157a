/*
 * Declares the app's HTTP endpoints for the dynamic feed, traffic reports, teams, shops, courses
 * and demand lists as a Retrofit service. Retrofit builds the implementation from the annotations,
 * so there is no state here and no order of calls to keep. Each path has no leading slash, so it
 * resolves against the base URL of the Retrofit instance that creates the service. Form POSTs send
 * each map entry as one form field, multipart POSTs send each RequestBody as one named part, and
 * GETs put their arguments in the query string. Every method returns an RxJava Observable, so the
 * Retrofit instance needs an RxJava call adapter, and the parsed bean is emitted to subscribers.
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

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CircleTwoService {

    /**
     * 动态圈-动态列表
     */
    @FormUrlEncoded
    @POST("Square/getCirclesList")
    Observable<DyMainListBean> getDynamicList(@FieldMap Map<String, Object> map);

    /**
     * 动态圈-动态分享详情
     */
    @FormUrlEncoded
    @POST("Square/getCirclesDetails")
    Observable<DyDetailBean> getDynamicDetail(@FieldMap Map<String, Object> map);

    /**
     * 动态圈-动态评论列表
     */
    @FormUrlEncoded
    @POST("Square/getCirclesCommentList")
    Observable<CommentBeanZj> getDyComment(@FieldMap Map<String, Object> map);

    /**
     * 用户消息条数
     */
    @GET("Square/getCircleMessageCount")
    Observable<SimpleResponse<String>> getMsgCount(@Query("uid") String uid);

    /**
     * 消息类型1：评论，2：点赞， 3：通知
     */
    @FormUrlEncoded
    @POST("Square/getCircleMessageList")
    Observable<MsgPingBean> getNotice(@FieldMap Map<String, Object> map);

    /**
     * 评论获赞列表
     */
    @FormUrlEncoded
    @POST("Square/getCircleLikeList")
    Observable<LikeListBean> getLikeList(@FieldMap Map<String, Object> map);

    /**
     * 视频加图片列表
     */
    @FormUrlEncoded
    @POST("Edition50/getVideoAndImgList")
    Observable<HomeNewBean> getVideoAndImgList(@FieldMap Map<String, Object> map);

    /**
     * Posts the same kind of form map as getVideoAndImgList and parses the reply into the same
     * HomeNewBean. The path differs only by a trailing "s", so picking the wrong method silently
     * calls the other endpoint while still compiling and parsing into the same type.
     */
    @FormUrlEncoded
    @POST("Edition50/getVideoAndImgLists")
    Observable<HomeNewBean> getVideoAndImgLists(@FieldMap Map<String, Object> map);

    /**
     * 动态圈 点赞
     */
    @FormUrlEncoded
    @POST("Square/CirclesLikes")
    Observable<SimpleResponse> dyLike(@FieldMap Map<String, Object> map);

    /**
     * 动态圈 评论点赞
     */
    @FormUrlEncoded
    @POST("Square/CirclesCommentLikes")
    Observable<SimpleResponse> dyCommentLike(@FieldMap Map<String, Object> map);

    /**
     * 动态圈 评论删除
     */
    @FormUrlEncoded
    @POST("Square/DelCirclesComment")
    Observable<SimpleResponse> deleteDyComment(@FieldMap Map<String, Object> map);

    /**
     * 动态圈 评论
     */
    @FormUrlEncoded
    @POST("Square/CirclesComment")
    Observable<BaseBean> addDyComment(@FieldMap Map<String, Object> map);

    /**
     * 发布动态
     */
    @Multipart
    @POST("Release/AddCircles")
    Observable<SimpleResponse> publishDy(@PartMap Map<String, RequestBody> map);

    /**
     * 发布路况
     */
    @Multipart
    @POST("Release/AddTraffic")
    Observable<SimpleResponse> publishTraffic(@PartMap Map<String, RequestBody> map);

    /**
     * 路况列表
     */
    @FormUrlEncoded
    @POST("Square/getTrafficRoadDataList")
    Observable<TrafficBean> getRoadData(@FieldMap Map<String, Object> map);

    /**
     * 拥堵标记
     */
    @FormUrlEncoded
    @POST("Square/getTrafficRoadList")
    Observable<TrafficSignBean> getTrafficSign(@FieldMap Map<String, Object> map);

    /**
     * 拥堵列表
     */
    @FormUrlEncoded
    @POST("Square/getTrafficList")
    Observable<TrafficBean> getTrafficList(@FieldMap Map<String, Object> map);

    /**
     * 拥堵详情
     */
    @FormUrlEncoded
    @POST("Square/getTrafficDetails")
    Observable<TrafficDetailBean> getTrafficDetail(@FieldMap Map<String, Object> map);
    /**
     * 拥堵列表-评论列表
     */
    @FormUrlEncoded
    @POST("Square/getTrafficCommentList")
    Observable<CommentBeanZj> getRoadComment(@FieldMap Map<String, Object> map);

    /**
     * 拥堵关注
     */
    @FormUrlEncoded
    @POST("Square/TrafficFollows")
    Observable<SimpleResponse> roadAttention(@FieldMap Map<String, Object> map);

    /**
     * 拥堵评论点赞
     */
    @FormUrlEncoded
    @POST("Square/TrafficCommentLikes")
    Observable<SimpleResponse> trafficCommentLike(@FieldMap Map<String, Object> map);

    /**
     * 拥堵评论
     */
    @FormUrlEncoded
    @POST("Square/TrafficComment")
    Observable<BaseBean> addRoadComment(@FieldMap Map<String, Object> map);

    /**
     * 动态圈成员列表
     */
    @FormUrlEncoded
    @POST("Square/getMemberList")
    Observable<FlyListBean> getFlyList(@FieldMap Map<String, Object> map);

    /**
     * 创建团队
     */
    @Multipart
    @POST("Release/addCityService")
    Observable<SimpleResponse> createTeam(@PartMap Map<String, RequestBody> map);

    /**
     * 团队列表
     */
    @FormUrlEncoded
    @POST("Square/getCityServiceList")
    Observable<TeamBean> getTeamList(@FieldMap Map<String, Object> map);

    /**
     * 团队邀约消息
     */
    @FormUrlEncoded
    @POST("Team/getTeamInvitationList")
    Observable<InviteMsgBean> getInviteMsg(@FieldMap Map<String, Object> map);

    /**
     * 踢人
     */
    @FormUrlEncoded
    @POST("Team/TeamCaptainKickPeople")
    Observable<SimpleResponse> kick(@FieldMap Map<String, Object> map);

    /**
     * 退出团队
     */
    @FormUrlEncoded
    @POST("Team/QuitTeam")
    Observable<SimpleResponse> quitTeam(@FieldMap Map<String, Object> map);

    /**
     * 解散团队
     */
    @FormUrlEncoded
    @POST("Team/DissolutionTeam")
    Observable<SimpleResponse> dissolveTeam(@FieldMap Map<String, Object> map);

    /**
     * 核销
     */
    @FormUrlEncoded
    @POST("Fortythree/WriteOffGoods")
    Observable<SimpleResponse> verify(@FieldMap Map<String, Object> map);

    /**
     * 店铺列表
     */
    @FormUrlEncoded
    @POST("Edition50/getShopsListTwo")
    Observable<ShopListBean> getShopList(@FieldMap Map<String, Object> map);

    /**
     * 店铺/用户列表
     */
    @FormUrlEncoded
    @POST("Flight/getShopsAndUserList")
    Observable<ShopAndUserBean> getShopsAndUserList(@FieldMap Map<String, Object> map);

    /**
     * 店铺类别
     */
    @FormUrlEncoded
    @POST("Edition50/getShopsTypeDetails")
    Observable<ShopPostBean> getShopsTypeDetails(@FieldMap Map<String, Object> map);

    /**
     * 申请店铺
     */
    @FormUrlEncoded
    @POST("Edition50/addShops")
    Observable<SimpleResponse> businessEnter(@FieldMap Map<String, Object> map);

    /**
     * 管理店铺数据展示
     */
    @FormUrlEncoded
    @POST("Edition50/getShopsDetails")
    Observable<ShopManageBean> getShopsDetails(@FieldMap Map<String, Object> map);

    /**
     * 省市列表
     */
    @GET("Currency/getProvincesAndCitiesInfoList")
    Observable<LocationBean> getAllLocation();

    /**
     * 是否开通店铺
     */
    @GET("Fortythree/getMemberShopsType")
    Observable<ShopStateBean> getShopState(@Query("uid") String uid);

    /**
     * 科普课程首页数据
     */
    @FormUrlEncoded
    @POST("Flight/getCollegeCourseList")
    Observable<CollegeBean> getAllCourseList(@FieldMap Map<String, Object> map);

    /**
     * 科普课程详情
     */
    @FormUrlEncoded
    @POST("Questionbank/getCollegeCourseTitleList")
    Observable<ExamInfoBean> getCourseList(@FieldMap Map<String, Object> map);

    /**
     * 课程购买
     */
    @FormUrlEncoded
    @POST("Questionbank/AndroidPurchaseCourse")
    Observable<SimpleResponse> payByintegral(@FieldMap Map<String, Object> map);

    /**
     * 更新课程学习记录
     */
    @FormUrlEncoded
    @POST("Questionbank/updateCollegeMmeberLog")
    Observable<SimpleResponse> updateCourse(@FieldMap Map<String, Object> map);

    /**
     * 活动icon
     */
    @FormUrlEncoded
    @POST("Edition50/applicationImgData")
    Observable<VideoPicEntity> applicationImgData(@FieldMap Map<String, Object> map);

    /**
     * 科普视频课程-首页数据
     */
    @FormUrlEncoded
    @POST("Questionbank/getCollegeCourseListx")
    Observable<CollegeCourseEntity> getCollegeCourseListx(@FieldMap Map<String, Object> map);


    /**
     * 首页热门数据
     */
    @FormUrlEncoded
    @POST("Flight/getHomeHotList")
    Observable<HomeNewBean> getNewHomeList(@FieldMap Map<String, Object> map);

    /**
     * 首页视频
     */
    @FormUrlEncoded
    @POST("Edition50/getPlayVideo")
    Observable<HomeNewBean> getPlayVideo(@FieldMap Map<String, Object> map);

    /**
     * 科普视频课程-获取评论数据
     */
    @FormUrlEncoded
    @POST("Questionbank/getCourseComment")
    Observable<CourseHotCommentEntity> getCourseComment(@FieldMap Map<String, Object> map);

    /**
     * 科普课程分类详情
     */
    @FormUrlEncoded
    @POST("Questionbank/getCourseTypeList")
    Observable<CourseTypeListEntity> getCourseTypeList(@FieldMap Map<String, Object> map);

    /**
     * 资教
     */
    @FormUrlEncoded
    @POST("Questionbank/getCourserjTypeList")
    Observable<CourseTypeListEntity> getCourserjTypeList(@FieldMap Map<String, Object> map);

    /**
     * 搜索课程结果
     */
    @FormUrlEncoded
    @POST("Questionbank/getCourseSearch")
    Observable<SearchCourseEntity> getCourseSearch(@FieldMap Map<String, Object> map);

    /**
     * 顶部banner
     */
    @FormUrlEncoded
    @POST("Questionbank/getCollegeBannerListx")
    Observable<CollegeCourseBannerEntity> getCollegeBannerListx(@FieldMap Map<String, Object> map);


    /**
     * 首页点播需求列表
     */
    @FormUrlEncoded
    @POST("Edition50/getDemandList")
    Observable<NeedListBean> getNeedList(@FieldMap Map<String, Object> map);

    /**
     * 我发布的需求列表
     */
    @FormUrlEncoded
    @POST("Edition50/getMemberDemandList")
    Observable<NeedListBean> getMyNeedList(@FieldMap Map<String, Object> map);

    /**
     * 我参与的需求列表
     */
    @FormUrlEncoded
    @POST("Edition50/getMemberDemandApplyList")
    Observable<FlyListBean> getApplyList(@FieldMap Map<String, Object> map);

    /**
     * 我收藏的需求列表
     */
    @FormUrlEncoded
    @POST("Edition50/getMemberDemandCollectionList")
    Observable<NeedListBean> getCollectNeedList(@FieldMap Map<String, Object> map);

    /**
     * 获取数据列表
     */
    @GET("Currency/getDataList")
    Observable<TypeBean> getAsfcData(@QueryMap Map<String, Object> map);
    /**
     * 按类型获取数据列表
     */
    @GET("Currency/getDataList")
    Observable<TypeBean> getWheelData(@Query("type") String type);

    /**
     * Form-encoded POST like the others; its map entries become form fields and the reply is
     * parsed into PlayGameBoardEntity.
     */
    @FormUrlEncoded
    @POST("Edition50/getPlayGameboard")
    Observable<PlayGameBoardEntity> getPlayGameboard(@FieldMap Map<String, Object> map);
}

/*
 * Declares the HTTP endpoints for member-facing features as a Retrofit interface. These cover
 * blocking and reporting, team invitations, private letters, certificates and drone registration,
 * creator and shop back-office data, the points mall, sign-in and unread counts. Retrofit builds
 * the implementation, and each method returns an RxJava Observable that sends one request on
 * subscription and decodes the reply into the declared bean. Three request shapes recur: form
 * posts built from a field map, multipart posts built from a map of request bodies, and GETs
 * carrying a single query parameter. The methods share no state, and the interface imposes no call
 * order.
 */
package com.garteren.uav.module.mine.api;

import com.garteren.uav.bean.MeberCourseEntity;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.UsefulEntity;
import com.garteren.uav.bean.UserInfoBean;
import com.garteren.uav.module.circletwo.bean.ClientDetailBean;
import com.garteren.uav.module.circletwo.bean.CollegeMemberTypeEntity;
import com.garteren.uav.module.circletwo.bean.CreativeCenterEntity;
import com.garteren.uav.module.circletwo.bean.DyMainListBean;
import com.garteren.uav.module.circletwo.bean.InviteListBean;
import com.garteren.uav.module.circletwo.bean.ProfitListEntity;
import com.garteren.uav.module.circletwo.bean.ShopGoodsNumBean;
import com.garteren.uav.module.circletwo.bean.TeamNewBean;
import com.garteren.uav.module.circletwo.bean.WorkEntity;
import com.garteren.uav.module.circletwo.business.teamtwo.TeamMemBean;
import com.garteren.uav.module.course.bean.CollegeBean;
import com.garteren.uav.module.infomation.bean.QuestionListBean;
import com.garteren.uav.module.login.bean.LoginBean;
import com.garteren.uav.module.mine.bean.AuthListbean;
import com.garteren.uav.module.mine.bean.ChatListBean;
import com.garteren.uav.module.mine.bean.CourseDetailsEntity;
import com.garteren.uav.module.mine.bean.CourseWorksEntity;
import com.garteren.uav.module.mine.bean.CreateDetailBean;
import com.garteren.uav.module.mine.bean.FensListBean;
import com.garteren.uav.module.mine.bean.HomePageHeadTwo;
import com.garteren.uav.module.mine.bean.HomepageTopBean;
import com.garteren.uav.module.mine.bean.ImgUrlBean;
import com.garteren.uav.module.mine.bean.InviteMemBean;
import com.garteren.uav.module.mine.bean.LikeListBean;
import com.garteren.uav.module.mine.bean.LineChartBean;
import com.garteren.uav.module.mine.bean.MsgNumBean;
import com.garteren.uav.module.mine.bean.OrderDetailsEntity;
import com.garteren.uav.module.mine.bean.OtherCourseWorkEntity;
import com.garteren.uav.module.mine.bean.OtherVrWorkEntity;
import com.garteren.uav.module.mine.bean.ProductionBean;
import com.garteren.uav.module.mine.bean.RemindCommentBean;
import com.garteren.uav.module.mine.bean.SendmessageBean;
import com.garteren.uav.module.mine.bean.ServiceRelationEntity;
import com.garteren.uav.module.mine.bean.TeamDetailBean;
import com.garteren.uav.module.mine.bean.UavDetailBean;
import com.garteren.uav.module.mine.bean.UavListBean;
import com.garteren.uav.module.mine.bean.UnReadBean;
import com.garteren.uav.module.mine.bean.UserChatBean;
import com.garteren.uav.module.score.bean.ScoreGoodListBean;
import com.garteren.uav.module.score.bean.ScoreOrderDetailBean;
import com.garteren.uav.module.score.bean.ScoreOrderListBean;
import com.garteren.uav.module.score.bean.TaskListBean;
import com.garteren.uav.module.shop.bean.CilentTypeBean;
import com.garteren.uav.module.shop.bean.ClientGoodOrderDetailBean;
import com.garteren.uav.module.work.bean.HomeGuidebean;
import com.garteren.uav.module.work.bean.HomeSignInData;
import com.garteren.uav.module.work.bean.NeedMemInfo;
import com.garteren.uav.module.work.bean.OnlineDetailBean;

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

/**
 * The paths are relative, so each is resolved against the base URL of the Retrofit instance that
 * creates this interface. Because every method returns Observable, that instance needs an RxJava 2
 * call adapter, or calling a method fails.
 */
public interface MineService {

    /**
     * 投诉会员
     */
    @Multipart
    @POST("Currency/AddMemberReport")
    Observable<SimpleResponse> report(
            @PartMap Map<String, RequestBody> map
    );

    /**
     * 拉黑会员
     */
    @FormUrlEncoded
    @POST("Currency/AddMemberShield")
    Observable<SimpleResponse> block(
            @FieldMap Map<String, Object> map
    );

    /**
     * 获取黑名单列表
     */
    @FormUrlEncoded
    @POST("Currency/getMemberShieldList")
    Observable<FensListBean> getBlockList(
            @FieldMap Map<String, Object> map
    );

    /**
     * 获取用户屏蔽状态
     */
    @FormUrlEncoded
    @POST("Currency/getMemberShieldType")
    Observable<SimpleResponse> getPingState(
            @FieldMap Map<String, Object> map
    );

    /**
     * 分享
     */
    @FormUrlEncoded
    @POST("Currency/Share")
    Observable<SimpleResponse> share(
            @FieldMap Map<String, Object> map
    );

    /**
     * Sends a GET with the member id as the uid query parameter. Retrofit omits the parameter
     * entirely when uid is null, so the server then receives no uid at all. The count comes back
     * inside the generic SimpleResponse rather than a dedicated bean.
     */
    @GET("Team/getTeamInvitationCount")
    Observable<SimpleResponse> getTopNum(@Query("uid") String uid);

    /**
     * Form posts like this one turn each map entry into a URL-encoded field using the value's
     * string form. Retrofit rejects a null key or value instead of sending it, so optional entries
     * must be left out rather than set to null. An empty map sends an empty form.
     */
    @FormUrlEncoded
    @POST("Team/getTeamMemberFollowersList")
    Observable<InviteListBean> getInviteList(
            @FieldMap Map<String, Object> map
    );

    /**
     * Handles the captain's side of a team invitation by posting to CaptainUpdateTeamInvitation,
     * while oprateInvite below posts the member's side to UserUpdateTeamInvitation. Both answer
     * with a bare SimpleResponse, so no updated list comes back with either.
     */
    @FormUrlEncoded
    @POST("Team/CaptainUpdateTeamInvitation")
    Observable<SimpleResponse> oprateApply(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Team/UserUpdateTeamInvitation")
    Observable<SimpleResponse> oprateInvite(
            @FieldMap Map<String, Object> map
    );

    /**
     * Fetches a member's details by uid from the Currency controller and decodes them into
     * UserInfoBean. By contrast, getUserInfo below reads User/getMemberRecord into a LoginBean.
     */
    @GET("Currency/getMemberDetails")
    Observable<UserInfoBean> getChatInfo(
            @Query("uid") String uid
    );

    /**
     * Private letters use three endpoints: this list call, getChatDetail for one conversation, and
     * sendMessage. Each decodes into its own bean; even sending a message returns SendmessageBean
     * rather than SimpleResponse.
     */
    @FormUrlEncoded
    @POST("Message/getPrivateLetterList")
    Observable<ChatListBean> getChatList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Message/getPrivateLetterDetails")
    Observable<UserChatBean> getChatDetail(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Message/AddPrivateLetter")
    Observable<SendmessageBean> sendMessage(
            @FieldMap Map<String, Object> map
    );


    /**
     * Multipart posts take a map from part name to RequestBody, and each entry becomes one
     * form-data part whose content type comes from the body. OkHttp cannot build a multipart body
     * with no parts, so an empty map makes the call fail instead of sending.
     */
    @Multipart
    @POST("Currency/getImgsLink")
    Observable<ImgUrlBean> getImgUrl(
            @PartMap Map<String, RequestBody> map
    );

    /**
     * This is one of two multipart certificate uploads under Release. It posts to
     * AddFlyingCertification, while flyAuth further down posts to ApplyFlyingHandCertificate; both
     * reply with only a SimpleResponse.
     */
    @Multipart
    @POST("Release/AddFlyingCertification")
    Observable<SimpleResponse> addAuth(
            @PartMap Map<String, RequestBody> map
    );

    /**
     * Posts the sign-out form to Currency/SignOut. The reply is only a status, so any local
     * cleanup happens wherever the Observable is consumed.
     */
    @FormUrlEncoded
    @POST("Currency/SignOut")
    Observable<SimpleResponse> quitPush(
            @FieldMap Map<String, Object> map
    );

    /**
     * Reloads the member record by uid and decodes it into LoginBean, the same type that
     * updateInfo returns.
     */
    @GET("User/getMemberRecord")
    Observable<LoginBean> getUserInfo(
            @Query("uid") String uid
    );

    @FormUrlEncoded
    @POST("Personal/getMyQuestionList")
    Observable<QuestionListBean> getMyQuestion(
            @FieldMap Map<String, Object> map
    );

    /**
     * Deleting the member's own content follows one pattern: a form post whose map identifies the
     * item, answered by a bare SimpleResponse. The endpoints are DelMyQuestion here, then
     * DelMyCircle and Square/DelTraffic below.
     */
    @FormUrlEncoded
    @POST("Personal/DelMyQuestion")
    Observable<SimpleResponse> deleteMyQuestion(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Personal/getMyCircleList")
    Observable<DyMainListBean> getMyDyList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Personal/DelMyCircle")
    Observable<SimpleResponse> deleteMyDy(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Square/DelTraffic")
    Observable<SimpleResponse> deleteTraffic(
            @FieldMap Map<String, Object> map
    );

    /**
     * Collected articles decode into ProductionBean, which getTeamWorks, getAllList and
     * getAllListMyProduction also use. A change to that bean therefore affects all four endpoints.
     */
    @FormUrlEncoded
    @POST("Personal/getMyArticlesCollectionList")
    Observable<ProductionBean> getMyCollect(
            @FieldMap Map<String, Object> map
    );

    /**
     * Common-phrase writes are split across delCommonWords, addCommonWords and updCommonWords, and
     * each returns only SimpleResponse. The updated phrases are therefore read separately, through
     * the list, administration and sort calls near the end.
     */
    @FormUrlEncoded
    @POST("Personal/delCommonWords")
    Observable<SimpleResponse> delCommonWords(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Personal/addCommonWords")
    Observable<SimpleResponse> addCommonWords(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Personal/updCommonWords")
    Observable<SimpleResponse> updCommonWords(
            @FieldMap Map<String, Object> map
    );

    /**
     * Posts to Message/getRemindList and parses the reply as MsgNumBean. The like and comment
     * reminder lists below each use their own endpoint.
     */
    @FormUrlEncoded
    @POST("Message/getRemindList")
    Observable<MsgNumBean> getMsgNum(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Message/getRemindArticlesLikeList")
    Observable<LikeListBean> getLikeList(
            @FieldMap Map<String, Object> map
    );

    /**
     * getRemindComment and getRemindLike post to different endpoints but both parse into
     * RemindCommentBean, so that bean must fit both replies. getLikeList above reads article likes
     * into the separate LikeListBean.
     */
    @FormUrlEncoded
    @POST("Message/getRemindCommentList")
    Observable<RemindCommentBean> getRemindComment(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Message/getRemindLikeList")
    Observable<RemindCommentBean> getRemindLike(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Team/getTeamUserSumArticlesList")
    Observable<ProductionBean> getTeamWorks(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Team/getTeamMembersList")
    Observable<TeamMemBean> getTeamMem(
            @FieldMap Map<String, Object> map
    );

    /**
     * Reads team details from Team/getMyCityService into TeamDetailBean. The path and the method
     * name differ, so look up the path when matching server behaviour.
     */
    @FormUrlEncoded
    @POST("Team/getMyCityService")
    Observable<TeamDetailBean> getTeamInfo(
            @FieldMap Map<String, Object> map
    );

    /**
     * The heat-ranked and nearby team lists share TeamNewBean and differ here only by endpoint.
     * Any paging or location fields must travel in the caller's map.
     */
    @FormUrlEncoded
    @POST("Team/getTeamHeatList")
    Observable<TeamNewBean> getHeatTeam(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Team/getTeamNearbyList")
    Observable<TeamNewBean> getNearTeam(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Fortythree/getTeamGoodsCount")
    Observable<ShopGoodsNumBean> getTeamGoodsCount(
            @FieldMap Map<String, Object> map
    );


    @Multipart
    @POST("Release/ApplyFlyingHandCertificate")
    Observable<SimpleResponse> flyAuth(
            @PartMap Map<String, RequestBody> map
    );

    /**
     * getAuthList and getMemberCertificateTypeDetails post to different Fortythree endpoints, one
     * for certificate types and one for their details. Both parse into AuthListbean, so that bean
     * must fit both replies.
     */
    @FormUrlEncoded
    @POST("Fortythree/getMemberCertificateType")
    Observable<AuthListbean> getAuthList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Fortythree/getMemberCertificateTypeDetails")
    Observable<AuthListbean> getMemberCertificateTypeDetails(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Fortythree/DelFlyingExam")
    Observable<SimpleResponse> DelFlyingExam(
            @FieldMap Map<String, Object> map
    );

    /**
     * Drone registration spans four calls. This multipart post adds a registration, getUavList
     * lists them through a form post, and deleteUav and getUavDetail address one registration by
     * its aid.
     */
    @Multipart
    @POST("Certificate/AddAPPUavRegister")
    Observable<SimpleResponse> addUavRegister(
            @PartMap Map<String, RequestBody> map
    );

    @FormUrlEncoded
    @POST("Certificate/getAPPUavRegisterList")
    Observable<UavListBean> getUavList(
            @FieldMap Map<String, Object> map
    );

    /**
     * Deletion here is a GET rather than a post, carrying only the aid query parameter. If aid is
     * null, Retrofit drops the parameter, and the server receives the request with no id.
     */
    @GET("Certificate/delUavRegister")
    Observable<SimpleResponse> deleteUav(
            @Query( "aid" ) String aid
    );

    @GET("Certificate/getUavRegisterDetails")
    Observable<UavDetailBean> getUavDetail(
            @Query( "aid" ) String aid
    );

    /**
     * Reads another member's homepage header into HomepageTopBean. getMineTop further down decodes
     * the user's own homepage into the same bean from Personal/getMyPersonalHomepage.
     */
    @FormUrlEncoded
    @POST("Personal/getOtherPersonalHomepageHead")
    Observable<HomepageTopBean> getHomepageTop(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Personal/getUserCollegeCourseList")
    Observable<OtherCourseWorkEntity> getUserCollegeCourseList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Fortythree/getMembersOrderServersDetails")
    Observable<ClientDetailBean> getOrderInfo(
            @FieldMap Map<String, Object> map
    );

    /**
     * The only query parameter this order lookup sends is named uid. Whatever id
     * Flight/getOrderDetails reads must therefore be passed through that argument.
     */
    @GET("Flight/getOrderDetails")
    Observable<OrderDetailsEntity> getOrderDetails(
            @Query("uid") String uid
    );

    @FormUrlEncoded
    @POST("Fortythree/DelTeamServiceOrMaterial")
    Observable<SimpleResponse> deleteService(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Fortythree/DelTeamGoods")
    Observable<SimpleResponse> deleteGoods(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Fortythree/MembersServiceRefund")
    Observable<SimpleResponse> orderRefund(
            @FieldMap Map<String, Object> map
    );

    /**
     * Followers and blocked members, from getBlockList above, both decode into FensListBean. Which
     * list the endpoint returns is decided by the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("Personal/getUserFollowersOrAttentionsList")
    Observable<FensListBean> getFensList(
            @FieldMap Map<String, Object> map
    );

    /**
     * Profile edits come in three forms. This multipart post to AddRegisterMember returns a full
     * LoginBean, changeInfo sends plain form fields, and changeHead uploads the avatar as
     * multipart; the last two answer with only SimpleResponse.
     */
    @Multipart
    @POST("Personal/AddRegisterMember")
    Observable<LoginBean> updateInfo(
            @PartMap Map<String, RequestBody> map
    );

    @FormUrlEncoded
    @POST("Personal/UpdatePersonalDate")
    Observable<SimpleResponse> changeInfo(
            @FieldMap Map<String, Object> map
    );

    @Multipart
    @POST("Personal/UpdateAvatar")
    Observable<SimpleResponse> changeHead(
            @PartMap Map<String, RequestBody> map
    );

    @FormUrlEncoded
    @POST("Personal/getMyPersonalHomepage")
    Observable<HomepageTopBean> getMineTop(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Personal/getUserPanoramaList")
    Observable<OtherVrWorkEntity> getUserPanoramaList(
            @FieldMap Map<String, Object> map
    );

    /**
     * Panoramas are listed under the Personal controller by getUserPanoramaList but deleted here
     * under Panorama/delPanorama.
     */
    @FormUrlEncoded
    @POST("Panorama/delPanorama")
    Observable<SimpleResponse> deleteMyVreWork(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Personal/getUserSumArticlesList")
    Observable<ProductionBean> getAllList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Personal/DelArticles")
    Observable<SimpleResponse> deleteWork(
            @FieldMap Map<String, Object> map
    );

    /**
     * The points-mall flow runs through the Edition50 endpoints here. It lists goods, places an
     * order with goodChange, lists and opens orders, then confirms receipt with orderAccept. Only
     * the read calls decode into dedicated beans; both writes return SimpleResponse.
     */
    @FormUrlEncoded
    @POST("Edition50/getPointsMallList")
    Observable<ScoreGoodListBean> getScoreGoodList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/addPointsMallOrder")
    Observable<SimpleResponse> goodChange(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getPointsMallOrderList")
    Observable<ScoreOrderListBean> getScoreOrderList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getPointsMallOrderDetails")
    Observable<ScoreOrderDetailBean> getScoreOrderInfo(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/ConfirmReceipt")
    Observable<SimpleResponse> orderAccept(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getCourseDetails")
    Observable<CourseDetailsEntity> getCourseDetails(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getCourseWorksList")
    Observable<CourseWorksEntity> getCourseWorksList(
            @FieldMap Map<String, Object> map
    );

    /**
     * Course profits and the index profit list, in getIndexProfitList further down, share
     * ProfitListEntity.
     */
    @FormUrlEncoded
    @POST("Edition50/getCourseProfitList")
    Observable<ProfitListEntity> getCourseProfitList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getCreativeCenter")
    Observable<CreativeCenterEntity> getCreativeCenter(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getIndexWorksList")
    Observable<WorkEntity> getIndexWorksList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getcreatorCustomerServiceList")
    Observable<ServiceRelationEntity> getcreatorCustomerServiceList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getFollowersList")
    Observable<LineChartBean> getFollowersList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getMmeberCourseList")
    Observable<MeberCourseEntity> getMmeberCourseList(
            @FieldMap Map<String, Object> map
    );

    /**
     * Enterprise certification is uploaded as multipart. The answer is only a status, with no
     * certification record returned.
     */
    @Multipart
    @POST("Edition50/addCertificationEnterprise")
    Observable<SimpleResponse> addCertificationEnterprise(
            @PartMap Map<String, RequestBody> map
    );

    @Multipart
    @POST("Edition50/addShopsGoodsSet")
    Observable<SimpleResponse> addPackage(
            @PartMap Map<String, RequestBody> map
    );

    /**
     * Removes a package through a form post to updateShopsGoodsSet, so the server decides from the
     * posted fields what changes. addPackage above creates a package through the multipart
     * addShopsGoodsSet.
     */
    @FormUrlEncoded
    @POST("Edition50/updateShopsGoodsSet")
    Observable<SimpleResponse> deletePackage(
            @FieldMap Map<String, Object> map
    );

    @Multipart
    @POST("Edition50/AddShopsGoods")
    Observable<SimpleResponse> addShopGoods(
            @PartMap Map<String, RequestBody> map
    );

    @FormUrlEncoded
    @POST("Edition50/getMmeberShopsTypeList")
    Observable<CilentTypeBean> getClientType(
            @FieldMap Map<String, Object> map
    );

    /**
     * Shop setup is split across several multipart posts, each to its own Edition50 endpoint and
     * each answered by SimpleResponse. They cover main info, descriptive details, updates to
     * either, and images or video. Nothing on this side ties the steps together or orders them.
     */
    @Multipart
    @POST("Edition50/AddShopsInfoDetails")
    Observable<SimpleResponse> addShopInfo(
            @PartMap Map<String, RequestBody> map
    );

    @Multipart
    @POST("Edition50/AddShopsInfoDescribeDetails")
    Observable<SimpleResponse> addZizhi(
            @PartMap Map<String, RequestBody> map
    );

    @Multipart
    @POST("Edition50/UpdateShopsDetails")
    Observable<SimpleResponse> changeShopInfo(
            @PartMap Map<String, RequestBody> map
    );

    @Multipart
    @POST("Edition50/UpdateShopsInfoDetails")
    Observable<SimpleResponse> changeShopMainInfo(
            @PartMap Map<String, RequestBody> map
    );

    @Multipart
    @POST("Edition50/AddShopsImageVideo")
    Observable<SimpleResponse> addShopPic(
            @PartMap Map<String, RequestBody> map
    );

    @FormUrlEncoded
    @POST("Edition50/getMemberArticlesListTwo")
    Observable<ProductionBean> getAllListMyProduction(
            @FieldMap Map<String, Object> map
    );

    /**
     * Order details from the shop's side and from the buyer's side, in getClientGoodOrderInfo
     * below, come from different endpoints but decode into the same ClientGoodOrderDetailBean.
     */
    @FormUrlEncoded
    @POST("Edition50/getShopsGoodsOrderGoodsDetails")
    Observable<ClientGoodOrderDetailBean> getServerGoodOrderInfo(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getMemberGoodsOrderGoodsDetails")
    Observable<ClientGoodOrderDetailBean> getClientGoodOrderInfo(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getCollegeMemberType")
    Observable<CollegeMemberTypeEntity> getCollegeMemberType(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getDemandDetails")
    Observable<OnlineDetailBean> getOnlineDetail(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getSignInList")
    Observable<HomeSignInData> getSignInDate(
            @FieldMap Map<String, Object> map
    );

    /**
     * Signing in is a GET carrying only uid and returns a status. The record of past sign-ins
     * comes from getSignInDate above as HomeSignInData.
     */
    @GET("Edition50/SignIn")
    Observable<SimpleResponse> sign(
            @Query( "uid" ) String uid
    );

    /**
     * Edition50/getHomePageHeadTwo is also declared as getHomeInfo further down. Both send a form
     * post, but this one decodes the reply into HomePageHeadTwo and that one into HomeGuidebean,
     * so a change to that response can affect both beans.
     */
    @FormUrlEncoded
    @POST("Edition50/getHomePageHeadTwo")
    Observable<HomePageHeadTwo> getHomePageHeadTwo(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Personal/getAdministrationCommonWords")
    Observable<UsefulEntity> getAdministrationCommonWords(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Personal/getCommonWordsList")
    Observable<UsefulEntity> getCommonWordsList(
            @FieldMap Map<String, Object> map
    );

    /**
     * Phrase ordering goes through a form post that returns only SimpleResponse. The new order is
     * visible only by listing the phrases again.
     */
    @FormUrlEncoded
    @POST("Personal/getCommonWordsSort")
    Observable<SimpleResponse> getCommonWordsSort(
            @FieldMap Map<String, Object> map
    );

    /**
     * The college course list and the member's list in getMemCollegeList near the end share
     * CollegeBean but hit different Questionbank endpoints.
     */
    @FormUrlEncoded
    @POST("Questionbank/getCollegeCourseList")
    Observable<CollegeBean> getCollegeList(
            @FieldMap Map<String, Object> map
    );

    /**
     * Creator applications are uploaded as multipart to addInformationCreatorsx. Their state is
     * read back through createDetail as CreateDetailBean.
     */
    @Multipart
    @POST("Edition50/addInformationCreatorsx")
    Observable<SimpleResponse> createApply(
            @PartMap Map<String, RequestBody> map
    );

    @FormUrlEncoded
    @POST("Edition50/getInformationCreatorsList")
    Observable<CreateDetailBean> createDetail(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getIndexProfitList")
    Observable<ProfitListEntity> getIndexProfitList(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getMemberIntegralChannelList")
    Observable<TaskListBean> getTaskList(
            @FieldMap Map<String, Object> map
    );

    /**
     * The unread demand-apply count returns inside SimpleResponse rather than its own bean, like
     * getTopNum above.
     */
    @FormUrlEncoded
    @POST("Edition50/getMemberDemandApplyCount")
    Observable<SimpleResponse> getUnreadNeedSum(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Edition50/getHomePageHeadTwo")
    Observable<HomeGuidebean> getHomeInfo(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Extension/getMemberPromoterDetails")
    Observable<InviteMemBean> getMemberPromoterDetails(
            @FieldMap Map<String, Object> map
    );

    /**
     * Promoter data is read by getMemberPromoterDetails into InviteMemBean and written here, with
     * only a status in reply.
     */
    @FormUrlEncoded
    @POST("Extension/updateMemberPromoterInfo")
    Observable<SimpleResponse> updateMemberPromoterInfo(
            @FieldMap Map<String, Object> map
    );

    /**
     * Unread message totals decode into UnReadBean, separately from the reminder counts that
     * getMsgNum reads.
     */
    @FormUrlEncoded
    @POST("Message/getNumberOfUnreadMessages")
    Observable<UnReadBean> getUnreadMessage(
            @FieldMap Map<String, Object> map
    );

    /**
     * Posts to Edition50/addMemberType and decodes the reply as NeedMemInfo, so this call both
     * sends the caller's fields and returns member data.
     */
    @FormUrlEncoded
    @POST("Edition50/addMemberType")
    Observable<NeedMemInfo> getMemNeedinfo(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("Questionbank/getMmeberCollegeList")
    Observable<CollegeBean> getMemCollegeList(
            @FieldMap Map<String, Object> map
    );


    /**
     * Shop goods are edited here through a multipart post to updateShopGoodsDetails. addShopGoods
     * above creates them through AddShopsGoods, and both answer with SimpleResponse.
     */
    @Multipart
    @POST("Edition50/updateShopGoodsDetails")
    Observable<SimpleResponse> updateShopGoods(
            @PartMap Map<String, RequestBody> map
    );



}

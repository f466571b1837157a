/*
 * Exposes the mine module's server calls as static RxJava Observable factories, one public method
 * per remote operation. Every method builds its call the same way. It asks ApiClient for the
 * client bound to one shared base URL literal, creates a MineService implementation from it, and
 * invokes the MineService method of the same name with the caller's argument unchanged. It then
 * applies the RxSchedulers.ioMain transformer before returning the stream. No state is kept
 * between calls, so the methods need no particular call order, and results and errors reach the
 * caller only through the returned Observable.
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
import com.garteren.uav.net.ApiClient;
import com.rayhahah.rbase.utils.useful.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Holds only static methods and keeps no fields, so nothing is cached and each call repeats the
 * client lookup and service creation. The base URL literal is written out again in every method.
 * Moving to another host means changing all of them together, and any method left behind keeps
 * calling the old host while the rest move.
 */
public class MineApiFactory {
    /**
     * Methods taking Map<String, Object>, like this one, hand the caller's map reference straight
     * to MineService. Required keys and value formats are set by the MineService declaration and
     * the server and are not checked here, so a missing key only shows up in the server's answer.
     */
    public static Observable<HomepageTopBean> getHomepageTop(Map<String, Object> map) {
        // The chain order is client for the base URL, then service creation, then the call, then
        // compose. Operators a caller chains onto the returned Observable come after the ioMain
        // transformer, not inside it.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getHomepageTop(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * ProductionBean is also the result type of getAllListMyProduction, getTeamWorks and
     * getMyCollect, so one parser or list adapter can take the output of any of the four.
     */
    public static Observable<ProductionBean> getAllList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getAllList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns the same ProductionBean shape as getAllList. The two differ only in which
     * MineService method is invoked, so the map's contents and that method decide which works come
     * back.
     */
    public static Observable<ProductionBean> getAllListMyProduction(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getAllListMyProduction(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Team works arrive in the same ProductionBean type as the personal lists, which lets list
     * screens reuse one renderer.
     */
    public static Observable<ProductionBean> getTeamWorks(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getTeamWorks(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * getBlockList also returns FensListBean, so code written to read this list can read the block
     * list unchanged.
     */
    public static Observable<FensListBean> getFensList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getFensList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * LikeListBean is used by no other method in this class, so its parsing is specific to this
     * call.
     */
    public static Observable<LikeListBean> getLikeList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getLikeList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns AuthListbean, the same type getMemberCertificateTypeDetails yields, so the detail
     * call can be handled by the list's parsing code.
     */
    public static Observable<AuthListbean> getAuthList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getAuthList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The result is AuthListbean rather than a dedicated detail type, so callers read the detail
     * out of the list-shaped response.
     */
    public static Observable<AuthListbean> getMemberCertificateTypeDetails(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getMemberCertificateTypeDetails(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The capitalised name must stay in step with the identically spelled MineService method,
     * because renaming one without the other stops the call compiling. The outcome is only a
     * SimpleResponse.
     */
    public static Observable<SimpleResponse> DelFlyingExam(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .DelFlyingExam(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * UavListBean is the list counterpart of getUavDetail and deleteUav below, which take a single
     * id string instead of a map.
     */
    public static Observable<UavListBean> getUavList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getUavList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * InviteListBean comes from the circletwo bean package, so a change to that class affects this
     * call as well.
     */
    public static Observable<InviteListBean> getInviteList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getInviteList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Uses HomepageTopBean like getHomepageTop; only the invoked MineService method differs, so
     * both results can feed the same header view code.
     */
    public static Observable<HomepageTopBean> getMineTop(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getMineTop(map)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * MsgNumBean is returned here, while getUnreadMessage returns UnReadBean and getUnreadNeedSum
     * returns SimpleResponse, so each count comes back in its own shape.
     */
    public static Observable<MsgNumBean> getMsgNum(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getMsgNum(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * From here the write calls take Map<String, RequestBody>. Callers must wrap each text field
     * and file in an okhttp3 RequestBody before calling, since plain strings or File objects do
     * not fit this map type.
     */
    public static Observable<SimpleResponse> changeHead(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .changeHead(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * As with the other RequestBody maps, the keys are passed through untouched, so a misspelled
     * key reaches the server as is. The result is a SimpleResponse status.
     */
    public static Observable<SimpleResponse> addShopInfo(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .addShopInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Shares the RequestBody map input and SimpleResponse result with addShopInfo and
     * changeShopInfo; only the MineService method chosen differs.
     */
    public static Observable<SimpleResponse> changeShopMainInfo(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .changeShopMainInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Takes RequestBody parts like the other shop uploads, and success or failure is read from the
     * returned SimpleResponse.
     */
    public static Observable<SimpleResponse> addZizhi(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .addZizhi(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Each picture must already be a RequestBody in the map, because no file handling happens in
     * this class.
     */
    public static Observable<SimpleResponse> addShopPic(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .addShopPic(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * addShopGoods and updateShopGoods share the same input and result types, so switching a
     * screen between create and edit only changes which factory method it calls.
     */
    public static Observable<SimpleResponse> addShopGoods(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .addShopGoods(map)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * addPackage uploads through RequestBody parts, while deletePackage below takes a Map<String,
     * Object>, so the two sides of the operation expect differently built maps.
     */
    public static Observable<SimpleResponse> addPackage(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .addPackage(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The edit counterpart of addShopGoods, with the same map type and SimpleResponse result.
     */
    public static Observable<SimpleResponse> updateShopGoods(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .updateShopGoods(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Another RequestBody update that returns SimpleResponse. Errors from the call arrive through
     * the Observable's error path, not as a thrown exception from this method.
     */
    public static Observable<SimpleResponse> changeShopInfo(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .changeShopInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Authentication uploads use RequestBody parts; addAuth and addCertificationEnterprise follow
     * the same pattern.
     */
    public static Observable<SimpleResponse> flyAuth(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .flyAuth(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Registration data goes out as RequestBody parts. getUavList, getUavDetail and deleteUav read
     * and remove the results.
     */
    public static Observable<SimpleResponse> addUavRegister(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .addUavRegister(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * One of only two RequestBody calls here that do not return SimpleResponse; it yields
     * ImgUrlBean, so the caller can take data back from the upload. updateInfo is the other.
     */
    public static Observable<ImgUrlBean> getImgUrl(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getImgUrl(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Deletions such as this take a plain Map<String, Object> and return SimpleResponse, so the
     * caller learns of success only by inspecting that response.
     */
    public static Observable<SimpleResponse> deleteWork(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .deleteWork(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same shape as deleteWork but routed to a different MineService method; choosing the wrong
     * one sends the id to the other endpoint.
     */
    public static Observable<SimpleResponse> deleteMyVreWork(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .deleteMyVreWork(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * DyMainListBean comes from the circletwo package and is paired with deleteMyDy below for
     * removal.
     */
    public static Observable<DyMainListBean> getMyDyList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getMyDyList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Removal call paired with getMyDyList; refreshing the list after success is left to the
     * caller.
     */
    public static Observable<SimpleResponse> deleteMyDy(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .deleteMyDy(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns only a SimpleResponse; the map must carry whatever id MineService's deleteService
     * expects.
     */
    public static Observable<SimpleResponse> deleteService(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .deleteService(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Deletion counterpart to addPackage, but it takes Map<String, Object>, not RequestBody parts.
     */
    public static Observable<SimpleResponse> deletePackage(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .deletePackage(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * ShopGoodsNumBean is a count result shared with other modules through the circletwo bean
     * package.
     */
    public static Observable<ShopGoodsNumBean> getTeamGoodsCount(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getTeamGoodsCount(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The result class is spelled CilentTypeBean in the shop bean package, and that spelling must
     * be kept when referring to it.
     */
    public static Observable<CilentTypeBean> getClientType(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getClientType(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Goods removal returns SimpleResponse like the other delete calls in this class.
     */
    public static Observable<SimpleResponse> deleteGoods(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .deleteGoods(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Refund requests return only a status. Details of the order are fetched separately through
     * the order info methods further down.
     */
    public static Observable<SimpleResponse> orderRefund(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .orderRefund(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Another map-based delete returning SimpleResponse.
     */
    public static Observable<SimpleResponse> deleteTraffic(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .deleteTraffic(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Paired with getMyQuestion below, which lists questions as QuestionListBean from the
     * infomation bean package.
     */
    public static Observable<SimpleResponse> deleteMyQuestion(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .deleteMyQuestion(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * QuestionListBean is imported from the infomation module, so this call shares its result type
     * with that module.
     */
    public static Observable<QuestionListBean> getMyQuestion(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getMyQuestion(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Collections come back as ProductionBean, the same type as the works lists, so the same
     * adapter can show them.
     */
    public static Observable<ProductionBean> getMyCollect(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getMyCollect(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Uses RequestBody parts like flyAuth, and returns SimpleResponse.
     */
    public static Observable<SimpleResponse> addAuth(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .addAuth(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Enterprise certification data also goes out as RequestBody parts, returning a SimpleResponse
     * status.
     */
    public static Observable<SimpleResponse> addCertificationEnterprise(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .addCertificationEnterprise(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * getRemindLike returns the same RemindCommentBean type, so comment and like reminders can be
     * parsed and shown by one code path.
     */
    public static Observable<RemindCommentBean> getRemindComment(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getRemindComment(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Shares RemindCommentBean with getRemindComment; only the MineService method differs.
     */
    public static Observable<RemindCommentBean> getRemindLike(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getRemindLike(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * TaskListBean and the two score calls below come from the score bean package.
     */
    public static Observable<TaskListBean> getTaskList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getTaskList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * ScoreGoodListBean is used only here; the matching order list and detail come from
     * getScoreOrderList and getScoreOrderInfo.
     */
    public static Observable<ScoreGoodListBean> getScoreGoodList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getScoreGoodList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * List counterpart of getScoreOrderInfo, which returns ScoreOrderDetailBean for one order.
     */
    public static Observable<ScoreOrderListBean> getScoreOrderList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getScoreOrderList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * NeedMemInfo comes from the work bean package, like HomeGuidebean and HomeSignInData used
     * further down.
     */
    public static Observable<NeedMemInfo> getMemNeedinfo(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getMemNeedinfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * getMemCollegeList returns the same CollegeBean type, so both lists can share one adapter.
     */
    public static Observable<CollegeBean> getCollegeList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getCollegeList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same CollegeBean result as getCollegeList, reached through a different MineService method.
     */
    public static Observable<CollegeBean> getMemCollegeList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getMemCollegeList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * ChatListBean lists conversations; getChatDetail returns the messages of one as UserChatBean.
     */
    public static Observable<ChatListBean> getChatList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getChatList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns SimpleResponse only, so the caller confirms the outcome from that response.
     */
    public static Observable<SimpleResponse> quitPush(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .quitPush(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Application data goes out as RequestBody parts, while createDetail reads it back with a
     * plain Map<String, Object>.
     */
    public static Observable<SimpleResponse> createApply(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .createApply(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Read counterpart of createApply, returning CreateDetailBean.
     */
    public static Observable<CreateDetailBean> createDetail(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .createDetail(map)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * UserChatBean holds one conversation's data; sendMessage returns SendmessageBean rather than
     * a bare status.
     */
    public static Observable<UserChatBean> getChatDetail(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getChatDetail(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Parameters travel in a Map<String, Object>, not RequestBody parts, so this path carries no
     * file payloads.
     */
    public static Observable<SendmessageBean> sendMessage(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .sendMessage(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * UnReadBean is returned here, while the similar getUnreadNeedSum returns a plain
     * SimpleResponse.
     */
    public static Observable<UnReadBean> getUnreadMessage(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getUnreadMessage(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Despite the get prefix, the result type is SimpleResponse, so any number must be read from
     * SimpleResponse's own fields.
     */
    public static Observable<SimpleResponse> getUnreadNeedSum(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getUnreadNeedSum(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * OnlineDetailBean is imported from the work module's bean package.
     */
    public static Observable<OnlineDetailBean> getOnlineDetail(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getOnlineDetail(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * changeInfo sends a Map<String, Object> and returns SimpleResponse, whereas updateInfo sends
     * RequestBody parts and returns LoginBean. The caller picks by input kind and needed result.
     */
    public static Observable<SimpleResponse> changeInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .changeInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns LoginBean, the same type getUserInfo yields, so the updated data can be handled like
     * a freshly fetched profile.
     */
    public static Observable<LoginBean> updateInfo(Map<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .updateInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns SimpleResponse; getBlockList reads the resulting list as FensListBean.
     */
    public static Observable<SimpleResponse> block(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .block(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Named like a query but typed SimpleResponse, so state values come from that response's
     * fields.
     */
    public static Observable<SimpleResponse> getPingState(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getPingState(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Uses FensListBean like getFensList.
     */
    public static Observable<FensListBean> getBlockList(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getBlockList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns only a SimpleResponse status.
     */
    public static Observable<SimpleResponse> share(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .share(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The parameter is declared as HashMap, not Map, so a caller holding another Map
     * implementation must copy it into a HashMap before calling.
     */
    public static Observable<SimpleResponse> report(HashMap<String, RequestBody> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .report(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Single-string calls such as this pass the id straight to MineService with no check here. How
     * a null or malformed id is treated is up to MineService and the server.
     */
    public static Observable<LoginBean> getUserInfo(String userId) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getUserInfo(userId)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Takes the same kind of user id as getUserInfo but returns UserInfoBean instead of LoginBean,
     * so the two results cannot be swapped.
     */
    public static Observable<UserInfoBean> getChatInfo(String userId) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getChatInfo(userId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * HomeSignInData comes from the work module, and sign below submits a sign-in by id and
     * returns SimpleResponse.
     */
    public static Observable<HomeSignInData> getSignInDate(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getSignInDate(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * HomeGuidebean is imported from the work bean package.
     */
    public static Observable<HomeGuidebean> getHomeInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getHomeInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Takes a single id string and returns SimpleResponse. Any sign-in data the screen shows comes
     * from getSignInDate.
     */
    public static Observable<SimpleResponse> sign(String id) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .sign(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Takes the uav id as a string. getUavList returns the listing, and deleteUav uses the same id
     * form.
     */
    public static Observable<UavDetailBean> getUavDetail(String uavId) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getUavDetail(uavId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same id form as getUavDetail; the outcome is only a SimpleResponse.
     */
    public static Observable<SimpleResponse> deleteUav(String uavId) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .deleteUav(uavId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * TeamDetailBean is from the mine bean package, while the team lists below use circletwo
     * types.
     */
    public static Observable<TeamDetailBean> getTeamInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getTeamInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Update counterpart of getMemberPromoterDetails, returning only a status.
     */
    public static Observable<SimpleResponse> updateMemberPromoterInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .updateMemberPromoterInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * InviteMemBean carries the promoter details that updateMemberPromoterInfo changes.
     */
    public static Observable<InviteMemBean> getMemberPromoterDetails(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getMemberPromoterDetails(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns ClientDetailBean, which differs from the ClientGoodOrderDetailBean of the goods
     * order calls and from the OrderDetailsEntity of getOrderDetails.
     */
    public static Observable<ClientDetailBean> getOrderInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getOrderInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * getServerGoodOrderInfo returns the same ClientGoodOrderDetailBean, so client-side and
     * server-side order views can share parsing.
     */
    public static Observable<ClientGoodOrderDetailBean> getClientGoodOrderInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getClientGoodOrderInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Detail counterpart of getScoreOrderList.
     */
    public static Observable<ScoreOrderDetailBean> getScoreOrderInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getScoreOrderInfo(map)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Returns only SimpleResponse; the updated order has to be fetched again through one of the
     * order info calls.
     */
    public static Observable<SimpleResponse> orderAccept(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .orderAccept(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Another map-based call whose outcome is only a SimpleResponse.
     */
    public static Observable<SimpleResponse> goodChange(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .goodChange(map)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Same result type as getClientGoodOrderInfo, but routed to a different MineService method.
     */
    public static Observable<ClientGoodOrderDetailBean> getServerGoodOrderInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getServerGoodOrderInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * getNearTeam also returns TeamNewBean, so both team lists can share one adapter.
     */
    public static Observable<TeamNewBean> getHeatTeam(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getHeatTeam(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * TeamMemBean lives in the circletwo teamtwo business package rather than a bean package.
     */
    public static Observable<TeamMemBean> getTeamMem(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getTeamMem(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same TeamNewBean result as getHeatTeam; the map's parameters and the invoked method decide
     * which teams come back.
     */
    public static Observable<TeamNewBean> getNearTeam(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getNearTeam(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Takes a plain type string rather than a map and returns SimpleResponse, so the count is read
     * from that response.
     */
    public static Observable<SimpleResponse> getTopNum(String type) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getTopNum(type)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * oprateApply and oprateInvite keep this spelling to match MineService, and both return
     * SimpleResponse.
     */
    public static Observable<SimpleResponse> oprateApply(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .oprateApply(map)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Same shape as oprateApply but a different MineService method.
     */
    public static Observable<SimpleResponse> oprateInvite(Map<String, Object> map) {
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .oprateInvite(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 学院会员类型
     */
    public static Observable<CollegeMemberTypeEntity> getCollegeMemberType(Map<String, Object> map) {
        // CollegeMemberTypeEntity is imported from the circletwo bean package.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getCollegeMemberType(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 创作中心数字
     */
    public static Observable<CreativeCenterEntity> getCreativeCenter(Map<String, Object> map) {
        // Returns CreativeCenterEntity; the related chart, works and profit data come from the
        // three calls after it.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getCreativeCenter(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 创作中心曲线图
     */
    public static Observable<LineChartBean> getFollowersList(Map<String, Object> map) {
        // Despite its name, this call returns LineChartBean, so chart code consumes its result
        // directly.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getFollowersList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 近期作品列表
     */
    public static Observable<WorkEntity> getIndexWorksList(Map<String, Object> map) {
        // WorkEntity is from the circletwo bean package, unlike the ProductionBean used by the
        // other works lists here.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getIndexWorksList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 首页收益列表
     */
    public static Observable<ProfitListEntity> getIndexProfitList(Map<String, Object> map) {
        // getCourseProfitList returns the same ProfitListEntity, so one profit list renderer
        // serves both.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getIndexProfitList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 课程详情
     */
    public static Observable<CourseDetailsEntity> getCourseDetails(Map<String, Object> map) {
        // CourseDetailsEntity pairs with the course works and profit calls that follow.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getCourseDetails(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 课程作品列表
     */
    public static Observable<CourseWorksEntity> getCourseWorksList(Map<String, Object> map) {
        // CourseWorksEntity is a mine bean; the other-user course list uses OtherCourseWorkEntity
        // instead.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getCourseWorksList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 课程收益列表
     */
    public static Observable<ProfitListEntity> getCourseProfitList(Map<String, Object> map) {
        // Shares ProfitListEntity with getIndexProfitList.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getCourseProfitList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 会员课程管理
     */

    public static Observable<MeberCourseEntity> getMmeberCourseList(Map<String, Object> map) {
        // The Mmeber spelling must match the MineService method. MeberCourseEntity is imported
        // from the shared bean package.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getMmeberCourseList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 常用语列表
     */

    public static Observable<UsefulEntity> getCommonWordsList(Map<String, Object> map) {
        // getAdministrationCommonWords returns the same UsefulEntity, so both lists can be parsed
        // alike.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getCommonWordsList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 添加常用语
     */

    public static Observable<SimpleResponse> addCommonWords(Map<String, Object> map) {
        // Add, edit, delete and sort for this data all return SimpleResponse, so after a change
        // the caller reloads through one of the UsefulEntity list calls.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .addCommonWords(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 编辑常用语
     */

    public static Observable<SimpleResponse> updCommonWords(Map<String, Object> map) {
        // Uses a Map<String, Object>, not RequestBody parts, unlike the shop edit calls.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .updCommonWords(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 常用语管理列表
     */

    public static Observable<UsefulEntity> getAdministrationCommonWords(Map<String, Object> map) {
        // Same UsefulEntity result as getCommonWordsList via a different MineService method.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getAdministrationCommonWords(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 删除常用语
     */
    public static Observable<SimpleResponse> delCommonWords(Map<String, Object> map) {
        // Returns only a status; the caller must reload the list itself.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .delCommonWords(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 常用语排序
     */
    public static Observable<SimpleResponse> getCommonWordsSort(Map<String, Object> map) {
        // Despite the get prefix, the result is SimpleResponse, so only a status comes back from
        // it.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getCommonWordsSort(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 他人的全景视频列表
     */
    public static Observable<OtherVrWorkEntity> getUserPanoramaList(Map<String, Object> map) {
        // OtherVrWorkEntity is used only by this call.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getUserPanoramaList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 他人的视频课程列表
     */
    public static Observable<OtherCourseWorkEntity> getUserCollegeCourseList(Map<String, Object> map) {
        // OtherCourseWorkEntity differs from the CourseWorksEntity used for the user's own course
        // works.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getUserCollegeCourseList(map)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * 创建者客服关系列表
     */
    public static Observable<ServiceRelationEntity> getcreatorCustomerServiceList(Map<String, Object> map) {
        // The lowercase creator in the name must match the MineService method exactly.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getcreatorCustomerServiceList(map)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * 首页头部
     */
    public static Observable<HomePageHeadTwo> getHomePageHeadTwo(Map<String, Object> map) {
        // HomePageHeadTwo is a separate type from the HomepageTopBean returned by getHomepageTop
        // and getMineTop.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getHomePageHeadTwo(map)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * 订单详情
     */
    public static Observable<OrderDetailsEntity> getOrderDetails(String orderId) {
        // Takes a bare order id string and returns OrderDetailsEntity, unlike the map-based order
        // info calls above, so callers choose by the result type they need.
        return ApiClient.get("https://api.flightportal.example/new_api/").create(MineService.class)
                .getOrderDetails(orderId)
                .compose(RxSchedulers.ioMain());
    }
}

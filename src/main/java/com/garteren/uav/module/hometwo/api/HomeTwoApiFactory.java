/*
 * Wraps the methods of HomeTwoService as static calls that each return an RxJava Observable of a
 * response bean, with beans drawn from the hometwo, circletwo, course, shop, score, infomation and
 * work packages. Every method takes the same path: it asks ApiClient for a client bound to one
 * shared base URL string, creates a HomeTwoService from it, calls the service method of the same
 * name with the caller's arguments unchanged, and composes the result with RxSchedulers.ioMain().
 * The class keeps no fields, so the methods share no state and need no call order. None of them
 * subscribes; the caller subscribes to get the bean or the error.
 */
package com.garteren.uav.module.hometwo.api;

import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.module.circletwo.bean.ArtListBean;
import com.garteren.uav.module.circletwo.bean.ClientOrderBean;
import com.garteren.uav.module.circletwo.bean.FlyBannerBean;
import com.garteren.uav.module.circletwo.bean.ServerOrderBean;
import com.garteren.uav.module.circletwo.bean.ServiceDetailBean;
import com.garteren.uav.module.circletwo.bean.ServiceListBean;
import com.garteren.uav.module.circletwo.bean.ThirdPartBean;
import com.garteren.uav.module.course.bean.CourseBannerBean;
import com.garteren.uav.module.course.bean.CourseVideoBean;
import com.garteren.uav.module.course.bean.QuestionBean;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.hometwo.bean.CourseAllCommentEntity;
import com.garteren.uav.module.hometwo.bean.CourseCatalogueEntity;
import com.garteren.uav.module.hometwo.bean.CourseCommentListEntity;
import com.garteren.uav.module.hometwo.bean.CourseGradeEntity;
import com.garteren.uav.module.hometwo.bean.CourseIntroductionEntity;
import com.garteren.uav.module.hometwo.bean.HomeBannerBean;
import com.garteren.uav.module.hometwo.bean.HomeTwoBean;
import com.garteren.uav.module.hometwo.bean.ImgListBean;
import com.garteren.uav.module.hometwo.bean.PicDetailDownloadEntity;
import com.garteren.uav.module.hometwo.bean.ReplyCourseCommentEntity;
import com.garteren.uav.module.hometwo.bean.RewardMemBean;
import com.garteren.uav.module.hometwo.bean.VideoDetailBean;
import com.garteren.uav.module.hometwo.bean.VideoRecommendParent;
import com.garteren.uav.module.hometwo.bean.WorkActBean;
import com.garteren.uav.module.infomation.bean.InfoDetailBean;
import com.garteren.uav.module.infomation.bean.InfoListBean;
import com.garteren.uav.module.score.bean.ScoreGoodDetailBean;
import com.garteren.uav.module.shop.bean.AddressListbean;
import com.garteren.uav.module.shop.bean.ClientGoodOrderBean;
import com.garteren.uav.module.shop.bean.DefaultAddressBean;
import com.garteren.uav.module.shop.bean.DefaultInvoiceBean;
import com.garteren.uav.module.shop.bean.GoodTypeBean;
import com.garteren.uav.module.shop.bean.PackageListBean;
import com.garteren.uav.module.shop.bean.ServerOrderListBean;
import com.garteren.uav.module.shop.bean.ShopDetailBean;
import com.garteren.uav.module.shop.bean.ShopGoodDetailBean;
import com.garteren.uav.module.shop.bean.ShopGoodsBean;
import com.garteren.uav.module.shop.bean.ShopInfoBean;
import com.garteren.uav.module.shop.business.good.GoodDetailBean;
import com.garteren.uav.module.work.bean.VideoBannerbean;
import com.garteren.uav.net.ApiClient;
import com.rayhahah.rbase.utils.useful.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Holds only static methods, so callers use it without an instance. Each method passes straight
 * through to HomeTwoService, and the parameters that reach the service come entirely from the
 * caller's arguments.
 */
public class HomeTwoApiFactory {


    /**
     * Returns the HomeTwoBean the service emits. The map goes to HomeTwoService.getHomeList as is:
     * its keys and value types must be what that method expects, because nothing here adds, checks
     * or removes entries. An empty or null map is passed along the same way.
     */
    public static Observable<HomeTwoBean> getHomeList(Map<String, Object> map) {
        // Every method in this class repeats this base URL literal, so moving the API to another
        // host means changing each one. The ApiClient lookup and the create call also run again on
        // every call; whether a client is built or reused is decided inside ApiClient.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getHomeList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Its result bean comes from the circletwo package, which shows that this factory also serves
     * modules other than hometwo.
     */
    public static Observable<ArtListBean> getArtList(Map<String, Object> map) {
        // compose is applied to the Observable the service returns, so the ioMain transformer
        // wraps the whole service call. Without it, every caller would have to pick its own
        // schedulers, and the methods would no longer behave alike.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getArtList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Shares the ServiceListBean result with getAllGoods, getCientGoods and getThirdGoods, so one
     * parser or adapter on the caller side can take the output of any of the four.
     */
    public static Observable<ServiceListBean> getServiceList(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getServiceList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Parses into the same ServiceListBean as getServiceList; the two differ only in the
     * HomeTwoService method called and the map the caller sends.
     */
    public static Observable<ServiceListBean> getAllGoods(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getAllGoods(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The name stays spelt as it is because it must match HomeTwoService.getCientGoods exactly;
     * renaming only one side breaks compilation.
     */
    public static Observable<ServiceListBean> getCientGoods(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getCientGoods(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Emits the circletwo ClientOrderBean. getClientrGoodOrder below uses a different bean from
     * the shop package, so the two results can't be read with the same type.
     */
    public static Observable<ClientOrderBean> getClientrOrder(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getClientrOrder(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Parses into the shop module's ClientGoodOrderBean rather than the ClientOrderBean that
     * getClientrOrder returns.
     */
    public static Observable<ClientGoodOrderBean> getClientrGoodOrder(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getClientrGoodOrder(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns the circletwo ServerOrderBean, while getServerNewOrder returns the shop module's
     * ServerOrderListBean. A screen moved from one call to the other must also change the bean it
     * reads.
     */
    public static Observable<ServerOrderBean> getServerOrder(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getServerOrder(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Its own list bean type keeps it separate from getServerOrder, even though the map-in,
     * Observable-out shape is the same.
     */
    public static Observable<ServerOrderListBean> getServerNewOrder(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getServerNewOrder(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Another ServiceListBean source; searchGoodsInfo, just below, emits ThirdPartBean instead.
     */
    public static Observable<ServiceListBean> getThirdGoods(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getThirdGoods(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Any search terms travel only inside the map, and the result is ThirdPartBean.
     */
    public static Observable<ThirdPartBean> searchGoodsInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .searchGoodsInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The reply is a SimpleResponse. Nothing here inspects it, so success or failure must be read
     * from that response or from the Observable's error by the subscriber.
     */
    public static Observable<SimpleResponse> addGood(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .addGood(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Emits HomeBannerBean, unlike the two getBanner overloads further down, which return other
     * types.
     */
    public static Observable<HomeBannerBean> getHomeBanner(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getHomeBanner(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * getImgDetails parses into this same VideoDetailBean from a different service method, so code
     * reading one result can read the other.
     */
    public static Observable<VideoDetailBean> getVideoDetail(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getVideoDetail(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Result is the circletwo ServiceDetailBean; the detail key has to be in the map, since no
     * other argument exists.
     */
    public static Observable<ServiceDetailBean> getServiceDetail(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getServiceDetail(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Parses into GoodDetailBean from the shop business package, not the shop bean package used by
     * the other goods-detail calls.
     */
    public static Observable<GoodDetailBean> getCientGoodDetail(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getCientGoodDetail(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same map-in shape as getShopGoodDetail and getCientGoodDetail; only the service method and
     * the ScoreGoodDetailBean type differ.
     */
    public static Observable<ScoreGoodDetailBean> getScoreGoodDetail(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getScoreGoodDetail(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns a single DefaultAddressBean; getAddressList returns the list form as
     * AddressListbean.
     */
    public static Observable<DefaultAddressBean> getDefaultAddress(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getDefaultAddress(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Parses into ShopGoodDetailBean from the shop bean package.
     */
    public static Observable<ShopGoodDetailBean> getShopGoodDetail(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getShopGoodDetail(map)
                .compose(RxSchedulers.ioMain());
    }


    /**
     * Returns AlipayBean, the same type as payByAliCourse, payByAli, openByAli, payGoods and
     * payMaterial, so a caller can hand any of these results to one handling path.
     */
    public static Observable<AlipayBean> getGoodOrderPayInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getGoodOrderPayInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Emits AlipayBean; payByWechatCourse is the call with the same course wording that returns
     * WxPayBean.
     */
    public static Observable<AlipayBean> payByAliCourse(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .payByAliCourse(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Parses into VideoDetailBean, the bean getVideoDetail uses, so a subscriber here must expect
     * that shape rather than an image-specific type.
     */
    public static Observable<VideoDetailBean> getImgDetails(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getImgDetails(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The result type is VideoRecommendParent, the only use of that bean in this class.
     */
    public static Observable<VideoRecommendParent> getRecommentParent(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getRecommentParent(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Emits the course module's CourseVideoBean.
     */
    public static Observable<CourseVideoBean> getCourseVideoDetail(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getCourseVideoDetail(map)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Returns InfoDetailBean; searchInfo returns the list form, InfoListBean.
     */
    public static Observable<InfoDetailBean> getInfoDetails(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getInfoDetails(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * getNeedComment uses the same CommentBeanZj type, so one comment view can show either result.
     */
    public static Observable<CommentBeanZj> getVideoComment(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getVideoComment(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Paired with getVideoComment by bean type. Adding, deleting and liking comments follow the
     * same split into video and need calls further down.
     */
    public static Observable<CommentBeanZj> getNeedComment(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getNeedComment(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns a SimpleResponse; addNeedComment below is its counterpart with the same reply type.
     */
    public static Observable<SimpleResponse> addComment(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .addComment(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same SimpleResponse reply as addComment; only the service method differs.
     */
    public static Observable<SimpleResponse> addNeedComment(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .addNeedComment(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The reply is a bare SimpleResponse, so any order state the caller shows must come from a
     * later read.
     */
    public static Observable<SimpleResponse> markOrder(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .markOrder(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Reply is a SimpleResponse; getDefaultInvoice and getInvoice read data back as
     * DefaultInvoiceBean.
     */
    public static Observable<SimpleResponse> addInvoice(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .addInvoice(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Emits DefaultInvoiceBean, the same type getInvoice returns.
     */
    public static Observable<DefaultInvoiceBean> getDefaultInvoice(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getDefaultInvoice(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Shares DefaultInvoiceBean with getDefaultInvoice, so both results feed the same parsing on
     * the caller side.
     */
    public static Observable<DefaultInvoiceBean> getInvoice(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getInvoice(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * This map overload of getBanner yields only a SimpleResponse, while the no-argument overload
     * returns VideoBannerbean. The arguments a caller passes pick the overload and so the bean
     * type it gets.
     */
    public static Observable<SimpleResponse> getBanner(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getBanner(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Emits the course module's CourseBannerBean.
     */
    public static Observable<CourseBannerBean> getCourseBanner(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getCourseBanner(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Emits the circletwo FlyBannerBean.
     */
    public static Observable<FlyBannerBean> getFlyBanner(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getFlyBanner(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Result is the course module's QuestionBean.
     */
    public static Observable<QuestionBean> getQuestion(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getQuestion(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * getVideoList and searchVideo also emit ImgListBean, so one list parser on the caller side
     * fits all three.
     */
    public static Observable<ImgListBean> getImgList(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getImgList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Parses into ImgListBean, the same type as getImgList, even though it calls a different
     * service method.
     */
    public static Observable<ImgListBean> getVideoList(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getVideoList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Reply is a SimpleResponse with no returned data.
     */
    public static Observable<SimpleResponse> memFollower(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .memFollower(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same SimpleResponse reply as the other write calls; the map carries every parameter.
     */
    public static Observable<SimpleResponse> vote(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .vote(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Takes two strings instead of a map and passes them by position. Swapping tokenId and actId
     * still compiles but puts each value in the other's slot. Its result is WorkActBean.
     */
    public static Observable<WorkActBean> actDetail(String tokenId, String actId) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .actDetail( tokenId, actId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The only method that sends no caller arguments; it returns VideoBannerbean, unlike the map
     * overload above.
     */
    public static Observable<VideoBannerbean> getBanner() {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getBanner()
                .compose(RxSchedulers.ioMain());
    }

    /*
    * 进入推荐师招募中心*/
    public static Observable<SimpleResponse> inviteMem(Map<String, Object> map) {
        // The SimpleResponse reply carries no typed payload, so the caller reads its result from
        // that response alone.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .inviteMem(map)
                .compose(RxSchedulers.ioMain());
    }

    /*
    * 申请开通供应商
    * */
    public static Observable<SimpleResponse> teamApply(Map<String, Object> map) {
        // Every field sent comes from the map, and the answer is a SimpleResponse.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .teamApply(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * deleteNeedComment is the matching call for the other comment list, with the same reply type.
     */
    public static Observable<SimpleResponse> deleteVideoComment(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .deleteVideoComment(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same shape as deleteVideoComment: map in, SimpleResponse out.
     */
    public static Observable<SimpleResponse> deleteNeedComment(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .deleteNeedComment(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * needCollect is the matching call on the need side.
     */
    public static Observable<SimpleResponse> videoCollect(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .videoCollect(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Mirrors videoCollect; both reply with SimpleResponse.
     */
    public static Observable<SimpleResponse> needCollect(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .needCollect(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The reply is a SimpleResponse, so nothing typed comes back to update the screen.
     */
    public static Observable<SimpleResponse> needApply(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .needApply(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * needDelete and videoDelete form a pair like the collect and comment calls above.
     */
    public static Observable<SimpleResponse> needDelete(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .needDelete(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same SimpleResponse reply as needDelete.
     */
    public static Observable<SimpleResponse> videoDelete(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .videoDelete(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Its counterparts are addAddress for writing and getAddressList for reading the list back.
     */
    public static Observable<SimpleResponse> addressDelete(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .addressDelete(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns a SimpleResponse like the other delete calls in this run.
     */
    public static Observable<SimpleResponse> zizhiDelete(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .zizhiDelete(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Pairs with addGoodType and getShopGoodType, which read and write the same goods types.
     */
    public static Observable<SimpleResponse> goodTypeDelete(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .goodTypeDelete(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Map in, SimpleResponse out, like the other delete calls.
     */
    public static Observable<SimpleResponse> goodDelete(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .goodDelete(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * After this call, getShopGoodType is the call that returns the types as GoodTypeBean.
     */
    public static Observable<SimpleResponse> addGoodType(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .addGoodType(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The order data travels only in the map; the reply is a SimpleResponse.
     */
    public static Observable<SimpleResponse> changeSort(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .changeSort(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Emits ShopInfoBean; getShopDetail returns the separate ShopDetailBean.
     */
    public static Observable<ShopInfoBean> getShopInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getShopInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Shop detail comes as ShopDetailBean, not the ShopInfoBean above.
     */
    public static Observable<ShopDetailBean> getShopDetail(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getShopDetail(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Emits ShopGoodsBean, a list type different from the ServiceListBean of the goods calls near
     * the top.
     */
    public static Observable<ShopGoodsBean> getShopGoods(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getShopGoods(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns GoodTypeBean, the read side of addGoodType and goodTypeDelete.
     */
    public static Observable<GoodTypeBean> getShopGoodType(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getShopGoodType(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Result is the shop module's PackageListBean.
     */
    public static Observable<PackageListBean> getPackageList(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getPackageList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * List form of the addresses; getDefaultAddress returns only the default one.
     */
    public static Observable<AddressListbean> getAddressList(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getAddressList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Reply is a SimpleResponse, so the caller re-reads getAddressList to get the stored list.
     */
    public static Observable<SimpleResponse> addAddress(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .addAddress(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * needCommentLike is the matching call for the other comment list.
     */
    public static Observable<SimpleResponse> videoCommentLike(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .videoCommentLike(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Mirrors videoCommentLike with the same SimpleResponse reply.
     */
    public static Observable<SimpleResponse> needCommentLike(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .needCommentLike(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Map in, SimpleResponse out.
     */
    public static Observable<SimpleResponse> videoLike(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .videoLike(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Emits RewardMemBean, the only use of that type in this class.
     */
    public static Observable<RewardMemBean> getRewardMem(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getRewardMem(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * One of several calls returning AlipayBean; which server method runs depends only on which of
     * these the caller picks.
     */
    public static Observable<AlipayBean> payByAli(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .payByAli(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns AlipayBean like payByAli; openByWx is the call with the same open wording that
     * returns WxPayBean.
     */
    public static Observable<AlipayBean> openByAli(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .openByAli(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Shares the AlipayBean result type with the other Alipay-named calls.
     */
    public static Observable<AlipayBean> payGoods(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .payGoods(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * payMaterialByWx is the call with the same material wording that returns WxPayBean.
     */
    public static Observable<AlipayBean> payMaterial(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .payMaterial(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns WxPayBean, the type shared by openByWx, payByWechat, payByWechatCourse,
     * payMaterialByWx and payServiceByWx, so one handler can take any of them.
     */
    public static Observable<WxPayBean> payByWx(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .payByWx(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same WxPayBean result as payByWx, from a different service method.
     */
    public static Observable<WxPayBean> openByWx(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .openByWx(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Also emits WxPayBean, distinct from payByWx only in the service method called.
     */
    public static Observable<WxPayBean> payByWechat(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .payByWechat(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The course call that returns WxPayBean; payByAliCourse is the one with the same course
     * wording that returns AlipayBean.
     */
    public static Observable<WxPayBean> payByWechatCourse(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .payByWechatCourse(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns WxPayBean; payMaterial is the call with the same material wording that returns
     * AlipayBean.
     */
    public static Observable<WxPayBean> payMaterialByWx(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .payMaterialByWx(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Another WxPayBean source; the kind of payment is set by the service method and the map.
     */
    public static Observable<WxPayBean> payServiceByWx(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .payServiceByWx(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Parses into ImgListBean, the same type as getImgList and getVideoList, so search results can
     * reuse that list handling.
     */
    public static Observable<ImgListBean> searchVideo(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .searchVideo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Emits InfoListBean, the list form that pairs with getInfoDetails.
     */
    public static Observable<InfoListBean> searchInfo(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .searchInfo(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Reply is a SimpleResponse; the value to bind must be put into the map by the caller.
     */
    public static Observable<SimpleResponse> bindToken(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .bindToken(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Map in, SimpleResponse out, with no typed payload returned.
     */
    public static Observable<SimpleResponse> updateInvitePromoters(Map<String, Object> map) {
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .updateInvitePromoters(map)
                .compose(RxSchedulers.ioMain());
    }
    /*
    * 课程介绍
    * */
    public static Observable<CourseIntroductionEntity> getCollegeIntroductionDetail(Map<String, Object> map) {
        // Emits CourseIntroductionEntity from the hometwo bean package.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getCollegeIntroductionDetail(map)
                .compose(RxSchedulers.ioMain());
    }

    /*
    * 视频课程目录
    * */
    public static Observable<CourseCatalogueEntity> getCollegeCatalogueList(Map<String, Object> map) {
        // Result is CourseCatalogueEntity; the course to list must be identified in the map.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getCollegeCatalogueList(map)
                .compose(RxSchedulers.ioMain());
    }

    /*
    * 视频课程点赞
    * */
    public static Observable<SimpleResponse> addOneCourseComment(Map<String, Object> map) {
        // Replies with a bare SimpleResponse, while addCourseComment below returns a
        // ReplyCourseCommentEntity.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .addOneCourseComment(map)
                .compose(RxSchedulers.ioMain());
    }

    /*
    * 添加课程评论
    * */
    public static Observable<ReplyCourseCommentEntity> addCourseComment(Map<String, Object> map) {
        // Unlike the other comment writes, which return SimpleResponse, this call emits a
        // ReplyCourseCommentEntity, so the caller gets a typed body back.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .addCourseComment(map)
                .compose(RxSchedulers.ioMain());
    }

    /*
    * 章节评论列表
    * */
    public static Observable<CourseCommentListEntity> getCommentListz(Map<String, Object> map) {
        // Emits CourseCommentListEntity; the subset and score lists below use other entity types.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getCommentListz(map)
                .compose(RxSchedulers.ioMain());
    }

    /*
    * 获取评论打分列表
    * */
    public static Observable<CourseGradeEntity> getCommentScoreList(Map<String, Object> map) {
        // Returns CourseGradeEntity rather than a comment list type.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getCommentScoreList(map)
                .compose(RxSchedulers.ioMain());
    }

    /*
    * 获取子集评论列表
    * */
    public static Observable<CourseAllCommentEntity> getSubsetCommentList(Map<String, Object> map) {
        // Parses into CourseAllCommentEntity, different from the CourseCommentListEntity of
        // getCommentListz.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .getSubsetCommentList(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 删除评论
     * */
    public static Observable<SimpleResponse> delCourseComment(Map<String, Object> map) {
        // Reply is a SimpleResponse; the comment to remove is named only in the map.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .delCourseComment(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 想学
     * */
    public static Observable<SimpleResponse> addCourseWantLearn(Map<String, Object> map) {
        // cancelCourseWantLearn is the opposite call, with the same reply type.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .addCourseWantLearn(map)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 取消想学
     * */
    public static Observable<SimpleResponse> cancelCourseWantLearn(Map<String, Object> map) {
        // Mirrors addCourseWantLearn with the same SimpleResponse reply.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .cancelCourseWantLearn(map)
                .compose(RxSchedulers.ioMain());
    }

    /*
    * 文章详情下载
    * */
    public static Observable<PicDetailDownloadEntity> downloadCheck(Map<String, Object> map) {
        // Emits PicDetailDownloadEntity, the only use of that type in this class.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .downloadCheck(map)
                .compose(RxSchedulers.ioMain());
    }

    /*
    * 编辑商品定价
    * */
    public static Observable<SimpleResponse> editPrice(Map<String, Object> map) {
        // The new pricing values travel only in the map, and the reply is a SimpleResponse.
        return ApiClient.get("https://api.sample-host.example/new_api/").create(HomeTwoService.class)
                .editPrice(map)
                .compose(RxSchedulers.ioMain());
    }
}

/*
 * Declares the HTTP endpoints the client calls for the home feed, articles and videos, courses,
 * shops, orders, addresses, invoices, demands and payments. It is a Retrofit interface, and
 * Retrofit generates its implementation at runtime. GET methods put their map entries into the URL
 * query string through @QueryMap. POST methods send them as a form-encoded body through @FieldMap,
 * which Retrofit accepts only together with @FormUrlEncoded. Every method returns an RxJava 2
 * Observable, so the Retrofit instance that creates this interface needs an RxJava 2 call adapter,
 * and each response body is parsed into the declared bean by that instance's converter.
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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Callers get an implementation from Retrofit.create and call these methods; the interface holds
 * no state. No request is sent until something subscribes to the returned Observable, and each new
 * subscription sends the request again. Retrofit rejects a null map, a null key or a null value
 * with IllegalArgumentException when it builds the request. It turns every other value into a
 * string with toString, so one map can mix an Integer page number and a String id. Method names do
 * not always match their paths: for example, getBanner with a map posts to Web/AddRegistrationTwo,
 * while the no-argument getBanner reads a banner.
 */
public interface HomeTwoService {
    /**
     * 获取首页头部信息
     *
     * @param params
     * @return
     */
    @GET("Home/getHomePageHead")
    Observable<HomeBannerBean> getHomeBanner(@QueryMap Map<String, Object> params);

    /**
     * 获取主页列表
     *
     * @param params
     * @return
     */
    @GET("Home/getHomePageMiddle")
    Observable<HomeTwoBean> getHomeList(@QueryMap Map<String, Object> params);

    /**
     * 获取图文/视频列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Home/getVideoList")
    Observable<ImgListBean> getVideoList(@FieldMap Map<String, Object> params);

    /**
     * 图文/视频点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Home/ArticlesLikes")
    Observable<SimpleResponse> videoLike(@FieldMap Map<String, Object> params);

    /**
     * 图文/视频收藏
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Home/ArticlesCollection")
    Observable<SimpleResponse> videoCollect(@FieldMap Map<String, Object> params);

    /**
     * 获取图文/视频详情
     *
     * @param params
     * @return
     */
    @GET("Home/getVideoDetails_two")
    Observable<VideoDetailBean> getVideoDetail(@QueryMap Map<String, Object> params);


    /**
     * 获取图文/视频评论列表
     *
     * @param params
     * @return
     */
    @GET("Home/getArtclesCommentList")
    Observable<CommentBeanZj> getVideoComment(@QueryMap Map<String, Object> params);

    /**
     * 图文评论点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Home/ArticlesCommentLikes")
    Observable<SimpleResponse> videoCommentLike(@FieldMap Map<String, Object> params);

    /**
     * 图文评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Home/ArticlesComment")
    Observable<SimpleResponse> addComment(@FieldMap Map<String, Object> params);

    /**
     * 搜索资讯列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Information/getSearchInformationList")
    Observable<InfoListBean> searchInfo(@FieldMap Map<String, Object> params);

    /**
     * Searches videos and image posts by posting the map as form fields. The result is parsed as
     * ImgListBean, the same type returned by getVideoList and getImgList, so one list adapter can
     * show search results and normal listings.
     */
    @FormUrlEncoded
    @POST("Home/getSearchVideoAndImgList")
    Observable<ImgListBean> searchVideo(@FieldMap Map<String, Object> params);

    /**
     * Fetches the recommendation data with a GET, so every map entry appears in the URL query
     * string rather than in a request body.
     */
    @GET("Home/getRecommendList")
    Observable<VideoRecommendParent> getRecommentParent(@QueryMap Map<String, Object> params);

    /**
     * Posts the map to the member follow endpoint. Only a SimpleResponse comes back, so a caller
     * that wants to show the new follow state must track it itself or reload it.
     */
    @FormUrlEncoded
    @POST("Home/MemberFollower")
    Observable<SimpleResponse> memFollower(@FieldMap Map<String, Object> params);

    /**
     * Posts a token binding for the current user to the User controller. Like the other write
     * calls here, it parses the reply only as a SimpleResponse.
     */
    @FormUrlEncoded
    @POST("User/UserBinDingUMeng")
    Observable<SimpleResponse> bindToken(@FieldMap Map<String, Object> params);

    // 提交报名信息
    @FormUrlEncoded
    @POST("Web/AddRegistrationTwo")
    Observable<SimpleResponse> getBanner(@FieldMap Map<String, Object> params);

    /**
     * 课程封面
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Questionbank/getCollegeBannerList")
    Observable<CourseBannerBean> getCourseBanner(@FieldMap Map<String, Object> params);

    /**
     * 课程简介详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Questionbank/getCollegeIntroductionDetail")
    Observable<CourseIntroductionEntity> getCollegeIntroductionDetail(@FieldMap Map<String, Object> params);

    //目录
    @FormUrlEncoded
    @POST("Questionbank/getCollegeCatalogueList")
    Observable<CourseCatalogueEntity> getCollegeCatalogueList(@FieldMap Map<String, Object> params);

    /**
     * Loads a course's text content by posting form fields. The result is parsed into QuestionBean
     * from the course module, not into one of the hometwo entities used by the neighbouring course
     * calls.
     */
    @FormUrlEncoded
    @POST("Questionbank/getCollegeCourseTextDetails")
    Observable<QuestionBean> getQuestion(@FieldMap Map<String, Object> params);

    /**
     * Unlike the text-detail call above, this course video detail call is a GET, so its parameters
     * must be put in a query map and travel in the URL.
     */
    @GET("Questionbank/getCollegeCourseVideoDetails")
    Observable<CourseVideoBean> getCourseVideoDetail(@QueryMap Map<String, Object> params);

    /**
     * Posts form fields to load the top-level course comment list as a CourseCommentListEntity.
     * Replies under a comment come from getSubsetCommentList instead.
     */
    @FormUrlEncoded
    @POST("Questionbank/getCommentListz")
    Observable<CourseCommentListEntity> getCommentListz(@FieldMap Map<String, Object> params);

    /**
     * Posts a new course comment and parses the reply as ReplyCourseCommentEntity.
     * addOneCourseComment posts to the same path but reads the reply only as a SimpleResponse.
     */
    @FormUrlEncoded
    @POST("Questionbank/addCourseComment")
    Observable<ReplyCourseCommentEntity> addCourseComment(@FieldMap Map<String, Object> params);

    /**
     * Deletes a course comment by posting form fields. The reply is a plain SimpleResponse, so the
     * caller must drop the comment from its own list or reload the list.
     */
    @FormUrlEncoded
    @POST("Questionbank/delCourseComment")
    Observable<SimpleResponse> delCourseComment(@FieldMap Map<String, Object> params);

    //获取二级评论
    @FormUrlEncoded
    @POST("Questionbank/getSubsetCommentList")
    Observable<CourseAllCommentEntity> getSubsetCommentList(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same Questionbank/addCourseComment path as addCourseComment, so the server
     * receives identical requests from both methods. The only difference is the declared result
     * type, SimpleResponse here, which suits callers that need only a status and not the reply
     * entity.
     */
    @FormUrlEncoded
    @POST("Questionbank/addCourseComment")
    Observable<SimpleResponse> addOneCourseComment(@FieldMap Map<String, Object> params);

    //评分列表
    @FormUrlEncoded
    @POST("Questionbank/getCommentScoreList")
    Observable<CourseGradeEntity> getCommentScoreList(@FieldMap Map<String, Object> params);


    /**
     * 获取资讯详情
     *
     * @param params
     * @return
     */
    @GET("Information/getInformationDetails")
    Observable<InfoDetailBean> getInfoDetails(@QueryMap Map<String, Object> params);

    /**
     * 进入文章活动
     *
     * @param title
     * @param artid
     * @return
     */
    @GET("Currency/getArticlesMedalActivityType")
    Observable<WorkActBean> actDetail(@Query("title") String title, @Query("artid") String artid);

    /**
     * 获取飞手Banner
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/getFlyingBannerList")
    Observable<FlyBannerBean> getFlyBanner(@FieldMap Map<String, Object> params);

    /**
     * 获取商品分类列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/getShopsGoodsTypeList")
    Observable<GoodTypeBean> getShopGoodType(@FieldMap Map<String, Object> params);

    /**
     * 商品套餐列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/getShopsGoodsSetList")
    Observable<PackageListBean> getPackageList(@FieldMap Map<String, Object> params);

    /**
     * 搜索商品信息
     *
     * @param params
     * @return
     */
    @GET("Fortythree/searchGoodsInfo")
    Observable<ThirdPartBean> searchGoodsInfo(@QueryMap Map<String, Object> params);

    /**
     * 更新店铺图片/视频
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/updateShopsImageVideo")
    Observable<SimpleResponse> videoDelete(@FieldMap Map<String, Object> params);

    /**
     * 开店详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/getShopsInfoDetails")
    Observable<ShopInfoBean> getShopInfo(@FieldMap Map<String, Object> params);

    /**
     * 删除资质
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/DelShopsInfoDescribeDetails")
    Observable<SimpleResponse> zizhiDelete(@FieldMap Map<String, Object> params);

    /**
     * 支付宝开通商户
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Alipay/OpenMerchant")
    Observable<AlipayBean> openByAli(@FieldMap Map<String, Object> params);

    /**
     * 微信开通商户
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Wechatpay/WechatOpenMerchant")
    Observable<WxPayBean> openByWx(@FieldMap Map<String, Object> params);

    /**
     * 添加商品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Fortythree/AddGoods")
    Observable<SimpleResponse> addGood(@FieldMap Map<String, Object> params);

    /**
     * 商品详情
     *
     * @param params
     * @return
     */
    @GET("Edition50/getShopsGoodsDetails")
    Observable<GoodDetailBean> getCientGoodDetail(@QueryMap Map<String, Object> params);

    /**
     * 商品订单列表
     *
     * @param params
     * @return
     */
    @GET("Edition50/getGoodsOrderGoodsList")
    Observable<ClientGoodOrderBean> getClientrGoodOrder(@QueryMap Map<String, Object> params);

    /**
     * 修改价格
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/editPrice")
    Observable<SimpleResponse> editPrice(@FieldMap Map<String, Object> params);

    /**
     * 获取商品列表
     *
     * @param params
     * @return
     */
    @GET("Edition50/getMmeberShopsGoodsList")
    Observable<ServiceListBean> getCientGoods(@QueryMap Map<String, Object> params);

    /**
     * 添加分类
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/AddShopsGoodsType")
    Observable<SimpleResponse> addGoodType(@FieldMap Map<String, Object> params);

    /**
     * 下载校验
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/downloadCheck")
    Observable<PicDetailDownloadEntity> downloadCheck(@FieldMap Map<String, Object> params);

    /**
     * 服务列表
     *
     * @param params
     * @return
     */
    @GET("Fortythree/getTeamServiceOrMaterialList")
    Observable<ServiceListBean> getServiceList(@QueryMap Map<String, Object> params);

    /**
     * 获取所有商品
     *
     * @param params
     * @return
     */
    @GET("Fortythree/getTeamWholeGoodsList")
    Observable<ServiceListBean> getAllGoods(@QueryMap Map<String, Object> params);

    /**
     * 获取商品列表
     *
     * @param params
     * @return
     */
    @GET("Fortythree/getGoodsList")
    Observable<ServiceListBean> getThirdGoods(@QueryMap Map<String, Object> params);

    /**
     * 服务详情
     *
     * @param params
     * @return
     */
    @GET("Fortythree/getTeamServiceOrMaterialDetails")
    Observable<ServiceDetailBean> getServiceDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取会员服务与物料订单列表
     *
     * @param params
     * @return
     */
    @GET("Fortythree/getMembersServersAndMaterialList")
    Observable<ClientOrderBean> getClientrOrder(@QueryMap Map<String, Object> params);

    /**
     * 获取团队服务与物料订单列表
     *
     * @param params
     * @return
     */
    @GET("Edition50/getTeamServersAndMaterialList")
    Observable<ServerOrderListBean> getServerNewOrder(@QueryMap Map<String, Object> params);

    /**
     * 获取团队服务与物料订单列表
     *
     * @param params
     * @return
     */
    @GET("Fortythree/getTeamServersAndMaterialList")
    Observable<ServerOrderBean> getServerOrder(@QueryMap Map<String, Object> params);

    /**
     * Reads a team's article list with a GET and parses it as ArtListBean. Every map entry becomes
     * a query parameter.
     */
    @GET("Fortythree/getTeamArticlesList")
    Observable<ArtListBean> getArtList(@QueryMap Map<String, Object> params);

    /**
     * 支付宝打赏下单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Hpreward/getalipayorder")
    Observable<AlipayBean> payByAli(@FieldMap Map<String, Object> params);

    /**
     * 微信打赏下单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Hpreward/getwxpayorder")
    Observable<WxPayBean> payByWx(@FieldMap Map<String, Object> params);

    /**
     * 微信支付物料
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Wechatpay/WechatPurchaseMaterial")
    Observable<WxPayBean> payMaterialByWx(@FieldMap Map<String, Object> params);

    /**
     * 微信支付服务
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Wechatpay/WechatPurchaseServices")
    Observable<WxPayBean> payServiceByWx(@FieldMap Map<String, Object> params);

    /**
     * 微信支付商品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Wechatpay/WechatPurchaseShopsGoods")
    Observable<WxPayBean> payByWechat(@FieldMap Map<String, Object> params);

    /**
     * 微信支付课程
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Wechatpay/WechatPurchaseCourse")
    Observable<WxPayBean> payByWechatCourse(@FieldMap Map<String, Object> params);

    /**
     * 添加收货地址
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/AddMemberShippingAddress")
    Observable<SimpleResponse> addAddress(@FieldMap Map<String, Object> params);

    // 删除收货地址，走更新地址接口
    @FormUrlEncoded
    @POST("Edition50/UpdateMemberShippingAddress")
    Observable<SimpleResponse> addressDelete(@FieldMap Map<String, Object> params);

    /**
     * 获取地址列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/getMemberShippingAddressList")
    Observable<AddressListbean> getAddressList(@FieldMap Map<String, Object> params);

    /**
     * Deletes a shop goods category. Goods themselves are removed through goodDelete, and
     * categories are added through addGoodType.
     */
    @FormUrlEncoded
    @POST("Edition50/DelShopsGoodsType")
    Observable<SimpleResponse> goodTypeDelete(@FieldMap Map<String, Object> params);

    /**
     * Deletes a shop good by posting form fields, and gets back only a SimpleResponse.
     */
    @FormUrlEncoded
    @POST("Edition50/DelShopsGoods")
    Observable<SimpleResponse> goodDelete(@FieldMap Map<String, Object> params);

    /**
     * Posts a new ordering level for shop goods categories to UpdateShopsGoodsTypeLevel. The order
     * of categories is whatever the map fields describe; this call adds no rule of its own.
     */
    @FormUrlEncoded
    @POST("Edition50/UpdateShopsGoodsTypeLevel")
    Observable<SimpleResponse> changeSort(@FieldMap Map<String, Object> params);

    /**
     * Submits a member's invoice application. getDefaultInvoice reads from the matching
     * getMembersApplyInvoice path, and getInvoice reads invoice details from a separate path.
     */
    @FormUrlEncoded
    @POST("Edition50/AddMembersApplyInvoice")
    Observable<SimpleResponse> addInvoice(@FieldMap Map<String, Object> params);

    /**
     * Reads invoice details by posting form fields, and parses the reply into the same
     * DefaultInvoiceBean type that getDefaultInvoice uses.
     */
    @FormUrlEncoded
    @POST("Edition50/getInvoiceDetails")
    Observable<DefaultInvoiceBean> getInvoice(@FieldMap Map<String, Object> params);

    /**
     * Posts to getMembersApplyInvoice, the read side of addInvoice's AddMembersApplyInvoice path,
     * and parses the reply into DefaultInvoiceBean.
     */
    @FormUrlEncoded
    @POST("Edition50/getMembersApplyInvoice")
    Observable<DefaultInvoiceBean> getDefaultInvoice(@FieldMap Map<String, Object> params);

    /**
     * Posts to the MarkShipment path to mark an order as shipped. Only a SimpleResponse comes
     * back.
     */
    @FormUrlEncoded
    @POST("Edition50/MarkShipment")
    Observable<SimpleResponse> markOrder(@FieldMap Map<String, Object> params);

    /**
     * 积分详情
     *
     * @param params
     * @return
     */
    @GET("Edition50/getPointsMallDetails")
    Observable<ScoreGoodDetailBean> getScoreGoodDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取需求评论列表
     *
     * @param params
     * @return
     */
    @GET("Edition50/getDemandComment")
    Observable<CommentBeanZj> getNeedComment(@QueryMap Map<String, Object> params);

    /**
     * 获取默认地址
     *
     * @param params
     * @return
     */
    @GET("Edition50/getMemberShippingAddress")
    Observable<DefaultAddressBean> getDefaultAddress(@QueryMap Map<String, Object> params);

    /**
     * Posts form fields to load the goods listed on a member's shop detail page, parsed as
     * ShopGoodsBean. getShopDetail loads the shop's own details from a sibling path.
     */
    @FormUrlEncoded
    @POST("Edition50/getMmeberShopsDetailsGoodsList")
    Observable<ShopGoodsBean> getShopGoods(@FieldMap Map<String, Object> params);

    /**
     * Loads a member's shop details by posting form fields. The goods shown in that shop come from
     * getShopGoods.
     */
    @FormUrlEncoded
    @POST("Edition50/getMmeberShopsDetails")
    Observable<ShopDetailBean> getShopDetail(@FieldMap Map<String, Object> params);

    /**
     * Reads the goods details of a shop order with a GET, so its identifiers go into the query
     * string.
     */
    @GET("Edition50/getShopsOrderGoodsDetials")
    Observable<ShopGoodDetailBean> getShopGoodDetail(@QueryMap Map<String, Object> params);

    /**
     * Despite its name, this posts to Alipay/PurchaseServices, so it places an Alipay order for a
     * service. It is the Alipay counterpart of payServiceByWx and returns the AlipayBean that the
     * Alipay purchase calls share.
     */
    @FormUrlEncoded
    @POST("Alipay/PurchaseServices")
    Observable<AlipayBean> payGoods(@FieldMap Map<String, Object> params);

    /**
     * Places an Alipay order for material through Alipay/PurchaseMaterial. It is the Alipay
     * counterpart of payMaterialByWx.
     */
    @FormUrlEncoded
    @POST("Alipay/PurchaseMaterial")
    Observable<AlipayBean> payMaterial(@FieldMap Map<String, Object> params);

    /**
     * Despite its name, this places an Alipay order for shop goods through
     * Alipay/PurchaseShopsGoods rather than only reading pay information. It is the Alipay
     * counterpart of payByWechat.
     */
    @FormUrlEncoded
    @POST("Alipay/PurchaseShopsGoods")
    Observable<AlipayBean> getGoodOrderPayInfo(@FieldMap Map<String, Object> params);

    /**
     * Unlike the other Alipay purchase calls, this one is a GET, so the course purchase parameters
     * travel in the URL query string. It is the Alipay counterpart of payByWechatCourse.
     */
    @GET("Alipay/PurchaseCourse")
    Observable<AlipayBean> payByAliCourse(@QueryMap Map<String, Object> params);

    /**
     * Posts an application to join a team and returns a SimpleResponse. Invitations in the other
     * direction go through inviteMem.
     */
    @FormUrlEncoded
    @POST("Team/ApplicationAddTeam")
    Observable<SimpleResponse> teamApply(@FieldMap Map<String, Object> params);

    /**
     * Posts to the demand collection path. The reply carries only a SimpleResponse, so the caller
     * tracks the resulting state itself.
     */
    @FormUrlEncoded
    @POST("Edition50/DemandCollection")
    Observable<SimpleResponse> needCollect(@FieldMap Map<String, Object> params);

    /**
     * Posts a team invitation for users to the Team controller. teamApply is the application in
     * the other direction.
     */
    @FormUrlEncoded
    @POST("Team/TeamInviteUsers")
    Observable<SimpleResponse> inviteMem(@FieldMap Map<String, Object> params);

    /**
     * Posts a member's application for a demand. Deleting a demand goes through needDelete, and
     * commenting on one goes through addNeedComment.
     */
    @FormUrlEncoded
    @POST("Edition50/MemberDemandApply")
    Observable<SimpleResponse> needApply(@FieldMap Map<String, Object> params);

    // 删除需求，走更新需求接口
    @FormUrlEncoded
    @POST("Edition50/UpdateDemand")
    Observable<SimpleResponse> needDelete(@FieldMap Map<String, Object> params);

    /**
     * 获取多图详情
     *
     * @param params
     * @return
     */
    @GET("Home/getImgDetails_two")
    Observable<VideoDetailBean> getImgDetails(@QueryMap Map<String, Object> params);

    /**
     * 获取多图列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Home/getImgList")
    Observable<ImgListBean> getImgList(@FieldMap Map<String, Object> params);

    /**
     * 删除文章评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Home/DelArticlesComment")
    Observable<SimpleResponse> deleteVideoComment(@FieldMap Map<String, Object> params);

    /**
     * 添加评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/DemandComment")
    Observable<SimpleResponse> addNeedComment(@FieldMap Map<String, Object> params);

    /**
     * 删除评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/delDemandComment")
    Observable<SimpleResponse> deleteNeedComment(@FieldMap Map<String, Object> params);

    /**
     * 评论点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Edition50/demandCommentLikes")
    Observable<SimpleResponse> needCommentLike(@FieldMap Map<String, Object> params);

    /**
     * 邀请推广人
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Extension/updateInvitePromoters")
    Observable<SimpleResponse> updateInvitePromoters(@FieldMap Map<String, Object> params);

    /**
     * 获取打赏列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Home/getArtclesRewardList")
    Observable<RewardMemBean> getRewardMem(@FieldMap Map<String, Object> params);

    /**
     * 活动投票
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Web/addSpringCollectionActivityVote")
    Observable<SimpleResponse> vote(@FieldMap Map<String, Object> params);

    /**
     * 获取banner
     *
     * @return
     */
    @GET("Edition50/getArticlesBanner")
    Observable<VideoBannerbean> getBanner();

    /**
     * 添加课程想学
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Questionbank/addCourseWantLearn")
    Observable<SimpleResponse> addCourseWantLearn(@FieldMap Map<String, Object> params);

    /**
     * Undoes addCourseWantLearn by posting to the cancel path. Both calls take their parameters as
     * form fields and return only a SimpleResponse, so the caller keeps the toggle state itself.
     */
    @FormUrlEncoded
    @POST("Questionbank/cancelCourseWantLearn")
    Observable<SimpleResponse> cancelCourseWantLearn(@FieldMap Map<String, Object> params);


}

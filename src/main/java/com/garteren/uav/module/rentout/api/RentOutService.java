/*
 * Declares the rental endpoints as a Retrofit interface. Each method pairs an HTTP verb and a
 * path, relative to the Retrofit base URL, with the bean the reply is converted to, and returns an
 * RxJava Observable. Most calls are GET requests whose map entries become query parameters.
 * getLeaseGoodsTypeList and getLeaseGoodsDetails are form-encoded POST requests whose entries
 * become body fields.
 */
package com.garteren.uav.module.rentout.api;

import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.OrderDetailsBean;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.module.rentout.bean.AutonymBean;
import com.garteren.uav.module.rentout.bean.CreateRentalOrderBean;
import com.garteren.uav.module.rentout.bean.GoodsAddressBean;
import com.garteren.uav.module.rentout.bean.LeaseDetailsBean;
import com.garteren.uav.module.rentout.bean.LeaseGoodsHotListBean;
import com.garteren.uav.module.rentout.bean.LeaseGoodsTypeListBean;
import com.garteren.uav.module.rentout.bean.LeaseOrderListBean;
import com.garteren.uav.module.rentout.bean.LeaseServiceBean;
import com.garteren.uav.module.rentout.bean.LeaseTypeListBean;
import com.garteren.uav.module.rentout.bean.RentalLogisticsBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RentOutService {
    /**
     * No parameters, so the request carries only the path.
     */
    @GET("Lease/getLeaseTypeList")
    Observable<LeaseTypeListBean> getLeaseTypeList();

    /**
     * Each map entry is appended as a query parameter, with its value converted to text, and an
     * empty map sends the bare path. Retrofit rejects a null key or value in the map.
     */
    @GET("Lease/getLeaseGoodsHotList")
    Observable<LeaseGoodsHotListBean> getLeaseGoodsHotList(@QueryMap Map<String, Object> params);

    /**
     * FormUrlEncoded is needed alongside FieldMap, because Retrofit refuses FieldMap on a method
     * without it. The entries are encoded into the request body.
     */
    @FormUrlEncoded
    @POST("Lease/getLeaseGoodsTypeList")
    Observable<LeaseGoodsTypeListBean> getLeaseGoodsTypeList(@FieldMap Map<String, Object> params);

    /**
     * Same form-encoded POST shape as getLeaseGoodsTypeList, so its parameters do not appear in
     * the URL.
     */
    @FormUrlEncoded
    @POST("Lease/getLeaseGoodsDetails")
    Observable<LeaseDetailsBean> getLeaseGoodsDetails(@FieldMap Map<String, Object> params);

    //租赁订单列表
    @GET("Lease/getLeaseOrderList")
    Observable<LeaseOrderListBean> getLeaseOrderList(@QueryMap Map<String, Object> params);

    //创建租赁订单
    @GET("Lease/palce")
    Observable<CreateRentalOrderBean> createPalce(@QueryMap Map<String, Object> params);

    //实名认证
    @GET("upload/realNameAuth")
    Observable<AutonymBean> realNameAuth(@QueryMap Map<String, Object> params);
    //实名认证
    @GET("upload/getRealNameAuthDetails")
    Observable<SimpleResponse> getRealNameAuthDetails(@QueryMap Map<String, Object> params);

    //微信支付
    @GET("Wechatpay/WechatAppLeaseOrder")
    Observable<WxPayBean> WechatAppLeaseOrder(@QueryMap Map<String, Object> params);

    //支付宝支付
    @GET("Alipay/AlipayLeaseOrder")
    Observable<AlipayBean> AlipayLeaseOrder(@QueryMap Map<String, Object> params);

    //预备金
    @GET("Alipay/LeaseFreeze")
    Observable<AlipayBean> LeaseFreeze(@QueryMap Map<String, Object> params);

    //订单详情
    @GET("Lease/getLeaseOrderDetails")
    Observable<OrderDetailsBean> getLeaseOrderDetails(@QueryMap Map<String, Object> params);

    //平台服务
    @GET("Lease/getOrderArtificial")
    Observable<LeaseServiceBean> getOrderArtificial();

    //租赁取消订单
    @GET("Lease/cancelLeaseOrder")
    Observable<SimpleResponse> cancelLeaseOrder(@QueryMap Map<String, Object> params);

    //租赁订单物流列表
    @GET("Lease/getOrderExpressDetails")
    Observable<RentalLogisticsBean> getOrderExpressDetails(@QueryMap Map<String, Object> params);

    //租赁订单续租
    @GET("Lease/renewalLeaseOrder")
    Observable<SimpleResponse> renewalLeaseOrder(@QueryMap Map<String, Object> params);

    /**
     * A plain GET with a query map whose reply is converted to GoodsAddressBean.
     */
    @GET("Lease/getGoodsAddress")
    Observable<GoodsAddressBean> getGoodsAddress(@QueryMap Map<String, Object> params);

    //寄件
    @GET("Lease/sendBackLeaseOrder")
    Observable<SimpleResponse> sendBackLeaseOrder(@QueryMap Map<String, Object> params);

    //微信再次支付
    @GET("Wechatpay/WechatAppLeaseOrderAgain")
    Observable<WxPayBean> WechatAppLeaseOrderAgain(@QueryMap Map<String, Object> params);

    /**
     * Paired with WechatAppLeaseOrderAgain but under the Alipay path, returning the same
     * AlipayBean as the first Alipay payment call.
     */
    @GET("Alipay/AlipayLeaseOrderAgain")
    Observable<AlipayBean> AlipayLeaseOrderAgain(@QueryMap Map<String, Object> params);

    /**
     * Search reuses the hot-list bean type, so its reply must have the same shape as the reply
     * from Lease/getLeaseGoodsHotList.
     */
    @GET("Lease/searchLeaseGoodsList")
    Observable<LeaseGoodsHotListBean> searchLeaseGoodsList(@QueryMap Map<String, Object> params);
}

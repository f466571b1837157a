/*
 * Exposes one static entry point per rental-side backend call. Each method builds a RentOutService
 * proxy from ApiClient for the same fixed base address, calls the matching interface method with
 * the caller's parameter map, and composes the result with RxSchedulers.ioMain. Callers subscribe
 * to the returned Observable, and with Retrofit's RxJava adapter the request is sent only on
 * subscription, again for each new subscription. No state is kept between calls, so nothing here
 * requires the methods to be called in any order.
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
import com.garteren.uav.net.ApiClient;
import com.rayhahah.rbase.utils.useful.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Every method repeats the same three steps: get the client for the base address, create the
 * service, and compose the scheduling transformer. A change to either must therefore be made in
 * each method, and none of them caches the created service.
 */
public class RentOutApiFactory {

    /**
     * Takes no parameters because the matching endpoint declares none.
     */
    public static Observable<LeaseTypeListBean> getLeaseTypeList() {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .getLeaseTypeList()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The param map is passed through unchanged and becomes the query parameters of a GET request.
     * Nothing here adds, checks or removes keys.
     */
    public static Observable<LeaseGoodsHotListBean> getLeaseGoodsHotList(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .getLeaseGoodsHotList(param)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Unlike most methods here, this map is sent as a form-encoded POST body, so its values travel
     * in the request body instead of the URL.
     */
    public static Observable<LeaseGoodsTypeListBean> getLeaseGoodsTypeList(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .getLeaseGoodsTypeList(param)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Also sent as a form-encoded POST body, like getLeaseGoodsTypeList.
     */
    public static Observable<LeaseDetailsBean> getLeaseGoodsDetails(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .getLeaseGoodsDetails(param)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<LeaseOrderListBean> getLeaseOrderList(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .getLeaseOrderList(param)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The name is kept as RentOutService declares it, and there it maps to the Lease/palce path.
     */
    public static Observable<CreateRentalOrderBean> createPalce(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .createPalce(param)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<AutonymBean> realNameAuth(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .realNameAuth(param)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> getRealNameAuthDetails(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .getRealNameAuthDetails(param)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * WechatAppLeaseOrder and AlipayLeaseOrder both take a plain parameter map but return
     * different beans, WxPayBean and AlipayBean.
     */
    public static Observable<WxPayBean> WechatAppLeaseOrder(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .WechatAppLeaseOrder(param)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<AlipayBean> AlipayLeaseOrder(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .AlipayLeaseOrder(param)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns the same AlipayBean type as AlipayLeaseOrder and calls an endpoint under the Alipay
     * path.
     */
    public static Observable<AlipayBean> LeaseFreeze(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .LeaseFreeze(param)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<OrderDetailsBean> getLeaseOrderDetails(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .getLeaseOrderDetails(param)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<LeaseServiceBean> getOrderArtificial() {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .getOrderArtificial()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> cancelLeaseOrder(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .cancelLeaseOrder(param)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<RentalLogisticsBean> getOrderExpressDetails(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .getOrderExpressDetails(param)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> renewalLeaseOrder(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .renewalLeaseOrder(param)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<GoodsAddressBean> getGoodsAddress(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .getGoodsAddress(param)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SimpleResponse> sendBackLeaseOrder(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .sendBackLeaseOrder(param)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The Again variants call separate endpoints from WechatAppLeaseOrder and AlipayLeaseOrder but
     * return the same bean types, so code that reads the first payment result can read these too.
     */
    public static Observable<WxPayBean> WechatAppLeaseOrderAgain(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .WechatAppLeaseOrderAgain(param)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<AlipayBean> AlipayLeaseOrderAgain(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .AlipayLeaseOrderAgain(param)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Search results come back as LeaseGoodsHotListBean, the same type as getLeaseGoodsHotList, so
     * one list display can take either.
     */
    public static Observable<LeaseGoodsHotListBean> searchLeaseGoodsList(Map<String, Object> param) {
        return ApiClient.get("https://api.lease-app.example/new_api/").create(RentOutService.class)
                .searchLeaseGoodsList(param)
                .compose(RxSchedulers.ioMain());
    }
}

/*
 * Fetches and changes dynamic-list entries for a view by turning each view request into one
 * network call and routing its outcome to the matching view callback. Every method builds an
 * observable from an API factory, subscribes with a success consumer and an error consumer, and
 * hands the subscription to addSubscription from the base class. The request map is passed through
 * unchanged, so the caller supplies every parameter. Only requestHomeData reports a failure back
 * to the view; the other methods just log it.
 */
package com.garteren.uav.module.circletwo.business.dynamiclist;

import android.util.Log;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.DyMainListBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class DyListPresenter extends RBasePresenter<DyListContract.IDetailView> implements DyListContract.IDetailPresenter {
    /**
     * Log tag used by the two list-fetch error handlers; the other error handlers log through RLog
     * instead.
     */
    private static final String TAG = "DyDetailPresenter";

    public DyListPresenter(DyListContract.IDetailView mView) {
        super(mView);
    }

    /**
     * Loads a page of the list; page is captured as final so both callbacks can pass the requested
     * page back to the view.
     */
    @Override
    public void requestHomeData(Map<String, Object> map, final int page) {
        addSubscription(CircleTwoApiFactory.getDynamicList(map)
                .subscribe(new Consumer<DyMainListBean>() {
                    @Override
                    public void accept(DyMainListBean dyMainListBean) throws Exception {
                        mView.dataResponse(dyMainListBean, page);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(TAG, "accept: " + throwable);
                        // On failure the view still gets dataResponse, with a newly constructed
                        // bean and the same page, so every request ends in exactly one
                        // dataResponse call whether it succeeded or failed.
                        mView.dataResponse(new DyMainListBean(), page);
                    }
                }));
    }

    /**
     * Uses the same endpoint as requestHomeData but reports through getMoreResponse and takes no
     * page argument, so any paging value must be carried inside the map.
     */
    @Override
    public void requestMoreData(Map<String, Object> map) {
        addSubscription(CircleTwoApiFactory.getDynamicList(map)
                .subscribe(new Consumer<DyMainListBean>() {
                    @Override
                    public void accept(DyMainListBean dyMainListBean) throws Exception {
                        mView.getMoreResponse(dyMainListBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is only logged and getMoreResponse is not called, so the view
                        // gets no callback for a failed load-more.
                        Log.i(TAG, "accept: " + throwable);
                    }
                }));
    }

    @Override
    public void dyDelete(Map<String, Object> map) {
        // Deletion goes through MineApiFactory rather than CircleTwoApiFactory, and the
        // SimpleResponse reaches the view without being inspected here.
        addSubscription(MineApiFactory.deleteMyDy(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        mView.deleteResponse(simpleResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    /**
     * type is not part of the request; it is only echoed to likeResult so the view can match the
     * result to the action that started it.
     */
    @Override
    public void dyLike(Map<String, Object> map, final int type) {
        addSubscription(CircleTwoApiFactory.dyLike(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        mView.likeResult(simpleResponse, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void dyPing(Map<String, Object> map, final int type) {
        // Calls MineApiFactory.block and echoes type to pingResult in the same way as dyLike; as
        // in dyDelete and dyLike, an error is logged with RLog and the view is not notified.
        addSubscription(MineApiFactory.block(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        mView.pingResult(simpleResponse, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }
}

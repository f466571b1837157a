/*
 * Sends the dynamic-detail screen's network requests through CircleTwoApiFactory and relays each
 * result to the bound IDetailView. Each public method builds one stream from the caller's
 * parameter map. It subscribes with a success consumer that calls exactly one view callback and a
 * failure consumer that only logs, then passes the subscription to addSubscription inherited from
 * RBasePresenter. The view is supplied once in the constructor and reached through mView in every
 * callback. No request state is kept between calls, so the view must track which item a result
 * belongs to.
 */
package com.garteren.uav.module.circletwo.business.dydetail;

import android.util.Log;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.DyDetailBean;
import com.garteren.uav.module.hometwo.bean.BaseBean;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class DyDetailPresenter extends RBasePresenter<DyDetailContract.IDetailView> implements DyDetailContract.IDetailPresenter {

    /**
     * Log tag used only when the detail request fails.
     */
    private static final String TAG = "DyDetailPresenter";

    public DyDetailPresenter(DyDetailContract.IDetailView mView) {
        super(mView);
    }

    @Override
    public void requestHomeData(Map<String, Object> map) {
        // Loads one dynamic's detail; on failure the error goes to the Android log at info level
        // and detailResponse is not called.
        addSubscription(CircleTwoApiFactory.getDynamicDetail(map)
                .subscribe(new Consumer<DyDetailBean>() {
                    @Override
                    public void accept(DyDetailBean dyDetailBean) throws Exception {
                        mView.detailResponse(dyDetailBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(TAG, "accept: " + throwable);
                    }
                }));
    }

    @Override
    public void getComment(Map<String, Object> map, final int pageNum) {
        // pageNum is not added to map here; it is captured as final so the success callback can
        // hand it back with the comments, telling the view which page they answer.
        addSubscription(CircleTwoApiFactory.getDyComment(map)
                .subscribe(new Consumer<CommentBeanZj>() {
                    @Override
                    public void accept(CommentBeanZj commentBeanZj) throws Exception {
                        mView.getCommentResponse(commentBeanZj, pageNum);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged through RLog; getCommentResponse is not called.
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void addComment(Map<String, Object> map) {
        // Posts a new comment built entirely from map; the raw BaseBean goes to commentResponse,
        // so checking whether the server accepted it is left to the view.
        addSubscription(CircleTwoApiFactory.addDyComment(map)
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        mView.commentResponse(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void dyLike(Map<String, Object> map, final int type) {
        // type is echoed to likeResult unchanged and is not put into map here, so a caller that
        // needs the server to see it must add it to map itself.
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
    public void dyCommentLike(Map<String, Object> map, final int type) {
        // Same pattern as dyLike, but through CircleTwoApiFactory.dyCommentLike, with the result
        // going to commentLikeResult along with type.
        addSubscription(CircleTwoApiFactory.dyCommentLike(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        mView.commentLikeResult(simpleResponse, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }
}

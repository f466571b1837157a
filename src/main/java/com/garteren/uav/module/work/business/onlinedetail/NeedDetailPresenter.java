/*
 * Implements the detail contract by turning each request map into one network call and forwarding
 * the reply to the view. Every call is registered through addSubscription. Failures are only
 * logged, so the view gets no callback when a request errors. The page, position and string
 * arguments pass through untouched to the matching view method.
 */
package com.garteren.uav.module.work.business.onlinedetail;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class NeedDetailPresenter extends RBasePresenter<NeedDetailContract.IDetailView> implements NeedDetailContract.IDetailPresenter {

    private static final String TAG = "VideoDetailPresenter";

    public NeedDetailPresenter(NeedDetailContract.IDetailView mView) {
        super(mView);
    }

    @Override
    public void getTopDetail(Map<String, Object> map) {
        // The detail reply goes straight to topDetailResponse, with no code check here.
        addSubscription(MineApiFactory.getOnlineDetail(map)
                .subscribe(bean -> mView.topDetailResponse(bean), throwable -> RLog.e(throwable)));
    }

    @Override
    public void getComment(Map<String, Object> map, final int page) {
        addSubscription(HomeTwoApiFactory.getNeedComment(map).subscribe(new Consumer<CommentBeanZj>() {
            @Override
            public void accept(CommentBeanZj bean) throws Exception {
                // page is echoed back so the view knows which page these comments belong to.
                mView.commentResponse(bean, page);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    @Override
    public void addComment(Map<String, Object> map, final String otherNickName) {
        addSubscription(HomeTwoApiFactory.addNeedComment(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                // The string handed back is the caller's own argument, not a value the server
                // returned.
                mView.commentResponse(simpleResponse, otherNickName);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    @Override
    public void commentLike(Map<String, Object> map, final int p) {
        addSubscription(HomeTwoApiFactory.needCommentLike(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                // p is the list position the like was sent for, so the view can update that row.
                mView.commentLikeResponse(simpleResponse, p);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    @Override
    public void deleteComment(Map<String, Object> map) {
        addSubscription(HomeTwoApiFactory.deleteNeedComment(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                // Delete replies carry no position or page, so the view gets only the response.
                mView.deleteCommentRes(simpleResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

}

/*
 * Issues traffic-detail server requests for a view and passes each reply back to it. Covered
 * requests include loading the detail, paging and adding comments, following, liking a comment,
 * blocking and deleting. Each public method subscribes to an API call from one of the API
 * factories and registers the subscription through the base presenter's addSubscription. The
 * success consumer forwards the response object unchanged to a matching callback on mView. The
 * error consumer only logs, so the view gets no callback when a request fails.
 */
package com.garteren.uav.module.circletwo.business.traffic.trafficdetail;

import android.util.Log;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.TrafficDetailBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.BaseBean;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class TrafficDetailPresenter extends RBasePresenter<TrafficDetailContract.IDetailView> implements TrafficDetailContract.IDetailPresenter {
    private static final String TAG = "DyDetailPresenter";
    /**
     * The view handed in here is kept by RBasePresenter and exposed as mView, which every success
     * consumer below calls.
     */
    public TrafficDetailPresenter(TrafficDetailContract.IDetailView iView) {
        super(iView);
    }

    @Override
    public void requestHomeData(Map<String, Object> map) {
        // The detail bean is passed to the view as received, with no check of a status code; a
        // failure is only written to Log.i under TAG.
        addSubscription(CircleTwoApiFactory.getTrafficDetail(map)
                .subscribe(new Consumer<TrafficDetailBean>() {
                    @Override
                    public void accept(TrafficDetailBean trafficDetailBean) throws Exception {
                        mView.detailResponse(trafficDetailBean);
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
        addSubscription(CircleTwoApiFactory.getRoadComment(map)
                .subscribe(new Consumer<CommentBeanZj>() {
                    @Override
                    public void accept(CommentBeanZj commentBeanZj) throws Exception {
                        mView.getCommentResponse(commentBeanZj, pageNum);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void addComment(Map<String, Object> map) {
        // The BaseBean reply is not inspected here, so deciding whether the comment was accepted
        // is left to commentResponse.
        addSubscription(CircleTwoApiFactory.addRoadComment(map)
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
    public void dyAttention(Map<String, Object> map, final int type) {
        // The follow request goes through HomeTwoApiFactory.memFollower, not the circle API; type
        // is captured and returned unchanged so the view can match the result to the action it
        // started.
        addSubscription(HomeTwoApiFactory.memFollower(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        mView.attentionResult(simpleResponse, type);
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
        // Likes go through the traffic-specific comment-like endpoint, and type is echoed back to
        // commentLikeResult just as dyAttention does.
        addSubscription(CircleTwoApiFactory.trafficCommentLike(map)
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

    @Override
    public void dyPing(Map<String, Object> map) {
        // The map is sent to MineApiFactory.block and the outcome reaches the view through
        // pingResult.
        addSubscription(MineApiFactory.block(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        mView.pingResult(simpleResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void dyDelete(Map<String, Object> map) {
        // Deletion uses MineApiFactory.deleteTraffic, and the raw SimpleResponse is passed to
        // deleteResult without checking its code.
        addSubscription(MineApiFactory.deleteTraffic(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        mView.deleteResult(simpleResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }
}

/*
 * Runs the video detail requests. Each method asks HomeTwoApiFactory for a reactive stream,
 * subscribes to it, and sends the single result to the matching view callback. The subscription is
 * registered through addSubscription from the base presenter. The extra argument a caller passes
 * (page, type, otherId) is captured by the success handler and handed back unchanged. Failures are
 * only logged with RLog, so a view waiting on a reply gets no callback when a request fails.
 */
package com.garteren.uav.module.hometwo.business.videodetail;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.hometwo.bean.VideoDetailBean;
import com.garteren.uav.module.hometwo.bean.WorkActBean;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class VideoDetailPresenter extends RBasePresenter<VideoDetailContract.IDetailView> implements VideoDetailContract.IDetailPresenter {
    private static final String TAG = "VideoDetailPresenter";

    /**
     * The view goes to RBasePresenter, which exposes it as mView to every success handler below.
     */
    public VideoDetailPresenter(VideoDetailContract.IDetailView mView) {
        super(mView);
    }

    @Override
    public void getTopDetail(Map<String, Object> map) {
        // The parsed VideoDetailBean goes straight to topDetailResponse; nothing is kept in the
        // presenter.
        addSubscription(HomeTwoApiFactory.getVideoDetail(map)
                .subscribe(new Consumer<VideoDetailBean>() {
                    @Override
                    public void accept(VideoDetailBean bean) throws Exception {
                        mView.topDetailResponse(bean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));
    }

    @Override
    public void getComment(Map<String, Object> map, int page) {
        // page is not added to map here; it is only echoed to commentResponse, where the view can
        // use it to choose between replacing and appending comments.
        addSubscription(HomeTwoApiFactory.getVideoComment(map)
                .subscribe(new Consumer<CommentBeanZj>() {
                    @Override
                    public void accept(CommentBeanZj bean) throws Exception {
                        mView.commentResponse(bean, page);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));
    }

    @Override
    public void addComment(Map<String, Object> map, String otherId) {
        // otherId is not added to the request by this method; it is echoed to the SimpleResponse
        // overload of commentResponse.
        addSubscription(HomeTwoApiFactory.addComment(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        mView.commentResponse(bean, otherId);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));
    }

    @Override
    public void videoLike(Map<String, Object> map, int type) {
        // type is not sent by this method; it is echoed to videoLikeResponse so the view knows
        // which action it asked for.
        addSubscription(HomeTwoApiFactory.videoLike(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        mView.videoLikeResponse(bean, type);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));

    }

    @Override
    public void commentLike(Map<String, Object> map, int type) {
        // Uses the comment-like endpoint rather than the video one, and passes type back to
        // commentLikeResponse.
        addSubscription(HomeTwoApiFactory.videoCommentLike(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        mView.commentLikeResponse(bean, type);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));
    }

    @Override
    public void videoCollect(Map<String, Object> map, int type) {
        // type is echoed to collectResponse, as with the like calls.
        addSubscription(HomeTwoApiFactory.videoCollect(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        mView.collectResponse(bean, type);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));
    }

    @Override
    public void memFllower(Map<String, Object> map, int type) {
        // Calls memFollower and echoes type to fllowResponse.
        addSubscription(HomeTwoApiFactory.memFollower(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        mView.fllowResponse(bean, type);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));
    }

    @Override
    public void getActDetail(String id, int type) {
        // This call takes id and type directly instead of a map. type is turned into its decimal
        // string before actDetail, for example 2 becomes "2", and it is not echoed to actResponse.
        addSubscription(HomeTwoApiFactory.actDetail(id, String.valueOf(type))
                .subscribe(new Consumer<WorkActBean>() {
                    @Override
                    public void accept(WorkActBean bean) throws Exception {
                        mView.actResponse(bean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));
    }

    @Override
    public void vote(Map<String, Object> map) {
        // The reply reaches voteResponse with no extra context from the call.
        addSubscription(HomeTwoApiFactory.vote(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        mView.voteResponse(bean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));
    }

    @Override
    public void deleteComment(Map<String, Object> map) {
        // The reply reaches deleteCommentRes with no extra context, so the view cannot tell from
        // it which comment was removed.
        addSubscription(HomeTwoApiFactory.deleteVideoComment(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        mView.deleteCommentRes(bean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));
    }
}

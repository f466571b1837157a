/*
 * Turns each view request into a call on InformationApiFactory, subscribes to the result and
 * forwards the response bean to the matching view callback. Each subscription is registered
 * through addSubscription from RBasePresenter. On error the failure is only logged and no view
 * method runs, so the view gets no callback for a failed request.
 */
package com.garteren.uav.module.infomation.business.commentdetail;

import android.util.Log;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.infomation.api.InformationApiFactory;
import com.garteren.uav.module.infomation.bean.AskDetailBean;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class CommentDetailPresenter extends RBasePresenter<CommentDetailContract.IDetailView> implements CommentDetailContract.IDetailPresenter {
    public CommentDetailPresenter(CommentDetailContract.IDetailView view) {
        super(view);
    }

    @Override
    public void getTopData(String aid) {
        // The header response goes to topResponse whatever its code; the view decides what to show
        // from body.getCode().
        addSubscription(InformationApiFactory.getCommentDetail(aid).
                subscribe(new Consumer<AskDetailBean>() {
                    @Override
                    public void accept(AskDetailBean body) throws Exception {
                        mView.topResponse(body);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(TAG, "accept: " + throwable);
                    }
                }));
    }

    @Override
    public void getAnswer(final Map<String, Object> map, final int page) {
        // page is not sent by this method; it is only carried through to getAnswerResponse, so the
        // caller's map must already hold its own "page" entry.
        addSubscription(InformationApiFactory.getCommentList(map)
                .subscribe(new Consumer<CommentBeanZj>() {
                    @Override
                    public void accept(CommentBeanZj body) throws Exception {
                        mView.getAnswerResponse(body, page);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void answerDelete(final Map<String, Object> map) {
        // Forwards the delete result to deleteResponse unchanged; the caller builds the map
        // content.
        addSubscription(InformationApiFactory.deleteComment(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse body) throws Exception {
                        mView.deleteResponse(body);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void addAnswer(Map<String, Object> map) {
        // New comments and replies both arrive here; the map decides which, since a reply adds
        // other_uid.
        addSubscription(InformationApiFactory.addComment(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse body) throws Exception {
                        mView.addResult(body);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));

    }

    /**
     * Tag used only by the getTopData error log.
     */
    private static final String TAG = "DyDetailPresenter";
}

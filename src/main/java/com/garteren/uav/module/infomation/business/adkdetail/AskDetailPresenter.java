/*
 * Turns the detail screen's requests into InformationApiFactory calls and hands each reply back to
 * the view. Every method subscribes to the API observable, registers the subscription through
 * addSubscription, and passes a successful emission unchanged to the matching IDetailView
 * callback. Errors are only logged, so after a failure the view receives no callback at all.
 */
package com.garteren.uav.module.infomation.business.adkdetail;

import android.util.Log;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.infomation.api.InformationApiFactory;
import com.garteren.uav.module.infomation.bean.AnswerListBean;
import com.garteren.uav.module.infomation.bean.AskDetailBean;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class AskDetailPresenter extends RBasePresenter<AskDetailContract.IDetailView> implements AskDetailContract.IDetailPresenter{
    /**
     * Log tag used only by the question-detail error path; the other methods log through RLog.
     */
    private static final String TAG = "DyDetailPresenter";

    public AskDetailPresenter(AskDetailContract.IDetailView mView) {
        super(mView);
    }

    @Override
    public void getTopData(int id) {
        addSubscription(InformationApiFactory.getAskDetail(id)
                .subscribe(new Consumer<AskDetailBean>() {
                    @Override
                    public void accept(AskDetailBean dyDetailBean) throws Exception {
                        mView.topResponse(dyDetailBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(TAG, "accept: "+throwable);
                    }
                }));
    }

    @Override
    public void getAnswer(Map<String, Object> map, int page) {
        addSubscription(InformationApiFactory.getAnswerList(map)
                .subscribe(new Consumer<AnswerListBean>() {
                    @Override
                    public void accept(AnswerListBean dyAnswerBean) throws Exception {
                        mView.getAnswerResponse(dyAnswerBean,page);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void answerDelete(Map<String, Object> map) {
        addSubscription(InformationApiFactory.deleteAnswer(map)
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

    @Override
    public void answerLike(Map<String, Object> map, int clickType) {
        addSubscription(InformationApiFactory.answerLike(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        mView.likeResult(simpleResponse,clickType);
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
        addSubscription(InformationApiFactory.addAnswer(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        mView.addResult(simpleResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

}

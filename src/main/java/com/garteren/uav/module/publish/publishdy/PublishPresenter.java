/*
 * Presenter that posts a multipart map through CircleTwoApiFactory.publishDy and reports the
 * outcome to the view through setPublishCallBack.
 */
package com.garteren.uav.module.publish.publishdy;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.Map;

import okhttp3.RequestBody;

public class PublishPresenter extends RBasePresenter<PublishDyContract.IPublishView> {

    public PublishPresenter(PublishDyContract.IPublishView view) {
        super(view);
    }

    public void publishDy(Map<String, RequestBody> params) {
        addSubscription(CircleTwoApiFactory.publishDy(params)
                .subscribe(simpleResponse -> mView.setPublishCallBack(simpleResponse), throwable -> {
                    RLog.e(throwable);
                    mView.setPublishCallBack(new SimpleResponse());
                }));
    }
}

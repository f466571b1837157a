/*
 * Runs the same request-and-callback flow as VideoHomePresenter, aimed at VideoContract's view:
 * each method subscribes to one API observable, registers the subscription with addSubscription,
 * and forwards the result to mView. It adds requestVideoHomeData, and its image-list requests go
 * through getVideoAndImgList. List requests echo page and replace any error with an empty
 * HomeNewBean so the view is answered once per call. Like, follow and banner errors are only
 * logged.
 */
package com.garteren.uav.module.work.business.home;

import android.util.Log;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.bean.VideoBannerbean;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class VideoPresenter extends RBasePresenter<VideoContract.VideoHomeView> implements VideoContract.VideoHomePresenter {

    /**
     * The tag matches the one in VideoHomePresenter, so log lines from both presenters cannot be
     * told apart by tag.
     */
    private static final String TAG = "VideoHomePresenter";

    public VideoPresenter(VideoContract.VideoHomeView view) {
        super(view);
    }

    /**
     * Echoes page so the view can place the list; a call with page 3 yields dataResponse(bean, 3)
     * whether the request succeeds or fails.
     */
    @Override
    public void requestHomeData(Map<String, Object> map, final int page) {
        addSubscription(CircleTwoApiFactory.getNewHomeList(map).subscribe(new Consumer<HomeNewBean>() {
            @Override
            public void accept(HomeNewBean homeNewBean) throws Exception {
                mView.dataResponse(homeNewBean, page);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                mView.dataResponse(new HomeNewBean(), page);
            }
        }));
    }

    /**
     * Builds the same request as requestHomePicData, getVideoAndImgList with the caller's map, and
     * answers through the same dataResponse callback, so the two calls differ only in the map the
     * caller supplies.
     */
    @Override
    public void requestVideoHomeData(Map<String, Object> map, final int page) {
        addSubscription(CircleTwoApiFactory.getVideoAndImgList(map).subscribe(new Consumer<HomeNewBean>() {
            @Override
            public void accept(HomeNewBean homeNewBean) throws Exception {
                mView.dataResponse(homeNewBean, page);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                // An empty HomeNewBean replaces the failed result so the view's dataResponse still
                // runs once for this call.
                mView.dataResponse(new HomeNewBean(), page);
            }
        }));
    }

    /**
     * Has the same body as requestVideoHomeData but is a separate contract method; an edit to one
     * does not carry over to the other.
     */
    @Override
    public void requestHomePicData(Map<String, Object> map, final int page) {
        addSubscription(CircleTwoApiFactory.getVideoAndImgList(map).subscribe(new Consumer<HomeNewBean>() {
            @Override
            public void accept(HomeNewBean homeNewBean) throws Exception {
                mView.dataResponse(homeNewBean, page);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                mView.dataResponse(new HomeNewBean(), page);
            }
        }));
    }

    /**
     * Play-list results go to dataPlayVideoResponse, a callback separate from the feed lists, with
     * the same empty-bean fallback on error.
     */
    @Override
    public void requestPlayVideoData(Map<String, Object> map, final int page) {
        addSubscription(CircleTwoApiFactory.getPlayVideo(map).subscribe(new Consumer<HomeNewBean>() {
            @Override
            public void accept(HomeNewBean homeNewBean) throws Exception {
                mView.dataPlayVideoResponse(homeNewBean, page);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                mView.dataPlayVideoResponse(new HomeNewBean(), page);
            }
        }));
    }

    /**
     * mType travels only to videoLikeResult, letting the view match the response to its own
     * caller-defined value.
     */
    @Override
    public void videoLike(Map<String, Object> map, final int mType) {
        addSubscription(HomeTwoApiFactory.videoLike(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                mView.videoLikeResult(simpleResponse, mType);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // No view callback on failure: the error is written with RLog and the like request
                // ends without notifying the view.
                RLog.e(throwable);
            }
        }));
    }

    /**
     * Follow request through memFollower; same shape as videoLike, with mType echoed to
     * attentionResult and failures only logged.
     */
    @Override
    public void attention(Map<String, Object> map, final int mType) {
        addSubscription(HomeTwoApiFactory.memFollower(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                mView.attentionResult(simpleResponse, mType);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }


    /**
     * bannerResult runs only on success; any error stops at RLog, so the view receives no banner
     * callback for that request.
     */
    @Override
    public void getBanner() {
        addSubscription(HomeTwoApiFactory.getBanner().subscribe(new Consumer<VideoBannerbean>() {
            @Override
            public void accept(VideoBannerbean videoBannerbean) throws Exception {
                mView.bannerResult(videoBannerbean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }
}

/*
 * Declares the paired view and presenter interfaces for the video home screen. Each presenter
 * method takes a request map, and the view methods receive the matching responses together with
 * the int that was passed in, such as a page number or a like or follow status.
 */
package com.garteren.uav.module.work.business.home;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.bean.VideoBannerbean;
import com.rayhahah.rbase.base.IRBaseView;

import java.util.Map;

public class VideoHomeContract {

    public interface VideoHomeView extends IRBaseView {

        void dataResponse(HomeNewBean bean, int type);

        void dataPlayVideoResponse(HomeNewBean bean, int type);

        void videoLikeResult(SimpleResponse response, int type);

        void attentionResult(SimpleResponse response, int type);

        void bannerResult(VideoBannerbean bannerbean);
    }

    public interface VideoHomePresenter {

        void requestHomeData(Map<String, Object> map, int type);

        void requestHomePicData(Map<String, Object> map, int type);

        void requestPlayVideoData(Map<String, Object> map, int type);

        void videoLike(Map<String, Object> map, int type);

        void getBanner();

        void attention(Map<String, Object> map, int type);

    }
}

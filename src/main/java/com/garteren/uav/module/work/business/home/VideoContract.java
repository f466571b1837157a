/*
 * Declares the contract between a video home screen and its presenter. The presenter interface
 * lists the data, banner, like and follow requests, and the view interface, an IRBaseView,
 * receives each response.
 */
package com.garteren.uav.module.work.business.home;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.bean.VideoBannerbean;
import com.rayhahah.rbase.base.IRBaseView;

import java.util.Map;

public class VideoContract {

    public interface VideoHomePresenter {
        void requestHomeData(Map<String, Object> map, int type);

        void requestVideoHomeData(Map<String, Object> map, int click);

        void requestPlayVideoData(Map<String, Object> map, int click);

        void requestHomePicData(Map<String, Object> map, int page);

        void getBanner();

        /**
         * Like and follow requests carry a row position, and the matching view callbacks take a
         * position beside the response.
         */
        void videoLike(Map<String, Object> map, int position);
        void attention(Map<String, Object> map, int position);
    }

    public interface VideoHomeView extends IRBaseView {
        void dataResponse(HomeNewBean data, int type);

        void dataPlayVideoResponse(HomeNewBean data, int type);

        void bannerResult(VideoBannerbean videoBannerbean);

        void videoLikeResult(SimpleResponse simpleResponse, int pos);

        void attentionResult(SimpleResponse simpleResponse, int pos);
    }
}

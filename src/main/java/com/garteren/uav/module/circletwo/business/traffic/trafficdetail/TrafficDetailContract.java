/*
 * Defines the presenter and view interfaces for a traffic detail screen with follow, comment,
 * like, delete and ping actions. Each presenter method takes a parameter map for its request, and
 * each view method receives a parsed response object.
 */
package com.garteren.uav.module.circletwo.business.traffic.trafficdetail;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.circletwo.bean.TrafficDetailBean;
import com.garteren.uav.module.hometwo.bean.BaseBean;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.rayhahah.rbase.base.IRBaseView;

import java.util.Map;

public class TrafficDetailContract {

    public interface IDetailPresenter {

        void requestHomeData(Map<String, Object> params);

        /**
         * Like dyCommentLike and getComment, this takes an int tag; attentionResult,
         * commentLikeResult and getCommentResponse are the view callbacks that also take one.
         */
        void dyAttention(Map<String, Object> params, int tag);

        void dyCommentLike(Map<String, Object> params, int tag);

        void addComment(Map<String, Object> map);

        void getComment(Map<String, Object> map, int tag);

        void dyDelete(Map<String, Object> map);

        void dyPing(Map<String, Object> params);
    }

    /**
     * Extends IRBaseView, so implementers must also supply that base view's members.
     */
    public interface IDetailView extends IRBaseView {
        void detailResponse(TrafficDetailBean baseBean);

        void commentResponse(BaseBean baseBean);

        void getCommentResponse(CommentBeanZj commentBean, int mTag);

        void deleteResult(SimpleResponse simpleResponse);

        void commentLikeResult(SimpleResponse simpleResponse, int tag);

        void attentionResult(SimpleResponse simpleResponse, int tag);

        void pingResult(SimpleResponse simpleResponse);
    }
}

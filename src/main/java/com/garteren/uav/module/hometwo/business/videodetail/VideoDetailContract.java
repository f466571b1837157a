/*
 * Pairs the video detail presenter with its view: each request on the presenter side has a
 * callback on the view side that receives the parsed reply. Extra arguments such as page, type or
 * otherId are not part of the reply and come back in the matching callback, so the view can tell
 * which action or page answered.
 */
package com.garteren.uav.module.hometwo.business.videodetail;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.hometwo.bean.VideoDetailBean;
import com.garteren.uav.module.hometwo.bean.WorkActBean;
import com.rayhahah.rbase.base.IRBaseView;

import java.util.Map;

public class VideoDetailContract {

    public interface IDetailPresenter {

        //视屏详情
        void getTopDetail(Map<String, Object> map);

        //获取评论
        void getComment(Map<String, Object> map, int page);

        //添加评论
        void addComment(Map<String, Object> map, String otherId);

        //视屏点赞
        void videoLike(Map<String, Object> map, int type);

        void commentLike(Map<String, Object> map, int type);

        void videoCollect(Map<String, Object> map, int type);

        void memFllower(Map<String, Object> map, int type);

        void getActDetail(String id, int type);

        void vote(Map<String, Object> map);

        void deleteComment(Map<String, Object> map);
    }

    /**
     * commentResponse is overloaded: the CommentBeanZj form answers getComment, and the
     * SimpleResponse form answers addComment with the otherId the caller passed.
     */
    public interface IDetailView extends IRBaseView {

        void topDetailResponse(VideoDetailBean bean);

        void commentResponse(CommentBeanZj bean, int page);

        void commentResponse(SimpleResponse response, String otherId);

        void videoLikeResponse(SimpleResponse response, int type);

        void commentLikeResponse(SimpleResponse response, int type);

        void collectResponse(SimpleResponse response, int type);

        void fllowResponse(SimpleResponse response, int type);

        void actResponse(WorkActBean bean);

        void voteResponse(SimpleResponse response);

        void deleteCommentRes(SimpleResponse response);
    }
}

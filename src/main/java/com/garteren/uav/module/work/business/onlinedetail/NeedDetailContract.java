/*
 * Pairs each request the detail presenter sends with the view callback that receives its reply.
 * The extra argument each request takes besides the map is handed back unchanged, so the reply
 * keeps its context.
 */
package com.garteren.uav.module.work.business.onlinedetail;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.work.bean.OnlineDetailBean;
import com.rayhahah.rbase.base.IRBaseView;

import java.util.Map;

public class NeedDetailContract {
    public interface IDetailView extends IRBaseView {

        void topDetailResponse(OnlineDetailBean bean);

        /**
         * Overload for a loaded comment page, carrying the page number passed to getComment.
         */
        void commentResponse(CommentBeanZj bean, int page);

        /**
         * Overload for the result of posting a comment, carrying the string that was passed to
         * addComment.
         */
        void commentResponse(SimpleResponse simpleResponse, String content);

        void commentLikeResponse(SimpleResponse simpleResponse, int p);

        void deleteCommentRes(SimpleResponse simpleResponse);
    }

    public interface IDetailPresenter {
        void getTopDetail(Map<String, Object> map);

        void getComment(Map<String, Object> map, int p);

        void addComment(Map<String, Object> map, String content);

        void commentLike(Map<String, Object> map, int pos);

        void deleteComment(Map<String, Object> map);
    }
}

/*
 * Pairs a view interface with a presenter interface for the post detail screen. The fragment
 * passes request parameter maps to the presenter's five methods, and answers come back through the
 * view callbacks. Three requests carry an int that the matching callback also receives, and the
 * fragment reads it as a page number or a like type.
 */
package com.garteren.uav.module.circletwo.business.dydetail;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.circletwo.bean.DyDetailBean;
import com.garteren.uav.module.hometwo.bean.BaseBean;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.rayhahah.rbase.base.IRBaseView;

import java.util.Map;

public class DyDetailContract {

    public interface IDetailView extends IRBaseView {

        void detailResponse(DyDetailBean dyDetailBean);

        /**
         * page is the comment page the request was made with; the fragment treats 1 as a first
         * load and higher values as appends.
         */
        void getCommentResponse(CommentBeanZj dyDetailBean, int page);

        void commentResponse(BaseBean baseBean);

        /**
         * type is 1 for like and 2 for unlike, as the fragment builds it.
         */
        void likeResult(SimpleResponse dyDetailBean, int type);

        void commentLikeResult(SimpleResponse dyDetailBean, int type);

    }

    public interface IDetailPresenter {

        void requestHomeData(Map<String, Object> arrayListMap);

        void getComment(Map<String, Object> arrayListMap, int type);

        void addComment(Map<String, Object> arrayListMap);

        void dyLike(Map<String, Object> arrayListMap, int type);

        void dyCommentLike(Map<String, Object> arrayListMap, int type);
    }

}

/*
 * MVP contract for the comment detail screen: each presenter request has a matching view callback
 * that receives its response bean.
 */
package com.garteren.uav.module.infomation.business.commentdetail;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.infomation.bean.AskDetailBean;
import com.rayhahah.rbase.base.IRBaseView;

import java.util.Map;

public class CommentDetailContract {
    public interface IDetailPresenter {
        void getTopData(String aid);

        void getAnswer(final Map<String, Object> map, final int page);

        void answerDelete(final Map<String, Object> map);

        void addAnswer(Map<String, Object> map);
    }

    public interface IDetailView extends IRBaseView {
        void topResponse(AskDetailBean body);

        /**
         * The page argument is echoed back from getAnswer, so the view can tell a first-page load
         * from a later one.
         */
        void getAnswerResponse(final CommentBeanZj body, final int page);

        void deleteResponse(SimpleResponse body);

        void addResult(SimpleResponse body);
    }
}

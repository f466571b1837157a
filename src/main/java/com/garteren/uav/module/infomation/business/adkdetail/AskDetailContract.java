/*
 * Defines both sides of the question detail screen. Each request method on the presenter side
 * reports back through one matching view callback. The page or click type given to a request comes
 * back with its result, so the view knows which page or action finished.
 */
package com.garteren.uav.module.infomation.business.adkdetail;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.infomation.bean.AnswerListBean;
import com.garteren.uav.module.infomation.bean.AskDetailBean;
import com.rayhahah.rbase.base.IRBaseView;

import java.util.Map;

public class AskDetailContract {
    public interface IDetailView extends IRBaseView{
        void topResponse(AskDetailBean bean);
        void  getAnswerResponse(AnswerListBean applyListBean,int page);
         void likeResult(SimpleResponse simpleResponse,int likeType);
        void addResult(SimpleResponse simpleResponse);
        void deleteResponse(SimpleResponse simpleResponse);
    }

    public interface IDetailPresenter{
        /**
         * The fragment passes its question id here, not a page number.
         */
        void getTopData(int page);
        void getAnswer(Map<String,Object> map,int page);
        void answerDelete(Map<String,Object> map);
        void answerLike(Map<String,Object> map,int clickType);
        void addAnswer(Map<String,Object> map);
    }
}

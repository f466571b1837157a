/*
 * Declares the pair of interfaces that connect the dynamic-list screen to its presenter: each
 * presenter method starts one request, and the view methods receive the matching results.
 */
package com.garteren.uav.module.circletwo.business.dynamiclist;

import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.circletwo.bean.DyMainListBean;
import com.rayhahah.rbase.base.IRBaseView;

import java.util.Map;

public class DyListContract {
    public interface IDetailView extends IRBaseView {
        /**
         * pageNum is the page that was requested, echoed back so the view can choose between
         * replacing and appending rows.
         */
        void dataResponse(DyMainListBean dyMainListBean, int pageNum);
        void getMoreResponse(DyMainListBean dyMainListBean);
        void deleteResponse(SimpleResponse simpleResponse);
        /**
         * type is the value given to dyLike, returned unchanged.
         */
        void likeResult(SimpleResponse simpleResponse, int type);
        void pingResult(SimpleResponse simpleResponse, int type);
    }

    public interface IDetailPresenter {
        void requestHomeData(Map<String, Object> map, int page);
        void requestMoreData(Map<String, Object> map);
        void dyDelete(Map<String, Object> map);
        void dyLike(Map<String, Object> map, int type);
        void dyPing(Map<String, Object> map, int type);
    }
}

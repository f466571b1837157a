/*
 * Pairs the presenter and view interfaces for the post screen. The presenter fetches an upload
 * token or submits a multipart map, and reports back through getTokenResult or setPublishCallBack.
 */
package com.garteren.uav.module.publish.publishdy;

import com.garteren.uav.bean.STSTokenBean;
import com.garteren.uav.bean.SimpleResponse;
import com.rayhahah.rbase.base.IRBaseView;

import java.util.HashMap;

import okhttp3.RequestBody;

public class PublishDyContract {
    public interface IPublishPresenter{
        void getStsToken(String img,String video,String type);
        void publishDy(HashMap<String, RequestBody> params);
    }

    public interface IPublishView extends IRBaseView {
        void getTokenResult(STSTokenBean tokenBean,String image_path);
        void setPublishCallBack(SimpleResponse simpleResponse);
    }
}

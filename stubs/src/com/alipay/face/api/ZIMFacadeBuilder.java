// Stand-in for Aliyun ZIM face verification (service): only the members the app calls.
package com.alipay.face.api;

import android.app.Activity;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Activity activity) {
        return new ZIMFacade();
    }
}

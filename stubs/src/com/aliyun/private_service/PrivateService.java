// Stand-in for the Aliyun Player SDK 5.x (not served): only the members the app calls.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {

    public static void initService(Context context, String encryptFilePath) {
    }
}

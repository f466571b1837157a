/*
 * Saves the logged-in user's fields from a LoginBean into SPManager under fixed keys, then
 * connects chat with the rongcloud_token value and an empty callback. bean.getData() must not be
 * null, because every field is read from it.
 */
package com.garteren.uav.util;

import com.garteren.uav.module.login.bean.LoginBean;
import com.rayhahah.rbase.utils.useful.SPManager;

public class SPUtils {

    public static void savaLogin(LoginBean bean) {
        LoginBean.DataBean data = bean.getData();
        SPManager sp = SPManager.get();
        sp.putString("uid", data.getUid());
        sp.putString("token", data.getToken());
        sp.putString("nickname", data.getNickname());
        sp.putString("icon", data.getAvatar());
        sp.putString("rongcloud_token", data.getRongcloud_token());
        sp.putString("phone_", data.getPhone());
        sp.putString("lvl_", data.getLvl());
        sp.putString("tid_", data.getTid());
        LoginUtil.connectChat(data.getRongcloud_token(), () -> { });
    }
}

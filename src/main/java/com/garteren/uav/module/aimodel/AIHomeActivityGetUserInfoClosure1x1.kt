/*
 * Fills the activity's avatar, greeting and nickname views from a loaded LoginBean, but only when
 * its code is 200; any other code leaves the views unchanged.
 */
package com.garteren.uav.module.aimodel

import com.garteren.uav.module.login.bean.LoginBean
import com.garteren.uav.util.GlideUtil

class AIHomeActivityGetUserInfoClosure1x1(private val activity: AIHomeActivity): (LoginBean) -> Unit {
    override fun invoke(userInfo: LoginBean) {
        if (userInfo.code == 200) {
            val data = userInfo.data
            GlideUtil.loadhead(activity, data.avatar, activity.binding.imgHead)
            activity.binding.userNickName.text = "嗨，${data.nickname}"
            activity.binding.nickName.text = data.nickname
        }
    }
}

/*
 * Handles the answer to a sent question. On code 200 it stores the returned session_id on the
 * activity and appends the answer as a "recieve" message on the UI thread; otherwise it toasts
 * msg.
 */
package com.garteren.uav.module.aimodel

import com.garteren.uav.module.aimodel.bean.AiSearchAnswerResultBean
import com.rayhahah.rbase.utils.base.ToastUtils

/**
 *  AI模型回答结果回调
 */
internal class AIHomeActivityAiSendMessageClosure1x1(private val activity: AIHomeActivity) :
    (AiSearchAnswerResultBean) -> Unit {
    override fun invoke(aiResultBean: AiSearchAnswerResultBean) {
        if (aiResultBean.code == 200) {
            // This is set before the UI hop, so the next question reuses this session.
            activity.session_id = aiResultBean.data.session_id
            activity.runOnUiThread {
                activity.addMessage(aiResultBean.data.text, "recieve")
            }
        } else {
            activity.runOnUiThread {
                ToastUtils.showShort(aiResultBean.msg)
            }
        }
    }
}

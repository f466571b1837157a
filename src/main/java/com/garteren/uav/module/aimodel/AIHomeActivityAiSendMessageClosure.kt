/*
 * Posts param through AiApiFactory.aiSendMessage and hands each emitted result to a new
 * AIHomeActivityAiSendMessageClosure1x1 for the activity.
 */
package com.garteren.uav.module.aimodel

import com.garteren.uav.module.aimodel.api.AiApiFactory
import com.rayhahah.rbase.utils.useful.RLog
import kotlinx.coroutines.CoroutineScope

class AIHomeActivityAiSendMessageClosure(
    private val param: Map<String, Any>,
    private val activity: AIHomeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handler = AIHomeActivityAiSendMessageClosure1x1(activity)
        // Errors go only to RLog.e; the handler never sees them and the activity is not updated.
        AiApiFactory.aiSendMessage(param)
            .subscribe(
                { handler(it) },
                { RLog.e(it) }
            )
    }
}

/*
 * A response with a status code, msg and one result: text, its type, finish_reason and
 * reject_status for a session_id.
 */
package com.garteren.uav.module.aimodel.bean

data class AiSearchAnswerResultBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val finish_reason: String,
        val reject_status: Boolean,
        val session_id: String,
        val text: String,
        val type: String
    )
}

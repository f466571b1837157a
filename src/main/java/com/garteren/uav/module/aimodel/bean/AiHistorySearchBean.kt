/*
 * A response with a status code, msg and a list of sessions, each with id, session_id and title.
 */
package com.garteren.uav.module.aimodel.bean

data class AiHistorySearchBean(
    val code: Int,
    val data: List<Data>,
    val msg: String
) {
    data class Data(
        val create_time: String,
        val id: Int,
        val session_id: String,
        val title: String
    )
}

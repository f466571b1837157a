/*
 * Models a response in which code and msg sit beside a single nested Data record holding text,
 * title, url and status.
 */
package com.garteren.uav.module.login.bean

data class PrivacyDetailsEntity(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val create_time: String,
        val id: Int,
        val status: Int,
        val text: String,
        val title: String,
        val url: String
    )
}

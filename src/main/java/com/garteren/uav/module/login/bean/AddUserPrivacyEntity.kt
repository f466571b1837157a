/*
 * Holds a response that carries only a numeric code and a message, with no data payload.
 */
package com.garteren.uav.module.login.bean

data class AddUserPrivacyEntity(
    val code: Int,
    val msg: String
)

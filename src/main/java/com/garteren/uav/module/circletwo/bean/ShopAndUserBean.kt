/*
 * Models a response with an Int code, a msg string and a list of Data entries.
 */
package com.garteren.uav.module.circletwo.bean

data class ShopAndUserBean(
    val code: Int,
    val data: List<Data>,
    val msg: String
) {
    data class Data(
        val logo: String,
        val s_id: Int,
        val type: String,
        val uid: Int
    )
}

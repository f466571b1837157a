/*
 * Models a response whose Data record pairs integer buy and sell totals with one nested
 * CollegeCourse record.
 */
package com.garteren.uav.module.mine.bean

data class OrderDetailsEntity(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val buy_sum: Int,
        val college_course: CollegeCourse,
        val sell_sum: Int
    ) {
        /**
         * CollegeCourse stores create_time and update_time as Int, whereas
         * PrivacyDetailsEntity.Data types create_time as String.
         */
        data class CollegeCourse(
            val ccid: Int,
            val create_time: Int,
            val id: Int,
            val img: String,
            val schedule: Int,
            val sort: Int,
            val status: Int,
            val tid: Int,
            val title: String,
            val uid: Int,
            val update_time: Int
        )
    }
}

/*
 * Models a response whose data is a list of entries, each nesting an Articles object alongside
 * ids, status, type and timestamps.
 */
package com.garteren.uav.module.infomation.bean

data class ArticlesInfomationEntity(
        val code: Int,
        val `data`: List<Data>,
        val msg: String
) {
    data class Data(
            val articles: Articles,
            val artid: Int,
            val create_time: String,
            val id: Int,
            val status: Int,
            val type: Int,
            val update_time: String
    ) {
        /**
         * Carries only the title of the nested object.
         */
        data class Articles(
                val title: String
        )
    }
}

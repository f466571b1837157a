/*
 * Models a response whose single Data object holds an is_hot Int and a Banner list.
 */
package com.garteren.uav.module.infomation.bean

data class BannerBean(
        val code: Int,
        val `data`: Data,
        val msg: String
) {
    data class Data(
            val banner: List<Banner>,
            val is_hot: Int
    ) {
        /**
         * Here artid is a String, while article entries hold it as an Int.
         */
        data class Banner(
                val artid: String,
                val catid: Int,
                val img: String
        )
    }
}

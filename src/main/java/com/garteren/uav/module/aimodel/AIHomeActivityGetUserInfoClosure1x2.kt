package com.garteren.uav.module.aimodel

// Errors while loading the user info are ignored.
object AIHomeActivityGetUserInfoClosure1x2 : (Throwable) -> Unit {
    /**
     * The header keeps whatever it showed before the failed request.
     */
    override fun invoke(e: Throwable) {
    }
}

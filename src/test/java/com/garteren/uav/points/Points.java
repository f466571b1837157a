package com.garteren.uav.points;

import com.garteren.uav.Screens;

import java.util.Map;

/** Helpers of the points tests: a user's row, points given to a user. */
final class Points {

    private Points() {
    }

    static Map<String, Object> user(String uid) {
        return Screens.server().table("user").stream().filter(u -> uid.equals(u.get("uid"))).findFirst().get();
    }
}

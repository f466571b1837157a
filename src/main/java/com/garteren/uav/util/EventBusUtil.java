/*
 * Wraps the default EventBus. register skips a subscriber that is already registered, so a second
 * call does not fail, while unregister and sendEvent pass straight through.
 */
package com.garteren.uav.util;

import com.garteren.uav.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(MessageEvent event) {
        EventBus.getDefault().post(event);
    }
}

package com.cyratra.longhomeforuser.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 封装
 */
public class EventUtil {

    private EventUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    // Registering twice would throw, so an already registered subscriber is left as it is.
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}

/*
 * Thin static wrappers over EventBus.getDefault(), so every caller shares one bus.
 */
package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Static access to the default greenrobot EventBus.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // greenrobot EventBus throws if the subscriber has no @Subscribe methods.
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}

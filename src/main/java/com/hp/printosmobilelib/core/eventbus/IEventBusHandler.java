package com.hp.printosmobilelib.core.eventbus;

import com.hp.printosmobilelib.core.logging.HPLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.SubscriberExceptionEvent;

/**
 * For classes that subscribe to the default {@link EventBus}: registration helpers, and static
 * helpers for sticky events and subscriber exceptions.
 */
public interface IEventBusHandler {

    /**
     * Registers this object unless it is already registered.
     */
    default void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Called where registration may have been lost (on resume); registers again if needed.
     */
    default void ensureEventBusRegistry() {
        registerEventBus();
    }

    default void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Removes this sticky event if it is still the one kept for its class.
     */
    static void removeStickyEvent(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Removes the sticky event kept for this class, whatever instance it is.
     */
    static void removeStickyEvent(Class<?> eventType) {
        EventBus.getDefault().removeStickyEvent(eventType);
    }

    static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    static void logSubscriberException(SubscriberExceptionEvent exceptionEvent) {
        HPLogger.e(IEventBusHandler.class.getSimpleName(),
                "exception in subscriber " + exceptionEvent.causingSubscriber
                        + " for event " + exceptionEvent.causingEvent,
                exceptionEvent.throwable);
    }
}

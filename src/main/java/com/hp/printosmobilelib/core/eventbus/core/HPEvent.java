package com.hp.printosmobilelib.core.eventbus.core;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's bus events. An event posts itself on the default {@link EventBus}, followed
 * by the intermediate events attached to it, in the order they were added.
 */
public class HPEvent {

    private final List<HPEvent> intermediateEvents = new ArrayList<>();

    /**
     * The attached event goes out with this one, in the same mode (plain or sticky).
     */
    public void addIntermediateEvent(HPEvent event) {
        intermediateEvents.add(event);
    }

    public void selfPost() {
        EventBus.getDefault().post(this);
        for (HPEvent event : intermediateEvents) {
            event.selfPost();
        }
    }

    /**
     * Sticky: the last event of each class is kept and delivered again to later subscribers until
     * it is removed.
     */
    public void stickySelfPost() {
        EventBus.getDefault().postSticky(this);
        for (HPEvent event : intermediateEvents) {
            event.stickySelfPost();
        }
    }
}

/*
 * Event carrying only a discussion identifier, fixed at construction, for posting through the
 * app's event bus.
 */
package com.hp.printosmobile.presentation.modules.focus.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class DiscussionUpdateEvent extends HPEvent {
    private final String discussionID;

    public DiscussionUpdateEvent(String discussionID) {
        this.discussionID = discussionID;
    }

    public String getDiscussionID() {
        return discussionID;
    }
}

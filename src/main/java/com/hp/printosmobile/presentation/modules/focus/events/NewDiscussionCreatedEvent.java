package com.hp.printosmobile.presentation.modules.focus.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Carries the id of a discussion that was just created.
 */
public class NewDiscussionCreatedEvent extends HPEvent {
    private final long discussionID;

    public NewDiscussionCreatedEvent(long discussionID) {
        this.discussionID = discussionID;
    }

    /**
     * Posts a sticky event containing the discussion id of the newly created discussion.
     *
     * @param discussionID id of discussion
     */
    public static void fireSticky(long discussionID) {
        // Sticky, so a screen that subscribes after the discussion is created still learns its id.
        new NewDiscussionCreatedEvent(discussionID).stickySelfPost();
    }

    public long getDiscussionID() {
        return discussionID;
    }
}

/*
 * An event that carries the string IDs of an updated comment and of its parent discussion. Both
 * are fixed when the event is built and read back through getters.
 */
package com.hp.printosmobile.presentation.modules.focus.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class CommentUpdateEvent extends HPEvent {

    private final String commentID;
    private final String parentDiscussionID;

    public CommentUpdateEvent(String commentID, String parentDiscussionID) {
        this.commentID = commentID;
        this.parentDiscussionID = parentDiscussionID;
    }

    public String getCommentID() {
        return commentID;
    }

    public String getParentDiscussionID() {
        return parentDiscussionID;
    }
}

package com.hp.printosmobile.presentation.modules.focus.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Abstract, so subscribers receive only RefreshFeed or RefreshDrillDown and can handle each
 * refresh separately.
 */
public abstract class RefreshDiscussionEvent extends HPEvent {

    /**
     * Posts sticky events to refresh both the feed and the drill-down of a discussion.
     *
     * @param discussionID id of the discussion which must be refreshed
     */
    public static void postStickyNotifyAll(long discussionID) {
        // The feed event is posted before the drill-down event. Each is its own sticky event.
        notifyFeed(discussionID);
        notifyDrilldown(discussionID);
    }

    public static void notifyDrilldown(long discussionID) {
        new RefreshDrillDown(discussionID).stickySelfPost();
    }

    public static void notifyFeed(long discussionID) {
        new RefreshFeed(discussionID).stickySelfPost();
    }


    protected final long discussionID;

    /**
     * Package-private, so outside this package events can be created only through the static
     * helpers.
     */
    RefreshDiscussionEvent(long discussionID) {
        this.discussionID = discussionID;
    }

    public long getDiscussionID() {
        return discussionID;
    }

    public static class RefreshDrillDown extends RefreshDiscussionEvent {

         RefreshDrillDown(long discussionID) {
            super(discussionID);
        }
    }

    public static class RefreshFeed extends RefreshDiscussionEvent {
         RefreshFeed(long discussionID) {
            super(discussionID);
        }
    }
}

package com.hp.printosmobile.presentation.modules.focus.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class RefreshFocusFeed extends HPEvent {

    /**
     * Posts a sticky event asking the Focus feed to refresh.
     */
    public static void fireSticky() {
        // Sticky, so the feed refreshes even if it subscribes after the post.
        new RefreshFocusFeed().stickySelfPost();
    }
}

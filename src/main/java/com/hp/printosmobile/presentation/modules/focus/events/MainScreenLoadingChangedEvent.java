package com.hp.printosmobile.presentation.modules.focus.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Tells the main screen whether it is loading.
 */
public class MainScreenLoadingChangedEvent extends HPEvent {

    /**
     * Posts this event as a sticky event.
     *
     * @param isLoading whether the main screen is loading
     */
    public static void fireSticky(boolean isLoading) {
        // Sticky, so a subscriber that registers later still receives the most recent loading
        // state.
        new MainScreenLoadingChangedEvent(isLoading).stickySelfPost();
    }

    /**
     * Package-private, so classes in this package can read it without the getter.
     */
    final boolean isLoading;

    public MainScreenLoadingChangedEvent(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }
}

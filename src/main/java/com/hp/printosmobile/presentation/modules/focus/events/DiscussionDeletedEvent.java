/*
 * An event that carries the view model of a deleted discussion. The model is set once in the
 * constructor and cannot be replaced afterwards.
 */
package com.hp.printosmobile.presentation.modules.focus.events;

import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class DiscussionDeletedEvent extends HPEvent {

    private final FocusDiscussionViewModel focusDiscussionViewModel;

    public DiscussionDeletedEvent(FocusDiscussionViewModel focusDiscussionViewModel) {
        this.focusDiscussionViewModel = focusDiscussionViewModel;
    }

    /**
     * Returns the same discussion view model that was passed to the constructor.
     */
    public FocusDiscussionViewModel getFocusPostViewModel() {
        return focusDiscussionViewModel;
    }
}

/*
 * An event that carries the discussion view model whose more-actions control was clicked. It is
 * fixed at construction.
 */
package com.hp.printosmobile.presentation.modules.focus.events;

import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class MoreActionClickedEvent extends HPEvent {
    private final FocusDiscussionViewModel model;

    public MoreActionClickedEvent(FocusDiscussionViewModel model) {
        this.model = model;
    }

    public FocusDiscussionViewModel getModel() {
        return model;
    }
}

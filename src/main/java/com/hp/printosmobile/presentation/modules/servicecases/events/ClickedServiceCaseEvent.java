package com.hp.printosmobile.presentation.modules.servicecases.events;

import androidx.fragment.app.Fragment;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Tells the main screen that a service calls fragment is shown, so it updates its toolbar.
 */
public class ClickedServiceCaseEvent extends HPEvent {

    private final Fragment fragment;

    public ClickedServiceCaseEvent(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}

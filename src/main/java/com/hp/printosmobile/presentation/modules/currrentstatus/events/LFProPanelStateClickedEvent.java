/*
 * Event that carries the press state string of a clicked panel. Its constructor also creates a
 * "category selected from dashboard" AnalyticsEvent and calls selfPost on it, so the analytics
 * call happens on construction, whether or not this event is ever posted.
 */
package com.hp.printosmobile.presentation.modules.currrentstatus.events;

import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class LFProPanelStateClickedEvent extends HPEvent {
    private String pressState;

    public LFProPanelStateClickedEvent(String pressState) {
        super();
        this.pressState = pressState;
        includeAnalytics();
    }

    private void includeAnalytics() {
        AnalyticsEvent
                analyticsEvent = new AnalyticsEvent("category selected from dashboard");
        analyticsEvent.selfPost();
    }

    public String getPressState() {
        return pressState;
    }
}

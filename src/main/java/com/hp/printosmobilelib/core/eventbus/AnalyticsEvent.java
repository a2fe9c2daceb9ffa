package com.hp.printosmobilelib.core.eventbus;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Bus event that asks for an analytics action to be recorded, with an optional label.
 */
public class AnalyticsEvent extends HPEvent {

    private final String action;
    private final String label;

    public AnalyticsEvent(String action) {
        this(action, null);
    }

    public AnalyticsEvent(String action, String label) {
        this.action = action;
        this.label = label;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }
}

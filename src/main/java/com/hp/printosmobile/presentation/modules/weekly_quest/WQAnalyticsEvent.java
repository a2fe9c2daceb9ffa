package com.hp.printosmobile.presentation.modules.weekly_quest;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted with every analytics event the app sends: its action and, when it has one, its label.
 */
public class WQAnalyticsEvent extends HPEvent {

    private final String action;
    private final String label;

    public WQAnalyticsEvent(String action) {
        this(action, null);
    }

    public WQAnalyticsEvent(String action, String label) {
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

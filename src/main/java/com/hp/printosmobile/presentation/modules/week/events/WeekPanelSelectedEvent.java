package com.hp.printosmobile.presentation.modules.week.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the week score is clicked: the breakdown opens on the overall performance.
 */
public class WeekPanelSelectedEvent extends HPEvent {

    public WeekPanelSelectedEvent() {
        super();
    }
}

package com.hp.printosmobile.presentation.modules.week.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when a KPI of the weekly panel is chosen for its breakdown; carries the KPI's name.
 */
public class KpiSelectedEvent extends HPEvent {

    private final String kpiName;

    public KpiSelectedEvent(String kpiName) {
        super();
        this.kpiName = kpiName;
    }

    public String getKpiName() {
        return kpiName;
    }
}

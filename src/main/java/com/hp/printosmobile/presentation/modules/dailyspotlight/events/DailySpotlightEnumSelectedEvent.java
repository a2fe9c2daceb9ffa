package com.hp.printosmobile.presentation.modules.dailyspotlight.events;

import com.hp.printosmobile.presentation.modules.reportkpibreakdown.KpiBreakdownEnum;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * A daily spotlight was tapped; the main screen opens the KPI breakdown it belongs to.
 */
public class DailySpotlightEnumSelectedEvent extends HPEvent {

    /**
     * A spotlight: the KPI breakdown it shows.
     */
    public interface DailySpotlight {
        KpiBreakdownEnum getRootBreakdownEnum();
    }

    private final DailySpotlight dailySpotlightEnum;

    public DailySpotlightEnumSelectedEvent(DailySpotlight dailySpotlightEnum) {
        this.dailySpotlightEnum = dailySpotlightEnum;
    }

    public DailySpotlight getDailySpotlightEnum() {
        return dailySpotlightEnum;
    }
}

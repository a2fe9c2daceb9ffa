package com.hp.printosmobile.presentation.modules.insights.events;

import com.hp.printosmobile.presentation.modules.insights.InsightsViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.Date;

/**
 * Posted when the user picks another period on an insight panel: the screen asks for that KPI's
 * top reasons between the two dates.
 */
public class KpiInsightPanelDateSelectedEvent extends HPEvent {

    private final InsightsViewModel.InsightKpiEnum kpiEnum;
    private final Date from;
    private final Date to;

    public KpiInsightPanelDateSelectedEvent(InsightsViewModel.InsightKpiEnum kpiEnum, Date from, Date to) {
        this.kpiEnum = kpiEnum;
        this.from = from;
        this.to = to;
    }

    public InsightsViewModel.InsightKpiEnum getKpiEnum() {
        return kpiEnum;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }
}

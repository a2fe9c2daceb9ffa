/*
 * Carries the weeks the panel shows and the KPI grouping chosen for them. Both fields are final
 * and set once in the constructor, and the getters return the same references. A handler that
 * changes the collection therefore changes the sender's collection too.
 */
package com.hp.printosmobile.presentation.modules.week.events;

import com.hp.printosmobile.presentation.modules.week.WeekCollectionViewModel;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationEnum;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the weekly panel shows a KPI grouping: the weeks it shows and the grouping.
 */
public class WeekGroupSelectedEvent extends HPEvent {

    private final WeekCollectionViewModel weekCollectionViewModel;
    private final KpiExplanationEnum.Grouping grouping;

    /**
     * Neither argument is checked, so handlers must allow for a null collection or grouping.
     */
    public WeekGroupSelectedEvent(WeekCollectionViewModel weekCollectionViewModel, KpiExplanationEnum.Grouping grouping) {
        super();
        this.weekCollectionViewModel = weekCollectionViewModel;
        this.grouping = grouping;
    }

    public WeekCollectionViewModel getWeekCollectionViewModel() {
        return weekCollectionViewModel;
    }

    public KpiExplanationEnum.Grouping getGrouping() {
        return grouping;
    }
}

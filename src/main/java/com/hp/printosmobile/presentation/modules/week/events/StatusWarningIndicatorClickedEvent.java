package com.hp.printosmobile.presentation.modules.week.events;

import com.hp.printosmobile.presentation.modules.week.WeekViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.List;

/**
 * Posted when the warning sign of a week is clicked: the presses' statuses of that week and
 * whether its print volume was low.
 */
public class StatusWarningIndicatorClickedEvent extends HPEvent {

    private final List<WeekViewModel.WeekPressStatus> weekPressStatuses;
    private final boolean lowPrintVolume;

    public StatusWarningIndicatorClickedEvent(List<WeekViewModel.WeekPressStatus> weekPressStatuses, boolean lowPrintVolume) {
        super();
        this.weekPressStatuses = weekPressStatuses;
        this.lowPrintVolume = lowPrintVolume;
    }

    public List<WeekViewModel.WeekPressStatus> getWeekPressStatuses() {
        return weekPressStatuses;
    }

    public boolean isLowPrintVolume() {
        return lowPrintVolume;
    }
}

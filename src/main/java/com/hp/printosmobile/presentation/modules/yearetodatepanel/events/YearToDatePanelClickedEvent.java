package com.hp.printosmobile.presentation.modules.yearetodatepanel.events;

import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the year-to-date panel is clicked; carries the business unit whose breakdown opens.
 */
public class YearToDatePanelClickedEvent extends HPEvent {

    private final BusinessUnitViewModel businessUnitViewModel;

    public YearToDatePanelClickedEvent(BusinessUnitViewModel businessUnitViewModel) {
        super();
        this.businessUnitViewModel = businessUnitViewModel;
    }

    public BusinessUnitViewModel getBusinessUnitViewModel() {
        return businessUnitViewModel;
    }
}

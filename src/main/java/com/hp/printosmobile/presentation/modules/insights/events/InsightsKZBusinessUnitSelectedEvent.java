package com.hp.printosmobile.presentation.modules.insights.events;

import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the knowledge zone of a business unit is chosen: its search should open.
 */
public class InsightsKZBusinessUnitSelectedEvent extends HPEvent {
    private BusinessUnitEnum businessUnit;

    public InsightsKZBusinessUnitSelectedEvent(BusinessUnitEnum businessUnit) {
        this.businessUnit = businessUnit;
    }

    public BusinessUnitEnum getBusinessUnit() {
        return businessUnit;
    }
}

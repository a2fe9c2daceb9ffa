package com.hp.printosmobile.presentation.modules.insights.events;

import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when a knowledge-zone item card is tapped: the screen showing it opens the item.
 */
public class KZBaseCardClickedEvent extends HPEvent {

    private final KZItem kzItem;
    private final BusinessUnitEnum businessUnitEnum;

    public KZBaseCardClickedEvent(KZItem kzItem, BusinessUnitEnum businessUnitEnum) {
        this.kzItem = kzItem;
        this.businessUnitEnum = businessUnitEnum;
    }

    public KZItem getKzItem() {
        return kzItem;
    }

    public BusinessUnitEnum getBusinessUnitEnum() {
        return businessUnitEnum;
    }
}

package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the units picker of a BoxesAndUnitsLayout is done changing. Only the item edit
 * screens listen, through their subclass; other screens get the plain event.
 */
public class UnitsValueChangeEvent extends HPEvent {

    private UnitsValueChangeEvent() {
    }

    public static UnitsValueChangeEvent getSpecificEvent(BoxesAndUnitsEventHandlerType type) {
        if (type == BoxesAndUnitsEventHandlerType.SCAN_SUPPLY_ITEM_DETAILS_ACTIVITY) {
            return new scanSupplyItemDetailsActivity();
        }
        return new UnitsValueChangeEvent();
    }

    public static class scanSupplyItemDetailsActivity extends UnitsValueChangeEvent {
        private scanSupplyItemDetailsActivity() {
        }
    }
}

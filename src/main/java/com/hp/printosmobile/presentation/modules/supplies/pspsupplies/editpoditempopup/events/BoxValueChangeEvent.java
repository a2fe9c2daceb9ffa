package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the boxes picker of a BoxesAndUnitsLayout is done changing. Only the item edit
 * screens listen, through their subclass; other screens get the plain event.
 */
public class BoxValueChangeEvent extends HPEvent {

    private BoxValueChangeEvent() {
    }

    public static BoxValueChangeEvent getSpecificEvent(BoxesAndUnitsEventHandlerType type) {
        if (type == BoxesAndUnitsEventHandlerType.SCAN_SUPPLY_ITEM_DETAILS_ACTIVITY) {
            return new scanSupplyItemDetailsActivity();
        }
        return new BoxValueChangeEvent();
    }

    public static class scanSupplyItemDetailsActivity extends BoxValueChangeEvent {
        private scanSupplyItemDetailsActivity() {
        }
    }
}

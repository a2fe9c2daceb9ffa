package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout;

/**
 * The screen a BoxesAndUnitsLayout sits in. It chooses which event subclass the layout's value
 * changes are posted as, so only that screen's subscriber gets them.
 */
public enum BoxesAndUnitsEventHandlerType {
    EDIT_POD_ITEM_POPUP,
    EDIT_SAFETY_STOCK_LEVEL_POPUP,
    SCAN_SUPPLY_ITEM_DETAILS_ACTIVITY,
    SUPPLY_AD_HOC_ACTIVITY,
    OUTBOUND_WAREHOUSE_DETAILS,
    OUTBOUND_CUSTOMER_DETAILS;
}

/*
 * Selects which screen's event subclass the event factories build.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter;

public enum SuppliesListAdapterEventHandlerType {
    SUPPLIES_FRAGMENT,
    FULL_CYCLE_COUNT_FRAGMENT;
}

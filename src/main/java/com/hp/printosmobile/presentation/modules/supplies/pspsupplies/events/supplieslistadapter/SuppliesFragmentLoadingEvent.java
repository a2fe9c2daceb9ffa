/*
 * Carries a show/hide flag for loading, wrapped in a subclass that getSpecificEvent chooses by
 * handler type. This gives the supplies screen and the full cycle count screen distinct event
 * types, and only the supplies variant also holds an inventory status category.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter;

import static com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesListAdapterEventHandlerType.FULL_CYCLE_COUNT_FRAGMENT;
import static com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesListAdapterEventHandlerType.SUPPLIES_FRAGMENT;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class SuppliesFragmentLoadingEvent extends HPEvent {

    private boolean isShowing;

    /**
     * Private, so instances come only from the nested subclasses, which the factory returns.
     */
    private SuppliesFragmentLoadingEvent(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public boolean isShowing() {
        return isShowing;
    }


    /**
     * SUPPLIES_FRAGMENT yields SuppliesFragmentEvent with the category, and
     * FULL_CYCLE_COUNT_FRAGMENT yields FullCycleCountFragmentEvent, dropping the category. A null
     * or any other type throws RuntimeException.
     */
    public static SuppliesFragmentLoadingEvent getSpecificEvent(SuppliesListAdapterEventHandlerType eventHandlerType, boolean isShowing, InventoryStatusCategories category) {

        if (eventHandlerType == SUPPLIES_FRAGMENT) {
            return new SuppliesFragmentEvent(isShowing,category);
        }else if(eventHandlerType == FULL_CYCLE_COUNT_FRAGMENT){
            return new FullCycleCountFragmentEvent(isShowing);
        }
        throw new RuntimeException("unsupported type , please specify a child event");
    }

    public static class SuppliesFragmentEvent extends SuppliesFragmentLoadingEvent {

        private final InventoryStatusCategories category;

        public SuppliesFragmentEvent(boolean isShowing, InventoryStatusCategories category) {
            super(isShowing);
            this.category = category;
        }

        public InventoryStatusCategories getCategory() {
            return category;
        }
    }

    /**
     * Carries only the flag, since this screen takes no category.
     */
    public static class FullCycleCountFragmentEvent extends SuppliesFragmentLoadingEvent {
        public FullCycleCountFragmentEvent(boolean isShowing) {
            super(isShowing);
        }
    }
}

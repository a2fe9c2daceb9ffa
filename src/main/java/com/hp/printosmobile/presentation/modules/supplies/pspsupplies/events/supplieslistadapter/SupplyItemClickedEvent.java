/*
 * Event for a tap on a supply row, carrying the row's view model. getSpecificSourceEvent picks, by
 * handler type, either the list-screen subclass with its category or the full cycle count
 * subclass. getSuppliesFragmentEvent then re-wraps a list-screen event into a third subclass that
 * holds the same view model and no category, giving it a distinct type.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter;

import static com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesListAdapterEventHandlerType.FULL_CYCLE_COUNT_FRAGMENT;
import static com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesListAdapterEventHandlerType.SUPPLIES_FRAGMENT;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class SupplyItemClickedEvent extends HPEvent {

    private SuppliesItemViewModel suppliesItemViewModel;

    /**
     * Private, so instances come only from the nested subclasses.
     */
    private SupplyItemClickedEvent(SuppliesItemViewModel suppliesItemViewModel) {
        this.suppliesItemViewModel = suppliesItemViewModel;
    }

    public SuppliesItemViewModel getSuppliesItemViewModel() {
        return suppliesItemViewModel;
    }

    /**
     * SUPPLIES_FRAGMENT gives SuppliesListFragmentEvent with the category, and
     * FULL_CYCLE_COUNT_FRAGMENT gives FullCycleCountFragmentEvent, ignoring the category. A null
     * or any other type throws RuntimeException.
     */
    public static SupplyItemClickedEvent getSpecificSourceEvent(SuppliesItemViewModel suppliesItemViewModel, SuppliesListAdapterEventHandlerType eventHandlerType, InventoryStatusCategories category) {
        if (eventHandlerType == SUPPLIES_FRAGMENT) {
            return new SupplyItemClickedEvent.SuppliesListFragmentEvent(suppliesItemViewModel, category);
        } else if (eventHandlerType == FULL_CYCLE_COUNT_FRAGMENT) {
            return new SupplyItemClickedEvent.FullCycleCountFragmentEvent(suppliesItemViewModel);
        }
        throw new RuntimeException("unsupported type , please specify a child event");
    }

    public static class SuppliesListFragmentEvent extends SupplyItemClickedEvent {

        private final InventoryStatusCategories category;

        private SuppliesListFragmentEvent(SuppliesItemViewModel suppliesItemViewModel, InventoryStatusCategories category) {
            super(suppliesItemViewModel);
            this.category = category;
        }

        public InventoryStatusCategories getCategory() {
            return category;
        }
    }

    public static class FullCycleCountFragmentEvent extends SupplyItemClickedEvent {

        private FullCycleCountFragmentEvent(SuppliesItemViewModel suppliesItemViewModel) {
            super(suppliesItemViewModel);
        }
    }

    /**
     * Never returned by getSpecificSourceEvent; getSuppliesFragmentEvent is the only place that
     * builds one.
     */
    public static class SuppliesFragmentEvent extends SupplyItemClickedEvent {
        private SuppliesFragmentEvent(SuppliesItemViewModel suppliesItemViewModel) {
            super(suppliesItemViewModel);
        }
    }

    /**
     * Copies only the view model reference and drops the source event's category; a null event
     * throws.
     */
    public static SuppliesFragmentEvent getSuppliesFragmentEvent(SuppliesListFragmentEvent event) {
        final SuppliesItemViewModel suppliesItemViewModel = event.getSuppliesItemViewModel();
        return new SuppliesFragmentEvent(suppliesItemViewModel);
    }
}

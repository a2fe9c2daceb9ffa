/*
 * Event with no payload of its own for a click on the view-hidden-item entry. getSpecificEvent
 * returns the MainActivity subclass, carrying an inventory status category, for the supplies
 * screen, or the FullCycleCountFragment subclass for the full cycle count screen.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter;

import static com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesListAdapterEventHandlerType.FULL_CYCLE_COUNT_FRAGMENT;
import static com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesListAdapterEventHandlerType.SUPPLIES_FRAGMENT;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class ViewHiddenItemClickedEvent extends HPEvent {

    /**
     * The category is used only for SUPPLIES_FRAGMENT; a null or any other handler type throws
     * RuntimeException.
     */
    public static ViewHiddenItemClickedEvent getSpecificEvent(SuppliesListAdapterEventHandlerType eventHandlerType, InventoryStatusCategories category) {
        if (eventHandlerType == SUPPLIES_FRAGMENT) {
            return new MainActivity(category);
        } else if (eventHandlerType == FULL_CYCLE_COUNT_FRAGMENT) {
            return new FullCycleCountFragment();
        }
        throw new RuntimeException("unsupported type , please specify a child event ");
    }

    public static class MainActivity extends ViewHiddenItemClickedEvent {

        private InventoryStatusCategories category;

        public MainActivity(InventoryStatusCategories category) {
           this.category = category;
        }

        public InventoryStatusCategories getCategory(){
            return category;
        }
    }

    /**
     * Adds nothing, and exists only so its type differs from the supplies-screen variant.
     */
    public static class FullCycleCountFragment extends ViewHiddenItemClickedEvent {
    }
}

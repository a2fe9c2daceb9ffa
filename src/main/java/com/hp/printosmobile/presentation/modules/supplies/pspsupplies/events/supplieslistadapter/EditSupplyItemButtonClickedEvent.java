/*
 * Event for an edit-button click on a supply row, built only through getSpecificEvent, which picks
 * a subclass by handler type so the supplies list screen and the full cycle count screen each get
 * their own event type. Both variants carry the row's view model and attach an analytics message
 * naming its item number. Only the list variant also carries an inventory status category.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter;

import static com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesListAdapterEventHandlerType.FULL_CYCLE_COUNT_FRAGMENT;
import static com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesListAdapterEventHandlerType.SUPPLIES_FRAGMENT;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class EditSupplyItemButtonClickedEvent extends HPEvent {
    private SuppliesItemViewModel viewModel;

    /**
     * Private, so only the nested subclasses, and through them the factory, create instances.
     */
    private EditSupplyItemButtonClickedEvent(SuppliesItemViewModel viewModel) {
        this.viewModel = viewModel;
        includeAnalytics();
    }

    private void includeAnalytics() {
        // Reads the item number from the view model, so a null view model throws here. For
        // example, item number 42 gives "user click the edit button (42)".
        String message = String.format("user click the edit button (%s)", viewModel.getItemNumber());
        addIntermediateEvent(new AnalyticsEvent(message));
    }

    public SuppliesItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * SUPPLIES_FRAGMENT yields SuppliesListFragmentEvent with the category, and
     * FULL_CYCLE_COUNT_FRAGMENT yields FullCycleCountFragmentEvent without it. A null or any other
     * type throws RuntimeException.
     */
    public static EditSupplyItemButtonClickedEvent getSpecificEvent(SuppliesItemViewModel viewModel, SuppliesListAdapterEventHandlerType eventHandlerType, InventoryStatusCategories category) {

        if (eventHandlerType == SUPPLIES_FRAGMENT) {
            return new SuppliesListFragmentEvent(viewModel, category);
        } else if (eventHandlerType == FULL_CYCLE_COUNT_FRAGMENT) {
            return new FullCycleCountFragmentEvent(viewModel);
        }
        throw new RuntimeException("unsupported type , please specify child event ");
    }

    public static class SuppliesListFragmentEvent extends EditSupplyItemButtonClickedEvent {
        private final InventoryStatusCategories category;

        private SuppliesListFragmentEvent(SuppliesItemViewModel viewModel, InventoryStatusCategories category) {
            super(viewModel);
            this.category = category;
        }

        public InventoryStatusCategories getCategory() {
            return category;
        }
    }

    public static class FullCycleCountFragmentEvent extends EditSupplyItemButtonClickedEvent {
        private FullCycleCountFragmentEvent(SuppliesItemViewModel viewModel) {
            super(viewModel);
        }
    }
}

package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editinventorypopup.events;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyScreenDetailType;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * An edit action chosen for a supply item (cycle count, add to inventory, ad hoc, consumption,
 * safety stock). The subclass names the screen that handles it: the inventory screen for the
 * list, the details screen for the details.
 */
public class EditInventoryItemPopupClickEvent extends HPEvent {

    public enum EditInventoryItemPopupEventHandlerType {
        SUPPLIES_LIST_FRAGMENT,
        SUPPLY_ITEM_DETAIL_ACTIVITY;
    }

    private final SuppliesItemViewModel model;
    private final SupplyScreenDetailType type;

    private EditInventoryItemPopupClickEvent(SuppliesItemViewModel model, SupplyScreenDetailType type) {
        this.model = model;
        this.type = type;
    }

    public SuppliesItemViewModel getModel() {
        return model;
    }

    public SupplyScreenDetailType getType() {
        return type;
    }

    public static EditInventoryItemPopupClickEvent getSpecificEvent(EditInventoryItemPopupEventHandlerType handlerType,
                                                                    SuppliesItemViewModel model, SupplyScreenDetailType type) {
        switch (handlerType) {
            case SUPPLIES_LIST_FRAGMENT:
                return new MainActivityEvent(model, type);
            case SUPPLY_ITEM_DETAIL_ACTIVITY:
                return new SupplyItemDetailsActivityEvent(model, type);
            default:
                throw new RuntimeException("unsupported type , please specify a child event");
        }
    }

    /**
     * Handled by the inventory screen that hosts the list.
     */
    public static class MainActivityEvent extends EditInventoryItemPopupClickEvent {
        private MainActivityEvent(SuppliesItemViewModel model, SupplyScreenDetailType type) {
            super(model, type);
        }
    }

    public static class SupplyItemDetailsActivityEvent extends EditInventoryItemPopupClickEvent {
        private SupplyItemDetailsActivityEvent(SuppliesItemViewModel model, SupplyScreenDetailType type) {
            super(model, type);
        }
    }
}

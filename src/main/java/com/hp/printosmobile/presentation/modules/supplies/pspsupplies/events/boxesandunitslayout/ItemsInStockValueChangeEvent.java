/*
 * Carries a BoxesAndUnitsLayout's new total to the screen that holds the layout. getSpecificEvent
 * maps each BoxesAndUnitsEventHandlerType to its own subclass, and subscribers listen for that
 * subclass, so two layouts on different screens don't hear each other. Every constructor is
 * private, so the factory is the only way to make one.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the total of a BoxesAndUnitsLayout (boxes times units per box, plus units) changes.
 * The subclass names the screen the layout sits in.
 */
public class ItemsInStockValueChangeEvent extends HPEvent {

    /**
     * The total is an int, so it is passed on exactly, with no rounding or range check here.
     */
    private final int newValue;

    private ItemsInStockValueChangeEvent(int newValue) {
        this.newValue = newValue;
    }

    public int getNewValue() {
        return newValue;
    }

    /**
     * Every current enum value has its own case. The default returns the plain base event, which
     * is reached only by a value added later and which none of the subclass listeners receives. A
     * null type throws a NullPointerException in the switch.
     */
    public static ItemsInStockValueChangeEvent getSpecificEvent(BoxesAndUnitsEventHandlerType type, int newValue) {
        switch (type) {
            case EDIT_POD_ITEM_POPUP:
                return new editPodItemPopup(newValue);
            case EDIT_SAFETY_STOCK_LEVEL_POPUP:
                return new SupplyEditSafetyStockLevelPopup(newValue);
            case SCAN_SUPPLY_ITEM_DETAILS_ACTIVITY:
                return new scanSupplyItemDetailsActivity(newValue);
            case SUPPLY_AD_HOC_ACTIVITY:
                return new supplyAdHocActivity(newValue);
            case OUTBOUND_WAREHOUSE_DETAILS:
                return new OutboundWarehouseDetails(newValue);
            case OUTBOUND_CUSTOMER_DETAILS:
                return new OutboundCustomerDetails(newValue);
            default:
                return new ItemsInStockValueChangeEvent(newValue);
        }
    }

    public static class editPodItemPopup extends ItemsInStockValueChangeEvent {
        private editPodItemPopup(int newValue) {
            super(newValue);
        }
    }

    public static class SupplyEditSafetyStockLevelPopup extends ItemsInStockValueChangeEvent {
        private SupplyEditSafetyStockLevelPopup(int newValue) {
            super(newValue);
        }
    }

    public static class scanSupplyItemDetailsActivity extends ItemsInStockValueChangeEvent {
        private scanSupplyItemDetailsActivity(int newValue) {
            super(newValue);
        }
    }

    public static class supplyAdHocActivity extends ItemsInStockValueChangeEvent {
        private supplyAdHocActivity(int newValue) {
            super(newValue);
        }
    }

    /**
     * The warehouse's layout changed; the customer's details tab follows it.
     */
    public static class OutboundWarehouseDetails extends ItemsInStockValueChangeEvent {
        private OutboundWarehouseDetails(int newValue) {
            super(newValue);
        }
    }

    /**
     * The customer's layout changed; the warehouse's details tab follows it.
     */
    public static class OutboundCustomerDetails extends ItemsInStockValueChangeEvent {
        private OutboundCustomerDetails(int newValue) {
            super(newValue);
        }
    }
}

/*
 * Event posted when a warehouse order item is clicked. It pairs the item's view model with the key
 * of the pager page the item came from, so a subscriber can tell which list the click belongs to.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.WarehouseOrdersPagerAdapter;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.io.Serializable;

public class WarehouseOrderClickedEvent extends HPEvent {

    /**
     * Typed only as Serializable, so receivers must cast it to the concrete view model type they
     * expect.
     */
    private final Serializable viewModel;
    private final WarehouseOrdersPagerAdapter.WarehouseOrderPageKey warehouseOrderPageKey;


    public WarehouseOrderClickedEvent(Serializable viewModel, WarehouseOrdersPagerAdapter.WarehouseOrderPageKey warehouseOrderPageKey) {
        this.viewModel = viewModel;
        this.warehouseOrderPageKey = warehouseOrderPageKey;
    }

    public Serializable getViewModel() {
        return viewModel;
    }

    public WarehouseOrdersPagerAdapter.WarehouseOrderPageKey getWarehouseOrderPageKey() {
        return warehouseOrderPageKey;
    }
}

/*
 * Carries customer orders, the warehouse inventory summary and an order aggregation map together
 * as a single value. The fields are final and set only in the constructor, and the getters return
 * the same references that were passed in. The map is not copied, so later changes made through
 * the caller's reference show up through getOrdersAggregation.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.InventoryDataModel;

import java.util.Map;

public class OutboundWarehouseOrdersBundle {

    private final TTWarehouseOrdersPresenter.CustomerOrdersBundle customerOrdersBundle;

    private final InventoryDataModel warehouseSummary;

    /**
     * The meaning of the String keys is fixed by whoever builds the map; this class only stores
     * it.
     */
    private final Map<String, OrderPartAggregationData> ordersAggregation;

    public OutboundWarehouseOrdersBundle(TTWarehouseOrdersPresenter.CustomerOrdersBundle customerOrdersBundle, InventoryDataModel warehouseSummary, Map<String, OrderPartAggregationData> ordersAggregation) {
        this.customerOrdersBundle = customerOrdersBundle;
        this.warehouseSummary = warehouseSummary;
        this.ordersAggregation = ordersAggregation;
    }

    public TTWarehouseOrdersPresenter.CustomerOrdersBundle getCustomerOrdersBundle() {
        return customerOrdersBundle;
    }

    public InventoryDataModel getWarehouseSummary() {
        return warehouseSummary;
    }

    public Map<String, OrderPartAggregationData> getOrdersAggregation() {
        return ordersAggregation;
    }
}

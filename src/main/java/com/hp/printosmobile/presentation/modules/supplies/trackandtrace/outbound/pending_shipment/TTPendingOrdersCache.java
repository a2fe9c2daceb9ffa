/*
 * Process-wide singleton that maps order ids to outbound order view models in a lazily created
 * HashMap. Only getInstance is synchronized, and the map itself has no locking.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pending_shipment;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundOrderDataModel;

import java.util.HashMap;
import java.util.Map;

public class TTPendingOrdersCache {

    private static TTPendingOrdersCache instance;
    private Map<String, OutboundOrderViewModel> ordersCollection;

    /**
     * Synchronized so that two threads calling it at the same moment cannot each create an
     * instance.
     */
    public synchronized static TTPendingOrdersCache getInstance() {
        if (instance == null) {
            instance = new TTPendingOrdersCache();
        }
        return instance;
    }


    /**
     * For an id already present, the stored object is kept and updated from the new model's data
     * and shipments, so holders of that object see the change.
     */
    public void addModel(String sfdcOrderId, OutboundOrderViewModel model) {
        if (getOrdersCollection().containsKey(sfdcOrderId)) {
            updateItemDataModel(sfdcOrderId, model.getOrderDataModel(), model.getShipmentDataEntity());
        } else {
            getOrdersCollection().put(sfdcOrderId, model);
        }
    }

    /**
     * Replaces unconditionally, unlike addModel, which merges.
     */
    public void updateItemViewModel(String sfdcOrderId, OutboundOrderViewModel model) {
        getOrdersCollection().put(sfdcOrderId, model);
    }

    public OutboundOrderViewModel getModel(String sfdcOrderID) {
        return getOrdersCollection().get(sfdcOrderID);
    }

    /**
     * Returns the live map, so changes made through it change the cache.
     */
    public Map<String, OutboundOrderViewModel> getOrdersCollection() {
        if (ordersCollection == null) {
            ordersCollection = new HashMap<>();
        }
        return ordersCollection;
    }

    public void removeModel(String sfdcOrderId) {
        getOrdersCollection().remove(sfdcOrderId);
    }

    /**
     * If the id is absent, a view model is built and stored; in either case its shipments are then
     * rebuilt from shipmentDataEntity and the order's items.
     */
    public void updateItemDataModel(String sfdcOrderId, OutboundOrderDataModel orderDataModel,
                                    OutboundOrderDataModel.ShipmentDataEntity shipmentDataEntity) {
        OutboundOrderViewModel pendingViewModel = getOrdersCollection().get(sfdcOrderId);
        if (pendingViewModel != null) {
            pendingViewModel.updateDataModel(orderDataModel);
        } else {
            pendingViewModel = new OutboundOrderViewModel(orderDataModel);
            getOrdersCollection().put(sfdcOrderId, pendingViewModel);
        }
        pendingViewModel.setOrderShipments(shipmentDataEntity, orderDataModel.getOrderItems());
    }
}

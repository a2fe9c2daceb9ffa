/*
 * Keeps one shared instance of each order or shipment view model in a process-wide singleton. The
 * key is a hash of the selected warehouse's EUID plus the model's number and status. getModel
 * returns whatever instance was stored first for that key, so two different objects with the same
 * warehouse, number and status resolve to the same one. updateModel overwrites the entry for the
 * model's current key, and clearAll empties the map. Both the singleton and its map are created
 * lazily on first use.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class TTPendingOrdersCache {
    private static TTPendingOrdersCache instance;
    private Map<Integer/*hashKey*/, Serializable/*model*/> cache;

    public static TTPendingOrdersCache getInstance() {
        if (instance == null) {
            instance = new TTPendingOrdersCache();
        }
        return instance;
    }

    /**
     * Because the current warehouse is read at call time, the same model maps to a different key
     * after the selected warehouse changes. A model of neither type, including null, gets key 0,
     * so all such models share one slot.
     */
    private int getHashKey(Object model){
        // The key is built from the selected warehouse and the model's number and status.
        String warehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
        int hashKey = 0;
        if (model instanceof TTCustomerOrderViewModel) {
            TTCustomerOrderViewModel oimodel = (TTCustomerOrderViewModel) model;
            hashKey += Objects.hash(warehouseEuid, oimodel.getOrderNumber(), oimodel.getOrderStatus());
        }
        if (model instanceof TTCustomerShipmentOrderViewModel) {
            TTCustomerShipmentOrderViewModel itemModel = (TTCustomerShipmentOrderViewModel) model;
            hashKey = Objects.hash(warehouseEuid, itemModel.getShipmentNumber(),
                    itemModel.getShipmentStatus());
        }
        return hashKey;
    }

    /**
     * The returned object may not be the argument: if a model with the same key was cached
     * earlier, that earlier instance wins. A null argument ends in a NullPointerException, because
     * it gets key 0, is stored as a null value, and then fails requireNonNull.
     */
    public Serializable getModel(Serializable model) {
        final int hashKey = getHashKey(model);
        // Add the model if it is not cached yet.
        getCache().putIfAbsent(hashKey, model);
        // Return the cached instance.
        return Objects.requireNonNull(getCache().get(hashKey));
    }

    /**
     * Status is part of the key, so after a status change this stores under a new key and leaves
     * the entry for the old status in place.
     */
    public void updateModel(Serializable model) {
        final int hashKey = getHashKey(model);
        getCache().put(hashKey, model);
    }

    public void clearAll() {
        getCache().clear();
    }

    public Map<Integer, Serializable> getCache() {
        if (cache == null) {
            cache = new HashMap<>();
        }
        return cache;
    }
}

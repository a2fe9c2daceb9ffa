/*
 * Keeps an in-memory, process-wide store of scanned outbound serials, grouped by end user
 * (optionally also by warehouse) and then by part number, and tells registered screens when it
 * changes. Static accessors lazily create the customer collection and, on request, an empty
 * ScannedItemsCollection for a part that has no entry yet. Count methods either add up every part
 * of a user or read a single part. The delete methods remove serials or whole parts and then call
 * update(), which notifies each subscribed observer. The state is static, so every caller shares
 * it until it is cleared.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning;

import android.text.TextUtils;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScannedItemsCollection;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanningCustomersCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OutboundScannedSerialsSubject {
    /**
     * Created on first use by getObservers; subscribe keeps it free of duplicates, and update
     * notifies in insertion order.
     */
    private static List<OutboundScannedSerialsObserver> observers;
    /**
     * Root of all scanned data, created on first use by getCustomerCollection.
     */
    private static ScanningCustomersCollection customerCollection;

    /**
     * Synchronized so that two threads making the first call cannot each create and assign their
     * own collection.
     */
    private static synchronized ScanningCustomersCollection getCustomerCollection(){
        if (customerCollection == null){
            customerCollection = new ScanningCustomersCollection();
        }
        return customerCollection;
    }

    /**
     * Map of part number to scanned items, keyed by the end user alone.
     */
    private static synchronized Map<PartNumber, ScannedItemsCollection> getScannedItemsMap(String endUserId){
        return getCustomerCollection().getInstance(endUserId);
    }

    /**
     * Map of part number to scanned items for the end user and warehouse pair.
     */
    private static synchronized Map<PartNumber, ScannedItemsCollection> getScannedItemsMap(String endUserId, String warehouseId){
        return getCustomerCollection().getInstance(endUserId, warehouseId);
    }

    /**
     * Get-or-create: a missing key stores a fresh collection, and a key that maps to null is
     * replaced by it. A new instance is built on every call, even when it is not used. Example:
     * the first call for part P stores and returns a new empty collection, and a second call
     * returns that same stored object. Read-only callers such as the per-part counts therefore
     * also add an empty entry for a part that was never scanned.
     */
    public static synchronized ScannedItemsCollection getScannedItemsCollection(String endUserId, String wareHouseId, PartNumber partNumber){
        Map<PartNumber, ScannedItemsCollection> map = getScannedItemsMap(endUserId, wareHouseId);
        boolean containsPartNumber = map.containsKey(partNumber);
        ScannedItemsCollection newScannedItemsCollection = ScannedItemsCollection.newInstance(partNumber);
        if (!containsPartNumber) {
            map.put(partNumber, newScannedItemsCollection);
        }

        ScannedItemsCollection itemsCollection = map.get(partNumber);
        if (itemsCollection == null) {
            map.put(partNumber, newScannedItemsCollection);
            itemsCollection = newScannedItemsCollection;
        }
        return itemsCollection;
    }

    /**
     * Same get-or-create logic as the warehouse overload, applied to the map keyed by user only.
     */
    public static synchronized ScannedItemsCollection getScannedItemsCollection(String endUserId, PartNumber partNumber){
        Map<PartNumber, ScannedItemsCollection> map = getScannedItemsMap(endUserId);
        boolean containsPartNumber = map.containsKey(partNumber);
        ScannedItemsCollection newScannedItemsCollection = ScannedItemsCollection.newInstance(partNumber);
        if (!containsPartNumber) {
            map.put(partNumber, newScannedItemsCollection);
        }

        ScannedItemsCollection itemsCollection = map.get(partNumber);
        if (itemsCollection == null) {
            map.put(partNumber, newScannedItemsCollection);
            itemsCollection = newScannedItemsCollection;
        }
        return itemsCollection;
    }

    /**
     * Sum over every part of the user; the pallet flag is passed to each collection unchanged, and
     * an empty map gives 0.
     */
    public static int getPalletsCount(String endUserId, boolean hasPalletSupport) {
        int palletsCount = 0;
        Collection<ScannedItemsCollection> values = getScannedItemsMap(endUserId).values();
        for (ScannedItemsCollection itemsCollection : values) {
            palletsCount += itemsCollection.getPalletsCount(hasPalletSupport);
        }
        return palletsCount;
    }

    /**
     * Goes through get-or-create, so an unknown part gets an empty entry and its count is whatever
     * an empty collection reports.
     */
    public static int getPalletsCount(String endUserId, String warehouseId, PartNumber partNumber, boolean hasPalletSupport) {
        return getScannedItemsCollection(endUserId, warehouseId, partNumber).getPalletsCount(hasPalletSupport);
    }

    public static int getBoxesCount(String endUserId, boolean hasPalletSupport) {
        int boxesCount = 0;
        Collection<ScannedItemsCollection> values = getScannedItemsMap(endUserId).values();
        for (ScannedItemsCollection itemsCollection : values) {
            boxesCount += itemsCollection.getBoxesCount(hasPalletSupport);
        }
        return boxesCount;
    }

    public static int getBoxesCount(String endUserId, String warehouseId, PartNumber partNumber, boolean hasPalletSupport) {
        return getScannedItemsCollection(endUserId, warehouseId, partNumber).getBoxesCount(hasPalletSupport);
    }

    public static int getUnitsCount(String endUserId, boolean hasPalletSupport) {
        int unitsCount = 0;
        Collection<ScannedItemsCollection> values = getScannedItemsMap(endUserId).values();
        for (ScannedItemsCollection itemsCollection : values) {
            unitsCount += itemsCollection.getUnitsCount(hasPalletSupport);
        }
        return unitsCount;
    }

    public static int getUnitsCount(String endUserId, String warehouseId, PartNumber partNumber, boolean hasPalletSupport) {
        return getScannedItemsCollection(endUserId, warehouseId, partNumber).getUnitsCount(hasPalletSupport);
    }

    /**
     * Unlike the pallet, box and unit counts, this total takes no pallet flag.
     */
    public static int getNumberOfAllScannedUnits(String endUserId) {
        int numberOfScannedSerials = 0;

        Collection<ScannedItemsCollection> itemsCollections = getScannedItemsMap(endUserId).values();
        for (ScannedItemsCollection itemsCollection : itemsCollections) {
            numberOfScannedSerials += itemsCollection.getNumberOfScannedUnits();
        }
        return numberOfScannedSerials;
    }

    /**
     * Stops at the first part whose collection holds the serial; returns false for a user with no
     * parts.
     */
    public static boolean containsSerial(String endUserId, String serial) {
        Collection<ScannedItemsCollection> itemsCollections = getScannedItemsMap(endUserId).values();
        for (ScannedItemsCollection itemsCollection : itemsCollections) {
            if (itemsCollection.serialsExists(serial)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses a plain get, so unlike the count methods it never creates an entry; a missing part
     * gives false.
     */
    public static boolean containsSerial(String endUserId, String warehouseId, PartNumber partNumber, String serial) {
        Map<PartNumber, ScannedItemsCollection> map = getScannedItemsMap(endUserId, warehouseId);
        ScannedItemsCollection itemsCollection = map.get(partNumber);
        return itemsCollection != null && itemsCollection.serialsExists(serial);
    }

    /**
     * Parts with zero scanned units are skipped, so the empty entries that get-or-create leaves
     * behind do not show up in the list.
     */
    public static List<ShipmentPartSerialsViewModel> getShipmentPartSerialsViewModels(String endUserId) {
        Collection<ScannedItemsCollection> items = getScannedItemsMap(endUserId).values();
        List<ShipmentPartSerialsViewModel> result = new ArrayList<>();
        for (ScannedItemsCollection itemsCollection : items) {
            ShipmentPartSerialsViewModel viewModel = itemsCollection.getShipmentPartViewModel();
            if (viewModel.getNumberOfScannedUnits() > 0) {
                result.add(viewModel);
            }
        }
        return result;
    }

    public static ShipmentPartSerialsViewModel getShipmentPartSerialsViewModels(String endUserId, PartNumber partNumber) {
        return getScannedItemsCollection(endUserId, partNumber).getShipmentPartViewModel();
    }

    public static ShipmentPartSerialsViewModel getShipmentPartSerialsViewModels(String endUserId, String warehouseId, PartNumber partNumber) {
        return getScannedItemsCollection(endUserId, warehouseId, partNumber).getShipmentPartViewModel();
    }

    /**
     * The view model carries the part number only as a name. An empty or null name skips the
     * delete, but observers are still notified.
     */
    public static void deleteShipmentPartSerialsViewModel(String endUserId, ShipmentPartSerialsViewModel viewModel) {
        String partNumberName = viewModel.getPartNumber();
        if (!TextUtils.isEmpty(partNumberName)) {
            deletePart(endUserId, partNumberName);
        }
        update();
    }

    /**
     * Rebuilds a key from the name; the entry is removed only if the rebuilt PartNumber equals the
     * stored key.
     */
    private static void deletePart(String endUserId, String partNumberName) {
        PartNumber partNumber = PartNumber.newInstance(partNumberName);
        Map<PartNumber, ScannedItemsCollection> map = getScannedItemsMap(endUserId);
        map.remove(partNumber);
    }

    /**
     * Removes the whole part from the warehouse-scoped map and notifies observers.
     */
    public static void deleteShipmentPartSerialsViewModel(String endUserId, String warehouseId, PartNumber partNumber) {
        Map<PartNumber, ScannedItemsCollection> map = getScannedItemsMap(endUserId, warehouseId);
        map.remove(partNumber);
        update();
    }

    public static void deleteSingleViewModel(String endUserId, ShipmentPartSerialsViewModel.SingleSerialViewModel singleViewModel) {
        deleteSerial(endUserId, singleViewModel);
        update();
    }

    /**
     * Removes the serial from every part of the user, then drops any part left with no embedded
     * units. Keys to drop are collected first and removed after the loop, so the map is not
     * changed while its key set is being iterated.
     */
    private static void deleteSerial(String endUserId, ShipmentPartSerialsViewModel.SingleSerialViewModel singleViewModel) {
        Map<PartNumber, ScannedItemsCollection> itemsMap = getScannedItemsMap(endUserId);
        Set<PartNumber> partsToDelete = new HashSet<>();
        for (PartNumber partNumber : itemsMap.keySet()) {
            ScannedItemsCollection itemsCollection = itemsMap.get(partNumber);
            if (itemsCollection != null) {
                itemsCollection.remove(singleViewModel);
                if (itemsCollection.getAllEmbeddedUnitsCount() == 0) {
                    partsToDelete.add(partNumber);
                }
            }
        }
        for (PartNumber partNumber : partsToDelete) {
            deletePart(endUserId, partNumber.getName());
        }
    }

    public static void deleteSingleViewModel(String endUserId, String warehouseId, PartNumber partNumber, ShipmentPartSerialsViewModel.SingleSerialViewModel singleViewModel) {
        deleteSerial(endUserId, warehouseId, partNumber, singleViewModel);
        update();
    }

    /**
     * Removes the serial from one part only, creating an empty entry if the part is missing. It
     * then sweeps the whole user-and-warehouse map for empty parts. Each sweep deletion calls
     * update(). Example: if part P loses its last serial and part Q is already empty, there are
     * two notifications here and a third from deleteSingleViewModel.
     */
    private static void deleteSerial(String endUserId, String warehouseId, PartNumber partNumber, ShipmentPartSerialsViewModel.SingleSerialViewModel singleViewModel) {
        ScannedItemsCollection partNumberCollection = getScannedItemsCollection(endUserId, warehouseId, partNumber);
        partNumberCollection.remove(singleViewModel);

        Map<PartNumber, ScannedItemsCollection> itemsMap = getScannedItemsMap(endUserId, warehouseId);
        Set<PartNumber> partsToDelete = new HashSet<>();
        for (PartNumber part : itemsMap.keySet()) {
            ScannedItemsCollection itemsCollection = itemsMap.get(part);
            if (itemsCollection != null && itemsCollection.getAllEmbeddedUnitsCount() == 0) {
                partsToDelete.add(part);
            }
        }
        for (PartNumber part : partsToDelete) {
            deleteShipmentPartSerialsViewModel(endUserId, warehouseId, part);
        }
    }

    /**
     * Clears the user's items without calling update(), so observers are not told.
     */
    public static void deleteUserScannedItems(String userId){
        getCustomerCollection().removeUserScannedItems(userId);
    }

    public static void deleteUserScannedItems(String userId, String warehouseId){
        getCustomerCollection().removeUserScannedItems(userId, warehouseId);
    }

    public interface OutboundScannedSerialsObserver {
        void notifyOutboundScannedSerialsChanged();
    }

    /**
     * Even an observer that was already subscribed is notified at once, so it can render the
     * current state.
     */
    public static synchronized void subscribe(OutboundScannedSerialsObserver observer) {
        List<OutboundScannedSerialsObserver> outboundScannedSerialsObservers = getObservers();
        if (!outboundScannedSerialsObservers.contains(observer)) {
            outboundScannedSerialsObservers.add(observer);
        }
        observer.notifyOutboundScannedSerialsChanged();
    }

    /**
     * Called after each delete; notifies observers in the order they subscribed.
     */
    public static synchronized void update() {
        List<OutboundScannedSerialsObserver> outboundScannedSerialsObservers = getObservers();
        for (OutboundScannedSerialsObserver observer : outboundScannedSerialsObservers) {
            observer.notifyOutboundScannedSerialsChanged();
        }
    }

    public static synchronized void unsubscribe(OutboundScannedSerialsObserver observer) {
        getObservers().remove(observer);
    }

    /**
     * Not synchronized itself; it is called only from subscribe, update and unsubscribe, which are
     * synchronized.
     */
    private static List<OutboundScannedSerialsObserver> getObservers() {
        if (observers == null) {
            observers = new ArrayList<>();
        }
        return observers;
    }
}

/*
 * Keeps one map from part number to ScannedItemsCollection per key, where the key is either a user
 * id or a user id and customer name joined by an underscore. Maps are created on first request and
 * dropped by the remove methods. All access goes through one Hashtable reached by a synchronized
 * lazy getter.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner;

import android.text.TextUtils;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class ScanningCustomersCollection {
    private Hashtable<String, Map<PartNumber, ScannedItemsCollection>> collection;


    /**
     * The key is "userId_customerName", for example "u1" and "acme" give "u1_acme". It shares one
     * table with the single-id overload.
     */
    public Map<PartNumber, ScannedItemsCollection> getInstance(String userId, String customerName) {
        String userCustomer = userId.concat("_").concat(customerName);

        if (!getCollection().containsKey(userCustomer)) {
            getCollection().put(userCustomer, new HashMap<PartNumber, ScannedItemsCollection>());
        }

        Map<PartNumber, ScannedItemsCollection> outboundSCannerMap = getCollection().get(userCustomer);

        if (outboundSCannerMap == null) {
            outboundSCannerMap = new HashMap<>();
            getCollection().put(userCustomer, outboundSCannerMap);
        }

        return outboundSCannerMap;
    }

    public Map<PartNumber, ScannedItemsCollection> getInstance(String userId) {
        // An empty or null id gets a fresh map that is never stored, so anything added to it is
        // lost after the call.
        if (TextUtils.isEmpty(userId)) {
            return getEmptyMap();
        }

        if (!getCollection().containsKey(userId)) {
            getCollection().put(userId, getEmptyMap());
        }

        Map<PartNumber, ScannedItemsCollection> outboundSCannerMap = getCollection().get(userId);

        if (outboundSCannerMap == null) {
            outboundSCannerMap = getEmptyMap();
            getCollection().put(userId, outboundSCannerMap);
        }

        return outboundSCannerMap;
    }

    private HashMap<PartNumber, ScannedItemsCollection> getEmptyMap() {
        return new HashMap<>();
    }


    /**
     * Removes only the plain-id entry; combined user-and-customer keys stay.
     */
    public void removeUserScannedItems(String userId) {
        getCollection().remove(userId);
    }

    public void removeUserScannedItems(String username, String customerName) {
        String userCustomer = username.concat("_").concat(customerName);
        getCollection().remove(userCustomer);
    }

    private synchronized Hashtable<String, Map<PartNumber, ScannedItemsCollection>> getCollection() {
        if (collection == null) {
            collection = new Hashtable<>();
        }

        return collection;
    }


}

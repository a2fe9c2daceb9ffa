/*
 * Summarises inbound warehouse shipments with eight int counters, a list of ShipmentData records,
 * and a map from string keys to OrdersAndShipmentsPerItem. Jackson binds each field to its
 * annotated key on read and write. Counters default to 0 and are always written, while the list
 * and map stay null when absent and are then omitted. Undeclared keys land in a side map and are
 * written back at top level. Nothing here derives the counters from the list or the map, so they
 * agree only when the incoming JSON makes them agree.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipment;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@SuppressWarnings("unused")
public class WarehouseInboundShipmentsData {

    /**
     * Each counter is a primitive int, so a missing key reads as 0 and cannot be told apart from
     * an explicit 0 in the JSON.
     */
    @JsonProperty("totalCreated")
    private int totalCreated;
    @JsonProperty("totalApproved")
    private int totalApproved;
    @JsonProperty("totalPendingExternalSource")
    private int totalPendingExternalSource;
    @JsonProperty("totalWaitingForPackaging")
    private int totalWaitingForPackaging;
    @JsonProperty("totalPackaged")
    private int totalPackaged;
    @JsonProperty("totalDelivery")
    private int totalDelivery;
    @JsonProperty("totalClose")
    private int totalClose;
    /**
     * This counter exists only at this level; the per-item entries in the map below carry no
     * cancelled count.
     */
    @JsonProperty("totalCancelled")
    private int totalCancelled;
    /**
     * Starts null rather than empty, so code iterating it must handle a response that left the key
     * out.
     */
    @JsonProperty("ordersAndShipmentsList")
    private List<ShipmentData> ordersAndShipmentsList = null;
    /**
     * Declared as HashMap rather than Map, so Jackson builds a HashMap here. Iteration order
     * therefore follows hashing, not the order of keys in the JSON.
     */
    @JsonProperty("ordersAndShipmentsPerItemHashMap")
    private HashMap<String, OrdersAndShipmentsPerItem> ordersAndShipmentsPerItemHashMap;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The totalCreated
     */
    @JsonProperty("totalCreated")
    public int getTotalCreated() {
        return totalCreated;
    }

    /**
     * @param totalCreated The totalCreated
     */
    @JsonProperty("totalCreated")
    public void setTotalCreated(int totalCreated) {
        // Stores the value as given; no check ties it to the other counters or to the size of the
        // list.
        this.totalCreated = totalCreated;
    }

    /**
     * @return The totalApproved
     */
    @JsonProperty("totalApproved")
    public int getTotalApproved() {
        return totalApproved;
    }

    /**
     * @param totalApproved The totalApproved
     */
    @JsonProperty("totalApproved")
    public void setTotalApproved(int totalApproved) {
        this.totalApproved = totalApproved;
    }

    /**
     * @return The totalPendingExternalSource
     */
    @JsonProperty("totalPendingExternalSource")
    public int getTotalPendingExternalSource() {
        return totalPendingExternalSource;
    }

    /**
     * @param totalPendingExternalSource The totalPendingExternalSource
     */
    @JsonProperty("totalPendingExternalSource")
    public void setTotalPendingExternalSource(int totalPendingExternalSource) {
        this.totalPendingExternalSource = totalPendingExternalSource;
    }

    /**
     * @return The totalWaitingForPackaging
     */
    @JsonProperty("totalWaitingForPackaging")
    public int getTotalWaitingForPackaging() {
        return totalWaitingForPackaging;
    }

    /**
     * @param totalWaitingForPackaging The totalWaitingForPackaging
     */
    @JsonProperty("totalWaitingForPackaging")
    public void setTotalWaitingForPackaging(int totalWaitingForPackaging) {
        this.totalWaitingForPackaging = totalWaitingForPackaging;
    }

    /**
     * @return The totalPackaged
     */
    @JsonProperty("totalPackaged")
    public int getTotalPackaged() {
        return totalPackaged;
    }

    /**
     * @param totalPackaged The totalPackaged
     */
    @JsonProperty("totalPackaged")
    public void setTotalPackaged(int totalPackaged) {
        this.totalPackaged = totalPackaged;
    }

    /**
     * @return The totalDelivery
     */
    @JsonProperty("totalDelivery")
    public int getTotalDelivery() {
        return totalDelivery;
    }

    /**
     * @param totalDelivery The totalDelivery
     */
    @JsonProperty("totalDelivery")
    public void setTotalDelivery(int totalDelivery) {
        this.totalDelivery = totalDelivery;
    }

    /**
     * @return The totalClose
     */
    @JsonProperty("totalClose")
    public int getTotalClose() {
        return totalClose;
    }

    /**
     * @param totalClose The totalClose
     */
    @JsonProperty("totalClose")
    public void setTotalClose(int totalClose) {
        this.totalClose = totalClose;
    }

    /**
     * @return The totalCancelled
     */
    @JsonProperty("totalCancelled")
    public int getTotalCancelled() {
        // Reads 0 both for an explicit zero and for input that omitted "totalCancelled".
        return totalCancelled;
    }

    /**
     * @param totalCancelled The totalCancelled
     */
    @JsonProperty("totalCancelled")
    public void setTotalCancelled(int totalCancelled) {
        this.totalCancelled = totalCancelled;
    }

    /**
     * @return The ordersAndShipmentsList
     */
    @JsonProperty("ordersAndShipmentsList")
    public List<ShipmentData> getOrdersAndShipmentsList() {
        return ordersAndShipmentsList;
    }

    /**
     * @param ordersAndShipmentsList The ordersAndShipmentItem
     */
    @JsonProperty("ordersAndShipmentItem")
    public void setOrdersAndShipmentsList(List<ShipmentData> ordersAndShipmentsList) {
        this.ordersAndShipmentsList = ordersAndShipmentsList;
    }

    /**
     * @return The ordersAndShipmentsPerItemHashMap
     */
    @JsonProperty("ordersAndShipmentsPerItemHashMap")
    public HashMap<String, OrdersAndShipmentsPerItem> getOrdersAndShipmentsPerItemHashMap() {
        // Returns the stored map itself, so a caller's changes to it are seen by later reads and
        // by serialisation.
        return ordersAndShipmentsPerItemHashMap;
    }

    /**
     * @param ordersAndShipmentsPerItemHashMap The ordersAndShipmentsPerItemHashMap
     */
    @JsonProperty("ordersAndShipmentsPerItemHashMap")
    public void setOrdersAndShipmentsPerItemHashMap(HashMap<String, OrdersAndShipmentsPerItem> ordersAndShipmentsPerItemHashMap) {
        this.ordersAndShipmentsPerItemHashMap = ordersAndShipmentsPerItemHashMap;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // The entries of this map are written as top-level keys next to the declared fields, not
        // nested under a key of their own.
        return this.additionalProperties;
    }

    /**
     * Receives each key Jackson cannot bind to a declared property. The values arrive as Jackson's
     * generic types, such as maps, lists, strings, numbers or booleans, rather than as model
     * classes.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

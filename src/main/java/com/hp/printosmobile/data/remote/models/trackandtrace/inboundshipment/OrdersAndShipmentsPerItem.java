/*
 * Carries seven per-item counters for orders and shipments, one int per key, and is the value type
 * of the map in WarehouseInboundShipmentsData. Jackson fills each counter from the key of the same
 * name and writes all seven back. As primitives they default to 0 when absent and are never
 * dropped by the non-null rule. Keys outside the seven are kept in a side map and written back at
 * top level. No logic ties the counters together, so nothing checks that they add up to any total.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipment;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@SuppressWarnings("unused")
public class OrdersAndShipmentsPerItem {

    /**
     * The counters are plain ints. A JSON number outside the int range fails the read, and with
     * Jackson's default settings a JSON null becomes 0.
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
     * Both any-annotated methods below share this map. The getter hands out this same instance, so
     * edits to it alter later output.
     */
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
        // Stores the value as given with no range check, so a negative count is accepted just like
        // a positive one.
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
        // Like every counter here, reads 0 when the input lacked the key, so an absent value
        // cannot be told apart from an explicit 0.
        return totalClose;
    }

    /**
     * @param totalClose The totalClose
     */
    @JsonProperty("totalClose")
    public void setTotalClose(int totalClose) {
        this.totalClose = totalClose;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A key that matches one of the seven counters goes to that counter's setter instead of here.
     * So when Jackson fills the object, this map holds only keys outside the declared ones.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

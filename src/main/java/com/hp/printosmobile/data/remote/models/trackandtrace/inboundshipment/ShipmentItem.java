/*
 * Maps one part line of a shipment to its part number and its quantity.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One part of an inbound shipment and its quantity in units.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShipmentItem implements Serializable {

    @JsonProperty("partNumber")
    private String partNumber;
    /**
     * A primitive int, so a missing or null quantity reads as 0 instead of null. For example,
     * {"partNumber":"A"} gives quantity 0.
     */
    @JsonProperty("quantity")
    private int quantity;

    @JsonProperty("partNumber")
    public String getPartNumber() {
        return partNumber;
    }

    @JsonProperty("partNumber")
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    @JsonProperty("quantity")
    public int getQuantity() {
        return quantity;
    }

    @JsonProperty("quantity")
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}

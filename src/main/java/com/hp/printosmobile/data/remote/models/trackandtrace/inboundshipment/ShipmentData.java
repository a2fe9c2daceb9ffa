/*
 * Holds one inbound shipment as Jackson reads it, with setters so code can also build or change
 * instances. It implements Serializable, so writing it also serializes its ShipmentItem list;
 * ShipmentItem is Serializable as well, which this requires.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One order or shipment of the warehouse's inbound list: its number, status (e.g. "DELIVERY"), last update time
 * and the parts it carries.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShipmentData implements Serializable {

    @JsonProperty("number")
    private String number;
    @JsonProperty("status")
    private String status;
    /**
     * Stays the raw string from the server, because no date parsing happens here.
     */
    @JsonProperty("lastUpdate")
    private String lastUpdate;
    /**
     * Has no empty default, unlike the support-case device list, so it is null when the key is
     * missing.
     */
    @JsonProperty("shipmentItem")
    private List<ShipmentItem> shipmentItem;

    @JsonProperty("number")
    public String getNumber() {
        return number;
    }

    @JsonProperty("number")
    public void setNumber(String number) {
        this.number = number;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("lastUpdate")
    public String getLastUpdate() {
        return lastUpdate;
    }

    @JsonProperty("lastUpdate")
    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @JsonProperty("shipmentItem")
    public List<ShipmentItem> getShipmentItem() {
        return shipmentItem;
    }

    @JsonProperty("shipmentItem")
    public void setShipmentItem(List<ShipmentItem> shipmentItem) {
        this.shipmentItem = shipmentItem;
    }
}

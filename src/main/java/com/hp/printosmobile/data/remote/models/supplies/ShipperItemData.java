/*
 * Models a shipment record that is both read from and written back to the server: every field has
 * a getter and a setter, and each field and accessor carries the same JSON key, so Jackson reads
 * and writes identical names. The parts of the shipment are nested shipmentItemData objects held
 * in shipmentItemList, each with its own shipped and arrived quantities. Unknown keys are skipped
 * on read, and the class and its items are Serializable, so Java serialization can carry a whole
 * shipment with its items.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A shipment to the organization, as identified by its shipment number and as sent back when its delivery
 * is confirmed. shipmentDate is yyyy-MM-dd.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShipperItemData implements Serializable {

    /**
     * Primitive int: a record without an id reads as 0, which cannot be told apart from a real id
     * of 0.
     */
    @JsonProperty("id")
    private int id;
    /**
     * Kept as a string, so leading zeros or letters in the shipment number survive a round trip
     * unchanged.
     */
    @JsonProperty("shipmentNumber")
    private String shipmentNumber;
    /**
     * Null, not empty, when the key is missing; the setter stores the caller's list reference
     * without copying it.
     */
    @JsonProperty("salesOrderNumberList")
    private List<String> salesOrderNumberList;
    @JsonProperty("shipmentDate")
    private String shipmentDate;
    @JsonProperty("endUserID")
    private String endUserID;
    @JsonProperty("shipFrom")
    private String shipFrom;
    @JsonProperty("shipTo")
    private String shipTo;
    @JsonProperty("trackingNumber")
    private String trackingNumber;
    @JsonProperty("carrier")
    private String carrier;
    /**
     * closed defaults to false when the key is absent, so a missing key reads the same as an open
     * shipment.
     */
    @JsonProperty("closed")
    private boolean closed;
    /**
     * Kept alongside shipmentNumber and passed through unchanged; nothing here relates the two
     * values.
     */
    @JsonProperty("qadOriginalShipmentNumber")
    private String qadOriginalShipmentNumber;
    /**
     * Each entry deserializes into the nested shipmentItemData class; a missing key leaves the
     * list null.
     */
    @JsonProperty("shipmentItemList")
    private List<shipmentItemData> shipmentItemList;

    /**
     * The accessor annotations repeat the field keys, so renaming a getter or setter does not
     * change the JSON names Jackson reads or writes.
     */
    @JsonProperty("id")
    public int getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    @JsonProperty("shipmentNumber")
    public String getShipmentNumber() {
        return shipmentNumber;
    }

    @JsonProperty("shipmentNumber")
    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    @JsonProperty("salesOrderNumberList")
    public List<String> getSalesOrderNumberList() {
        return salesOrderNumberList;
    }

    @JsonProperty("salesOrderNumberList")
    public void setSalesOrderNumberList(List<String> salesOrderNumberList) {
        this.salesOrderNumberList = salesOrderNumberList;
    }

    @JsonProperty("shipmentDate")
    public String getShipmentDate() {
        return shipmentDate;
    }

    @JsonProperty("shipmentDate")
    public void setShipmentDate(String shipmentDate) {
        this.shipmentDate = shipmentDate;
    }

    @JsonProperty("endUserID")
    public String getEndUserID() {
        return endUserID;
    }

    @JsonProperty("endUserID")
    public void setEndUserID(String endUserID) {
        this.endUserID = endUserID;
    }

    @JsonProperty("shipFrom")
    public String getShipFrom() {
        return shipFrom;
    }

    @JsonProperty("shipFrom")
    public void setShipFrom(String shipFrom) {
        this.shipFrom = shipFrom;
    }

    @JsonProperty("shipTo")
    public String getShipTo() {
        return shipTo;
    }

    @JsonProperty("shipTo")
    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    @JsonProperty("trackingNumber")
    public String getTrackingNumber() {
        return trackingNumber;
    }

    @JsonProperty("trackingNumber")
    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    @JsonProperty("carrier")
    public String getCarrier() {
        return carrier;
    }

    @JsonProperty("carrier")
    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    @JsonProperty("closed")
    public boolean isClosed() {
        return closed;
    }

    @JsonProperty("closed")
    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    @JsonProperty("qadOriginalShipmentNumber")
    public String getQadOriginalShipmentNumber() {
        return qadOriginalShipmentNumber;
    }

    @JsonProperty("qadOriginalShipmentNumber")
    public void setQadOriginalShipmentNumber(String qadOriginalShipmentNumber) {
        this.qadOriginalShipmentNumber = qadOriginalShipmentNumber;
    }

    @JsonProperty("shipmentItemList")
    public List<shipmentItemData> getShipmentItemList() {
        return shipmentItemList;
    }

    @JsonProperty("shipmentItemList")
    public void setShipmentItemList(List<shipmentItemData> shipmentItemList) {
        this.shipmentItemList = shipmentItemList;
    }

    /**
     * One part of the shipment: the quantity shipped and, on confirmation, the quantity arrived.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class shipmentItemData implements Serializable {

        @JsonProperty("id")
        private int id;
        @JsonProperty("itemNumber")
        private String itemNumber;
        @JsonProperty("description")
        private String description;
        /**
         * MPS is matched by its upper-case key exactly as written; the getter and setter keep the
         * same spelling.
         */
        @JsonProperty("MPS")
        private int MPS;
        @JsonProperty("category")
        private String category;
        /**
         * quantityShipped and quantityArrived are separate ints that both default to 0, so an item
         * with no arrived value reads as 0 arrived; nothing here keeps arrived at or below
         * shipped.
         */
        @JsonProperty("quantityShipped")
        private int quantityShipped;
        @JsonProperty("quantityArrived")
        private int quantityArrived;

        /**
         * The item id is independent of the outer shipment id; both default to 0 when missing.
         */
        @JsonProperty("id")
        public int getId() {
            return id;
        }

        @JsonProperty("id")
        public void setId(int id) {
            this.id = id;
        }

        @JsonProperty("itemNumber")
        public String getItemNumber() {
            return itemNumber;
        }

        @JsonProperty("itemNumber")
        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        @JsonProperty("description")
        public String getDescription() {
            return description;
        }

        @JsonProperty("description")
        public void setDescription(String description) {
            this.description = description;
        }

        @JsonProperty("MPS")
        public int getMPS() {
            return MPS;
        }

        @JsonProperty("MPS")
        public void setMPS(int MPS) {
            this.MPS = MPS;
        }

        @JsonProperty("category")
        public String getCategory() {
            return category;
        }

        @JsonProperty("category")
        public void setCategory(String category) {
            this.category = category;
        }

        @JsonProperty("quantityShipped")
        public int getQuantityShipped() {
            return quantityShipped;
        }

        @JsonProperty("quantityShipped")
        public void setQuantityShipped(int quantityShipped) {
            this.quantityShipped = quantityShipped;
        }

        @JsonProperty("quantityArrived")
        public int getQuantityArrived() {
            return quantityArrived;
        }

        @JsonProperty("quantityArrived")
        public void setQuantityArrived(int quantityArrived) {
            this.quantityArrived = quantityArrived;
        }
    }
}

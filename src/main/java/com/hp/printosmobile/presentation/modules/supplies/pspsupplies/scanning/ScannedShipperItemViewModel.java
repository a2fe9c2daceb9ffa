/*
 * Carries one shipment and its parts as a Serializable value, so it can travel whole inside an
 * Intent or Bundle extra. Every field is fixed at construction except the item list, which
 * setShipmentItemList can swap for an edited one. Serialization succeeds only when the lists
 * handed in are serializable implementations, because the fields hold them exactly as given.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A shipment to the site, identified by its shipment number, with the parts it carries. Screens
 * edit the parts' received quantities before the delivery is confirmed.
 */
public class ScannedShipperItemViewModel implements Serializable {

    private final int id;
    private final String shipmentNumber;
    private final List<String> salesOrderNumberList;
    private final Date shipmentDate;
    private final String endUserID;
    private final String shipFrom;
    private final String shipTo;
    private final String trackingNumber;
    private final String carrier;
    private final boolean closed;
    private final String qadOriginalShipmentNumber;
    /**
     * The only mutable field. The constructor and the setter store the caller's list without
     * copying, and the getter hands back that same object, so a change made through any of them is
     * seen by every holder of this model.
     */
    private List<ShipmentItemData> shipmentItemList;

    /**
     * Stores each argument as given, with no checks: null strings, lists or dates pass straight
     * through to the getters.
     */
    public ScannedShipperItemViewModel(int id, String shipmentNumber, List<String> salesOrderNumberList, Date shipmentDate,
                                       String endUserID, String shipFrom, String shipTo, String trackingNumber, String carrier,
                                       boolean closed, String qadOriginalShipmentNumber, List<ShipmentItemData> shipmentItemList) {
        this.id = id;
        this.shipmentNumber = shipmentNumber;
        this.salesOrderNumberList = salesOrderNumberList;
        this.shipmentDate = shipmentDate;
        this.endUserID = endUserID;
        this.shipFrom = shipFrom;
        this.shipTo = shipTo;
        this.trackingNumber = trackingNumber;
        this.carrier = carrier;
        this.closed = closed;
        this.qadOriginalShipmentNumber = qadOriginalShipmentNumber;
        this.shipmentItemList = shipmentItemList;
    }

    public int getId() {
        return id;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public List<String> getSalesOrderNumberList() {
        return salesOrderNumberList;
    }

    public Date getShipmentDate() {
        return shipmentDate;
    }

    public String getEndUserID() {
        return endUserID;
    }

    public String getShipFrom() {
        return shipFrom;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getCarrier() {
        return carrier;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getQadOriginalShipmentNumber() {
        return qadOriginalShipmentNumber;
    }

    public List<ShipmentItemData> getShipmentItemList() {
        return shipmentItemList;
    }

    /**
     * Replaces the whole list reference rather than merging into it; passing null leaves
     * getShipmentItemList returning null.
     */
    public void setShipmentItemList(List<ShipmentItemData> shipmentItemList) {
        this.shipmentItemList = shipmentItemList;
    }

    /**
     * One part of a shipment or order: its quantity in units, and its price when known.
     */
    public static class ShipmentItemData implements Serializable {
        private final int id;
        /**
         * Count of units for this part, kept as an int with no range check, so zero or negative
         * values are stored unchanged.
         */
        private final int quantity;
        private final String itemNumber;
        private final String description;
        private final int MPS;
        private final String category;
        /**
         * Kept as a double, with its currency held apart in currency; nothing here ties the two
         * together or rounds the value.
         */
        private final double netPrice;
        private final String currency;

        public ShipmentItemData(int id, int quantity, String itemNumber, String description, int MPS, String category,
                                double netPrice, String currency) {
            this.id = id;
            this.quantity = quantity;
            this.itemNumber = itemNumber;
            this.description = description;
            this.MPS = MPS;
            this.category = category;
            this.netPrice = netPrice;
            this.currency = currency;
        }

        public int getId() {
            return id;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public String getDescription() {
            return description;
        }

        public int getMPS() {
            return MPS;
        }

        public String getCategory() {
            return category;
        }

        public double getNetPrice() {
            return netPrice;
        }

        public String getCurrency() {
            return currency;
        }
    }
}

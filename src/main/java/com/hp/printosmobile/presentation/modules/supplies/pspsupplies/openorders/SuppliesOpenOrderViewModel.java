/*
 * Serializable state of one open order, set field by field by its callers. Its parts list, box and
 * unit totals, date and the received and edited flags have getters and setters with no checks or
 * derived values. Carrier and tracking number have getters but no setters.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedShipperItemViewModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An open order (a shipment on its way to the site): its parts and their totals in boxes and
 * loose units, and whether the user marked it received or edited its quantities.
 */
public class SuppliesOpenOrderViewModel implements Serializable {

    private String number;
    private boolean inTransit;
    /**
     * The Date is stored and returned by reference, so changing the returned object changes the
     * order's date.
     */
    private Date date;
    private String qadOriginalShipmentNumber;
    /**
     * The box and loose-unit totals are stored separately as given; nothing here combines them or
     * checks them against the parts list.
     */
    private int boxes;
    private int units;
    /**
     * Null until set. The list is kept by reference, and serializing the order also serializes
     * each ShipmentItemData.
     */
    private List<ScannedShipperItemViewModel.ShipmentItemData> partNumberData;
    /**
     * Received and edited are independent flags; setting one never changes the other, and both
     * start false.
     */
    private boolean received;
    private boolean edited;
    private String carrier;
    private String trackingNumber;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isInTransit() {
        return inTransit;
    }

    public void setInTransit(boolean inTransit) {
        this.inTransit = inTransit;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getQadOriginalShipmentNumber() {
        return qadOriginalShipmentNumber;
    }

    public void setQadOriginalShipmentNumber(String qadOriginalShipmentNumber) {
        this.qadOriginalShipmentNumber = qadOriginalShipmentNumber;
    }

    public int getBoxes() {
        return boxes;
    }

    public void setBoxes(int boxes) {
        this.boxes = boxes;
    }

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public List<ScannedShipperItemViewModel.ShipmentItemData> getPartNumberData() {
        return partNumberData;
    }

    public void setPartNumberData(List<ScannedShipperItemViewModel.ShipmentItemData> partNumberData) {
        this.partNumberData = partNumberData;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    /**
     * Open orders carry no carrier or tracking number, so these stay null.
     */
    public String getCarrier() {
        return carrier;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }
}

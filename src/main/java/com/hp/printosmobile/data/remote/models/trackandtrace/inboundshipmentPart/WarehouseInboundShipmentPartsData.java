/*
 * Jackson-mapped model of one inbound shipment: header fields plus the ShipmentPart list read from
 * "shipmentItemList". getItemsCountersMap turns the parts into counts of units, MPS boxes and
 * pallets. For each part, a count comes either from walking its ShipmentSerial tree, when the part
 * is flagged trackAndTrace and the caller asks for readonly, or from dividing quantityArrived by
 * the part's MPS. Unmapped JSON keys are kept and written back through additionalProperties.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class WarehouseInboundShipmentPartsData {
    @JsonProperty("id")
    private int id;
    @JsonProperty("shipmentNumber")
    private String shipmentNumber;
    @JsonProperty("salesOrderNumberList")
    private List<String> salesOrderNumberList = null;
    @JsonProperty("shipmentDate")
    private String shipmentDate;
    @JsonProperty("endUserID")
    private String endUserID;
    @JsonProperty("shipFrom")
    private String shipFrom;
    @JsonProperty("shipTo")
    private String shipTo;
    /**
     * The getter is named isIsClosed, but the annotations keep the JSON key as "isClosed" in both
     * directions.
     */
    @JsonProperty("isClosed")
    private boolean isClosed;
    @JsonProperty("shipmentStatus")
    private String shipmentStatus;
    @JsonProperty("source")
    private String source;
    @JsonProperty("insertDate")
    private String insertDate;
    @JsonProperty("trackingNumber")
    private String trackingNumber;
    @JsonProperty("carrier")
    private String carrier;
    /**
     * Stays null when the JSON has no "shipmentItemList"; the counting code then returns zero for
     * every type.
     */
    @JsonProperty("shipmentItemList")
    private List<ShipmentPart> shipmentPartList = null;

    @JsonProperty("qadOriginalShipmentNumber")
    private String qadOriginalShipmentNumber;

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

    @JsonProperty("isClosed")
    public boolean isIsClosed() {
        return isClosed;
    }

    @JsonProperty("isClosed")
    public void setIsClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    @JsonProperty("shipmentStatus")
    public String getShipmentStatus() {
        return shipmentStatus;
    }

    @JsonProperty("shipmentStatus")
    public void setShipmentStatus(String shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }

    @JsonProperty("insertDate")
    public String getInsertDate() {
        return insertDate;
    }

    @JsonProperty("insertDate")
    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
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

    @JsonProperty("shipmentItemList")
    public List<ShipmentPart> getShipmentPartList() {
        return shipmentPartList;
    }

    @JsonProperty("shipmentItemList")
    public void setShipmentPartList(List<ShipmentPart> shipmentPartList) {
        this.shipmentPartList = shipmentPartList;
    }

    @JsonProperty("qadOriginalShipmentNumber")
    public String getQadOriginalShipmentNumber() {
        return qadOriginalShipmentNumber;
    }

    @JsonProperty("qadOriginalShipmentNumber")
    public void setQadOriginalShipmentNumber(String qadOriginalShipmentNumber) {
        this.qadOriginalShipmentNumber = qadOriginalShipmentNumber;
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Builds a new map that always has all three TYPE keys. Each value comes from its own full
     * pass over the part list. The readonly flag is passed unchanged to each pass and controls
     * whether trackAndTrace parts are counted from their serial trees.
     */
    public Map<ShipmentSerial.TYPE, Integer> getItemsCountersMap(boolean readonly){
        Map<ShipmentSerial.TYPE, Integer> mapShipment = new HashMap<>();
        mapShipment.put(ShipmentSerial.TYPE.UNIT, getSingleUnitsCount(readonly));
        mapShipment.put(ShipmentSerial.TYPE.MPS, getSingleBoxesCount(readonly));
        mapShipment.put(ShipmentSerial.TYPE.PALLET, getSinglePalletsCount(readonly));
        return mapShipment;
    }

    private int getSinglePalletsCount(boolean readonly){
        return getShipmentSerialTypeCount(ShipmentSerial.TYPE.PALLET, readonly);
    }

    private int getSingleBoxesCount(boolean readonly){
        return getShipmentSerialTypeCount(ShipmentSerial.TYPE.MPS, readonly);
    }

    private int getSingleUnitsCount(boolean readonly){
        return getShipmentSerialTypeCount(ShipmentSerial.TYPE.UNIT, readonly);
    }

    /**
     * Sums one type's count over every part. For a part on the arithmetic path with
     * quantityArrived 23 and MPS 10, UNIT adds 3 (23 % 10) and MPS adds 2 (23 / 10). With MPS 0,
     * UNIT adds 23 and MPS adds 0. PALLET has no case, so only parts counted through their serial
     * trees contribute pallets.
     */
    private int getShipmentSerialTypeCount(ShipmentSerial.TYPE type, boolean readonly){
        int counts = 0;
        List<ShipmentPart> partList = getShipmentPartList();
        if(null != partList) {
            for (ShipmentPart shipmentPart : partList) {
                // Both conditions must hold; a trackAndTrace part counted with readonly false
                // falls through to the quantity arithmetic.
                if(shipmentPart.isTrackAndTrace() && readonly){
                    // getPallets creates an empty list when none is set, so a part with no pallets
                    // adds 0 here.
                    counts += getShipmentSerialTypeCount(shipmentPart.getPallets(), type);
                }else {
                    switch (type) {
                        case UNIT:
                            // The zero check comes before % and /, which would throw
                            // ArithmeticException on an int divisor of 0.
                            counts += shipmentPart.getMPS() == 0 ? shipmentPart.getQuantityArrived() : shipmentPart.getQuantityArrived() % shipmentPart.getMPS();
                            break;
                        case MPS:
                            counts += shipmentPart.getMPS() == 0 ? 0 : shipmentPart.getQuantityArrived() / shipmentPart.getMPS();
                            break;
                    }
                }
            }
        }

        return counts;
    }

    /**
     * Recursive count over a serial tree. A node of the requested type adds 1 only when it has a
     * non-null id, a non-empty serial and is received, and its children are never visited. A node
     * of another type is descended into only if it is unreceived or lacks an id or serial.
     * Counting UNIT, a received pallet with id and serial adds 0 and its units are skipped; the
     * same pallet unreceived has its units counted one by one.
     */
    private int getShipmentSerialTypeCount(List<ShipmentSerial> shipmentSerials, ShipmentSerial.TYPE compareType){
        // A null or empty list ends the recursion with 0, which also covers leaf nodes whose
        // getShipmentSerials returns null.
        if(null != shipmentSerials && !shipmentSerials.isEmpty()){
            int counts = 0;
            for(ShipmentSerial s: shipmentSerials){
                Integer id = s.getId();
                String sn = s.getSerial();
                // A node whose type is null matches no requested type, so it is treated as a
                // container and its children are searched.
                boolean isCompatible = compareType == s.getType();
                boolean isSingleItemScanned = null != id && !TextUtils.isEmpty(sn);

                if(isCompatible){
                    if(isSingleItemScanned && s.isReceived())
                        counts++;
                }else if(!s.isReceived() || !isSingleItemScanned){
                    counts += getShipmentSerialTypeCount(s.getShipmentSerials(), compareType);
                }
            }
            return counts;
        }else
            return 0;
    }

}

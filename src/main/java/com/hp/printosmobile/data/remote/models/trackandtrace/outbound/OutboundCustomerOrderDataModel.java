/*
 * Holds one outbound customer order as Jackson reads it from JSON: the order's header strings, the
 * items that were ordered, and the shipments raised for the order. Each shipment carries its
 * shipped items, and each shipped item carries its pallets. Every class here ignores unknown JSON
 * properties. Every field and both of its accessors name the JSON property explicitly, so renaming
 * a Java member does not change the wire format. Status values are kept as raw strings, and the
 * nested enums turn them into constants only when from is called; unrecognised text falls back to
 * UNKNOWN.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.outbound;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Top-level order record; the number, the requesting parties and the creation time are stored
 * exactly as received, with no parsing or checks.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OutboundCustomerOrderDataModel implements Serializable {
    @JsonProperty("orderNumber")
    private String orderNumber;
    @JsonProperty("requestFrom")
    private String requestFrom;
    @JsonProperty("requestTo")
    private String requestTo;
    @JsonProperty("orderCreatedTime")
    private String orderCreatedTime;
    /**
     * Raw server text; convert it with OrderStatus.from, which never returns null.
     */
    @JsonProperty("orderStatus")
    private String orderStatus;
    @JsonProperty("orderItems")
    private List<OutboundCustomerOrderDataModel.OrderItem> orderItems = null;
    @JsonProperty("shipmentDataEntities")
    private LinkedList<ShipmentDataEntity> shipmentDataEntities = null;

    @JsonProperty("orderNumber")
    public String getOrderNumber() {
        return orderNumber;
    }

    @JsonProperty("orderNumber")
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @JsonProperty("requestFrom")
    public String getRequestFrom() {
        return requestFrom;
    }

    @JsonProperty("requestFrom")
    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }
    @JsonProperty("requestTo")
    public String getRequestTo() {
        return requestTo;
    }

    @JsonProperty("requestTo")
    public void setRequestTo(String requestTo) {
        this.requestTo = requestTo;
    }

    @JsonProperty("orderCreatedTime")
    public String getOrderCreatedTime() {
        return orderCreatedTime;
    }

    @JsonProperty("orderCreatedTime")
    public void setOrderCreatedTime(String orderCreatedTime) {
        this.orderCreatedTime = orderCreatedTime;
    }

    @JsonProperty("orderStatus")
    public String getOrderStatus() {
        return orderStatus;
    }

    @JsonProperty("orderStatus")
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @JsonProperty("orderItems")
    public List<OutboundCustomerOrderDataModel.OrderItem> getOrderItems() {
        // Lazily creates and stores the list, so the getter never returns null and items added to
        // the returned list stay on this order. Because Jackson serializes through this annotated
        // getter, an order read without orderItems is written back with an empty array rather than
        // null.
        if(orderItems == null){
            orderItems = new ArrayList<>();
        }
        return orderItems;
    }

    @JsonProperty("orderItems")
    public void setOrderItems(List<OutboundCustomerOrderDataModel.OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    @JsonProperty("shipmentDataEntities")
    public LinkedList<ShipmentDataEntity> getShipmentDataEntities() {
        // Returns null when the JSON had no shipmentDataEntities, so callers must check before
        // iterating.
        return shipmentDataEntities;
    }

    @JsonProperty("shipmentDataEntities")
    public void setShipmentDataEntities(LinkedList<ShipmentDataEntity> shipmentDataEntities) {
        this.shipmentDataEntities = shipmentDataEntities;
    }

    /**
     * Each key equals its constant's name, but from matches against key, not name(), so the two
     * can be changed independently.
     */
    public enum OrderStatus {
        CREATED("CREATED"),
        APPROVED("APPROVED"),
        SHIPMENT_PROCESS("SHIPMENT_PROCESS"),
        CLOSED("CLOSED"),
        DECLINED("DECLINED"),
        UNKNOWN("UNKNOWN"),;

        private final String key;

        OrderStatus(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Case-insensitive linear scan over values(): "approved" gives APPROVED, while null, "" or
         * unrecognised text such as "SHIPPED" gives UNKNOWN. Callers therefore never receive null.
         */
        public static OutboundCustomerOrderDataModel.OrderStatus from(String receivedStatus) {
            // TextUtils.isEmpty is true for both null and "", so both take the UNKNOWN path before
            // the scan.
            if (TextUtils.isEmpty(receivedStatus)) {
                return UNKNOWN;
            }

            for (OutboundCustomerOrderDataModel.OrderStatus status : OutboundCustomerOrderDataModel.OrderStatus.values()) {
                if (status.key.equalsIgnoreCase(receivedStatus)) {
                    return status;
                }
            }

            return UNKNOWN;
        }

    }

    /**
     * One shipment of the order. Every date and time here, ETA included, is a raw string left
     * unparsed, and shipmentStatus is meant to be read through ShipmentStatus.from.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShipmentDataEntity implements Serializable {
        @JsonProperty("shipmentNumber")
        private String shipmentNumber;
        @JsonProperty("shipmentDate")
        private String shipmentDate;
        /**
         * The upper-case JSON name ETA is bound only through these annotations, so keep the field
         * and both accessors annotated alike when editing them.
         */
        @JsonProperty("ETA")
        private String eTA;
        @JsonProperty("shipmentArrivalDate")
        private String shipmentArrivalDate;
        @JsonProperty("shipFrom")
        private String shipFrom;
        @JsonProperty("shipTo")
        private String shipTo;
        @JsonProperty("trackingNumber")
        private String trackingNumber;
        @JsonProperty("carrier")
        private String carrier;
        @JsonProperty("shipmentCreatedTime")
        private String shipmentCreatedTime;
        @JsonProperty("shipmentPackagedTime")
        private String shipmentPackagedTime;
        @JsonProperty("orderNumberExternal")
        private String orderNumberExternal;
        @JsonProperty("additionalShipmentNumber")
        private String additionalShipmentNumber;
        @JsonProperty("shipmentStatus")
        private String shipmentStatus;
        @JsonProperty("shipmentFreeText")
        private String shipmentFreeText;
        /**
         * The Java field is called shipmentItem but the JSON key is shipmentItemList. The
         * annotations on the field, on getShipmentItemList and on setShipmentItem tie all three to
         * that one key. The field stays null when the key is absent.
         */
        @JsonProperty("shipmentItemList")
        private List<OutboundCustomerOrderDataModel.ShipmentItem> shipmentItem = null;

        @JsonProperty("shipmentNumber")
        public String getShipmentNumber() {
            return shipmentNumber;
        }

        @JsonProperty("shipmentNumber")
        public void setShipmentNumber(String shipmentNumber) {
            this.shipmentNumber = shipmentNumber;
        }

        @JsonProperty("shipmentDate")
        public String getShipmentDate() {
            return shipmentDate;
        }

        @JsonProperty("shipmentDate")
        public void setShipmentDate(String shipmentDate) {
            this.shipmentDate = shipmentDate;
        }

        @JsonProperty("ETA")
        public String getETA() {
            return eTA;
        }

        @JsonProperty("ETA")
        public void setETA(String eTA) {
            this.eTA = eTA;
        }

        @JsonProperty("shipmentArrivalDate")
        public String getShipmentArrivalDate() {
            return shipmentArrivalDate;
        }

        @JsonProperty("shipmentArrivalDate")
        public void setShipmentArrivalDate(String shipmentArrivalDate) {
            this.shipmentArrivalDate = shipmentArrivalDate;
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

        @JsonProperty("shipmentCreatedTime")
        public String getShipmentCreatedTime() {
            return shipmentCreatedTime;
        }

        @JsonProperty("shipmentCreatedTime")
        public void setShipmentCreatedTime(String shipmentCreatedTime) {
            this.shipmentCreatedTime = shipmentCreatedTime;
        }

        @JsonProperty("shipmentPackagedTime")
        public String getShipmentPackagedTime() {
            return shipmentPackagedTime;
        }

        @JsonProperty("shipmentPackagedTime")
        public void setShipmentPackagedTime(String shipmentPackagedTime) {
            this.shipmentPackagedTime = shipmentPackagedTime;
        }

        @JsonProperty("orderNumberExternal")
        public String getOrderNumberExternal() {
            return orderNumberExternal;
        }

        @JsonProperty("orderNumberExternal")
        public void setOrderNumberExternal(String orderNumberExternal) {
            this.orderNumberExternal = orderNumberExternal;
        }

        @JsonProperty("additionalShipmentNumber")
        public String getAdditionalShipmentNumber() {
            return additionalShipmentNumber;
        }

        @JsonProperty("additionalShipmentNumber")
        public void setAdditionalShipmentNumber(String additionalShipmentNumber) {
            this.additionalShipmentNumber = additionalShipmentNumber;
        }

        @JsonProperty("shipmentStatus")
        public String getShipmentStatus() {
            return shipmentStatus;
        }

        @JsonProperty("shipmentStatus")
        public void setShipmentStatus(String shipmentStatus) {
            this.shipmentStatus = shipmentStatus;
        }

        @JsonProperty("shipmentFreeText")
        public String getShipmentFreeText() {
            return shipmentFreeText;
        }

        @JsonProperty("shipmentFreeText")
        public void setShipmentFreeText(String shipmentFreeText) {
            this.shipmentFreeText = shipmentFreeText;
        }

        @JsonProperty("shipmentItemList")
        public List<OutboundCustomerOrderDataModel.ShipmentItem> getShipmentItemList() {
            return shipmentItem;
        }

        @JsonProperty("shipmentItemList")
        public void setShipmentItem(List<OutboundCustomerOrderDataModel.ShipmentItem> shipmentItem) {
            this.shipmentItem = shipmentItem;
        }

    }


    /**
     * Known shipment states, looked up from raw text in the same way as OrderStatus.
     */
    public enum ShipmentStatus {
        CREATED("CREATED"),
        PACKAGED("PACKAGED"),
        PENDING_EXTERNAL_SOURCE("PENDING_EXTERNAL_SOURCE"),
        DELIVERY("DELIVERY"),
        CLOSED("CLOSED"),
        CANCELLED("CANCELLED"),
        UNKNOWN("UNKNOWN");

        private final String key;

        ShipmentStatus(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Case-insensitive lookup: "delivery" gives DELIVERY, while null, "" or unknown text such
         * as "SHIPPED" gives UNKNOWN, never null.
         */
        public static ShipmentStatus from(String receivedStatus) {
            if (TextUtils.isEmpty(receivedStatus)) {
                return UNKNOWN;
            }

            for (ShipmentStatus status : ShipmentStatus.values()) {
                if (status.key.equalsIgnoreCase(receivedStatus)) {
                    return status;
                }
            }

            return UNKNOWN;
        }
    }

    /**
     * One item line inside a shipment, with its quantity at each stage and the pallets that carry
     * it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShipmentItem implements Serializable {

        @JsonProperty("id")
        private Long id;
        @JsonProperty("itemNumberName")
        private String itemNumberName;
        /**
         * The quantities are boxed, so an absent JSON value stays null in the field. Three of the
         * four quantity getters turn that null into 0, but getQuantityPackaged returns it
         * unchanged.
         */
        @JsonProperty("quantityRequiredPackaging")
        private Integer quantityRequiredPackaging;
        @JsonProperty("quantityPackaged")
        private Integer quantityPackaged;
        @JsonProperty("quantityShipped")
        private Integer quantityShipped;
        @JsonProperty("quantityArrived")
        private Integer quantityArrived;
        @JsonProperty("itemNumber")
        private String itemNumber;
        @JsonProperty("description")
        private String description;
        /**
         * MPS, category, mainSupply and trackAndTrace are typed Object, so Jackson fills them with
         * whatever JSON type arrives (string, number, boolean, map or list). Callers must check
         * the runtime type before casting.
         */
        @JsonProperty("MPS")
        private Object mPS;
        @JsonProperty("category")
        private Object category;
        @JsonProperty("mainSupply")
        private Object mainSupply;
        @JsonProperty("trackAndTrace")
        private Object trackAndTrace;
        /**
         * Null when the JSON has no pallets key.
         */
        @JsonProperty("pallets")
        private List<PalletDataModel> pallets;

        @JsonProperty("id")
        public Long getId() {
            return id;
        }

        @JsonProperty("id")
        public void setId(Long id) {
            this.id = id;
        }

        @JsonProperty("itemNumberName")
        public String getItemNumberName() {
            return itemNumberName;
        }

        @JsonProperty("itemNumberName")
        public void setItemNumberName(String itemNumberName) {
            this.itemNumberName = itemNumberName;
        }

        @JsonProperty("quantityRequiredPackaging")
        public int getQuantityRequiredPackaging() {
            // A null quantity reads as 0. Because Jackson also serializes through this annotated
            // getter, writing the item back emits 0 rather than null.
            return quantityRequiredPackaging == null ? 0 : quantityRequiredPackaging;
        }

        @JsonProperty("quantityRequiredPackaging")
        public void setQuantityRequiredPackaging(Integer quantityRequiredPackaging) {
            this.quantityRequiredPackaging = quantityRequiredPackaging;
        }

        @JsonProperty("quantityPackaged")
        public Integer getQuantityPackaged() {
            // Unlike the other quantity getters, this one keeps the Integer type and may return
            // null, so unboxing it into an int throws NullPointerException when the value was
            // absent.
            return quantityPackaged;
        }

        @JsonProperty("quantityPackaged")
        public void setQuantityPackaged(Integer quantityPackaged) {
            this.quantityPackaged = quantityPackaged;
        }

        @JsonProperty("quantityShipped")
        public int getQuantityShipped() {
            // Same null-to-0 rule: an absent quantityShipped together with quantityArrived 5 reads
            // as 0 and 5.
            return quantityShipped == null ? 0 : quantityShipped;
        }

        @JsonProperty("quantityShipped")
        public void setQuantityShipped(Integer quantityShipped) {
            this.quantityShipped = quantityShipped;
        }

        @JsonProperty("quantityArrived")
        public int getQuantityArrived() {
            return quantityArrived == null ? 0 : quantityArrived;
        }

        @JsonProperty("quantityArrived")
        public void setQuantityArrived(Integer quantityArrived) {
            this.quantityArrived = quantityArrived;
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
        public Object getMPS() {
            return mPS;
        }

        @JsonProperty("MPS")
        public void setMPS(Object mPS) {
            this.mPS = mPS;
        }

        @JsonProperty("category")
        public Object getCategory() {
            return category;
        }

        @JsonProperty("category")
        public void setCategory(Object category) {
            this.category = category;
        }

        @JsonProperty("mainSupply")
        public Object getMainSupply() {
            return mainSupply;
        }

        @JsonProperty("mainSupply")
        public void setMainSupply(Object mainSupply) {
            this.mainSupply = mainSupply;
        }

        @JsonProperty("trackAndTrace")
        public Object getTrackAndTrace() {
            return trackAndTrace;
        }

        @JsonProperty("trackAndTrace")
        public void setTrackAndTrace(Object trackAndTrace) {
            this.trackAndTrace = trackAndTrace;
        }

        @JsonProperty("pallets")
        public List<PalletDataModel> getPallets() {
            return pallets;
        }

        @JsonProperty("pallets")
        public void setPallets(List<PalletDataModel> pallets) {
            this.pallets = pallets;
        }

    }

    /**
     * One part requested in the order, with its recommended, ordered and approved counts.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderItem implements Serializable {

        /**
         * Boxed, so id is null when absent.
         */
        @JsonProperty("id")
        private Long id;
        /**
         * A nested JSON object read into a PartNumber, whose equality depends only on its trimmed,
         * case-insensitive name.
         */
        @JsonProperty("partNumber")
        private PartNumber partNumber;
        /**
         * These counts are primitive ints and default to 0 when the key is absent, so a missing
         * count cannot be told apart from an explicit 0. Under Jackson's default settings a JSON
         * null here also yields 0.
         */
        @JsonProperty("quantityRecommended")
        private int quantityRecommended;
        @JsonProperty("quantityOrdered")
        private int quantityOrdered;
        @JsonProperty("exceededReason")
        private String exceededReason;
        @JsonProperty("quantityApproved")
        private int quantityApproved;

        @JsonProperty("id")
        public Long getId() {
            return id;
        }

        @JsonProperty("id")
        public void setId(Long id) {
            this.id = id;
        }

        @JsonProperty("partNumber")
        public PartNumber getPartNumber() {
            return partNumber;
        }

        @JsonProperty("partNumber")
        public void setPartNumber(PartNumber partNumber) {
            this.partNumber = partNumber;
        }

        @JsonProperty("quantityRecommended")
        public int getQuantityRecommended() {
            return quantityRecommended;
        }

        @JsonProperty("quantityRecommended")
        public void setQuantityRecommended(int quantityRecommended) {
            this.quantityRecommended = quantityRecommended;
        }

        @JsonProperty("quantityOrdered")
        public int getQuantityOrdered() {
            return quantityOrdered;
        }

        @JsonProperty("quantityOrdered")
        public void setQuantityOrdered(int quantityOrdered) {
            this.quantityOrdered = quantityOrdered;
        }

        @JsonProperty("exceededReason")
        public String getExceededReason() {
            return exceededReason;
        }

        @JsonProperty("exceededReason")
        public void setExceededReason(String exceededReason) {
            this.exceededReason = exceededReason;
        }

        @JsonProperty("quantityApproved")
        public int getQuantityApproved() {
            return quantityApproved;
        }

        @JsonProperty("quantityApproved")
        public void setQuantityApproved(int quantityApproved) {
            this.quantityApproved = quantityApproved;
        }

    }
}

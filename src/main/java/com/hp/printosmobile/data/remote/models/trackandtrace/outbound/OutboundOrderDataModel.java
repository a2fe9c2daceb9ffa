/*
 * Maps an outbound order JSON document onto Java objects through Jackson and writes it back out.
 * The order holds plain fields, ISO date fields, a status, a list of OrderItem and a list of
 * ShipmentDataEntity; each shipment in turn holds a list of ShipmentItem. Every one of the four
 * classes keeps unknown JSON keys in its own additionalProperties map, using an any-setter on
 * input and an any-getter on output. Status strings become ShipmentStatus or OrderStatus constants
 * through the nested deserializers, compared case-insensitively, with UNKNOWN as the fallback. The
 * matching serializers write UNKNOWN back as JSON null, so an unrecognised status text does not
 * survive a round trip.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.outbound;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OutboundOrder Data Holder
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OutboundOrderDataModel implements Serializable {

    /**
     * A fixed stream ID lets instances written with java.io serialization be read back after
     * compatible field edits; changing it makes earlier serialized forms fail with
     * InvalidClassException. The graph stays serializable only while every nested value, including
     * the untyped Object fields, is itself Serializable.
     */
    private static final long serialVersionUID = -1605351830750454866L;
    /**
     * The class-level NON_NULL rule means this and every other reference field is left out of the
     * output JSON while it is null, rather than written as null.
     */
    @JsonProperty("id")
    private Long id;
    @JsonProperty("orderNumber")
    private String orderNumber;
    @JsonProperty("domain")
    private String domain;
    /**
     * Declared as Object, so Jackson fills it with whatever shape the JSON has: String, Number,
     * Boolean, a LinkedHashMap for an object or an ArrayList for an array. Callers must check the
     * runtime type before casting.
     */
    @JsonProperty("oId")
    private Object oId;
    @JsonProperty("source")
    private String source;
    /**
     * Only reading is customised here; the ISO deserializer turns the incoming text into a Date.
     * On output there is no matching serializer annotation, so the format is whatever Date
     * handling the ObjectMapper in use is configured with.
     */
    @JsonProperty("insertDate")
    @JsonDeserialize(using = HPDateUtils.ISODateDeserializer.class)
    private Date insertDate;
    @JsonProperty("requestFrom")
    private String requestFrom;
    @JsonProperty("requestTo")
    private String requestTo;
    @JsonProperty("orderRecommendedTime")
    @JsonDeserialize(using = HPDateUtils.ISODateDeserializer.class)
    private Date orderRecommendedTime;
    /**
     * Untyped like oId, so the raw JSON value is kept as given, whether it is a string, a number
     * or a nested object.
     */
    @JsonProperty("customerNameOrderRecommended")
    private Object customerNameOrderRecommended;
    @JsonProperty("orderCreatedTime")
    @JsonDeserialize(using = HPDateUtils.ISODateDeserializer.class)
    private Date orderCreatedTime;
    @JsonProperty("customerNameOrderCreated")
    private String customerNameOrderCreated;
    /**
     * Kept as an untyped value, so free text may arrive as a string, null or any other JSON shape
     * and is stored without conversion.
     */
    @JsonProperty("customerFreeText")
    private Object customerFreeText;
    @JsonProperty("orderApprovedTime")
    @JsonDeserialize(using = HPDateUtils.ISODateDeserializer.class)
    private Date orderApprovedTime;
    @JsonProperty("managerOrderApprovedName")
    private String managerOrderApprovedName;
    @JsonProperty("managerFreeText")
    private Object managerFreeText;
    @JsonProperty("numberOfShipments")
    private Long numberOfShipments;
    @JsonProperty("numberForShipmentNumber")
    private Long numberForShipmentNumber;
    /**
     * Unlike the other time fields, this one has no date deserializer, so it keeps the raw JSON
     * value (for example a string or number) instead of a Date.
     */
    @JsonProperty("orderDeclinedTime")
    private Object orderDeclinedTime;
    /**
     * The custom pair maps the JSON text to an OrderStatus on input and back to its key on output.
     * A text that matches no constant becomes UNKNOWN, and UNKNOWN is written out as JSON null.
     */
    @JsonProperty("orderStatus")
    @JsonDeserialize(using = OrderStatusDeserializer.class)
    @JsonSerialize(using = OrderStatusSerializer.class)
    private OrderStatus orderStatus;
    /**
     * Starts as null, not empty, so an order whose JSON lacks orderItems yields a null list, and
     * NON_NULL then omits the key on output; callers must null-check before iterating.
     */
    @JsonProperty("orderItems")
    private List<OrderItem> orderItems = null;
    /**
     * Same null-by-default rule as orderItems; each element is bound through ShipmentDataEntity,
     * including its own status conversion and catch-all map.
     */
    @JsonProperty("shipmentDataEntities")
    private List<ShipmentDataEntity> shipmentDataEntities = null;
    /**
     * JsonIgnore stops the map itself from appearing as a property named additionalProperties. Its
     * entries are instead spread into the object's top level by the any-getter below, so unknown
     * keys read in are written back out beside the declared ones.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The id
     */
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    /**
     * @param id The id
     */
    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return The orderNumber
     */
    @JsonProperty("orderNumber")
    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * @param orderNumber The orderNumber
     */
    @JsonProperty("orderNumber")
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * @return The domain
     */
    @JsonProperty("domain")
    public String getDomain() {
        return domain;
    }

    /**
     * @param domain The domain
     */
    @JsonProperty("domain")
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * @return The oId
     */
    @JsonProperty("oId")
    public Object getOId() {
        return oId;
    }

    /**
     * @param oId The oId
     */
    @JsonProperty("oId")
    public void setOId(Object oId) {
        this.oId = oId;
    }

    /**
     * @return The source
     */
    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    /**
     * @param source The source
     */
    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @return The insertDate
     */
    @JsonProperty("insertDate")
    public Date getInsertDate() {
        return insertDate;
    }

    /**
     * @param insertDate The insertDate
     */
    @JsonProperty("insertDate")
    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }

    /**
     * @return The requestFrom
     */
    @JsonProperty("requestFrom")
    public String getRequestFrom() {
        return requestFrom;
    }

    /**
     * @param requestFrom The requestFrom
     */
    @JsonProperty("requestFrom")
    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    /**
     * @return The requestTo
     */
    @JsonProperty("requestTo")
    public String getRequestTo() {
        return requestTo;
    }

    /**
     * @param requestTo The requestTo
     */
    @JsonProperty("requestTo")
    public void setRequestTo(String requestTo) {
        this.requestTo = requestTo;
    }

    /**
     * @return The orderRecommendedTime
     */
    @JsonProperty("orderRecommendedTime")
    public Object getOrderRecommendedTime() {
        return orderRecommendedTime;
    }

    /**
     * @param orderRecommendedTime The orderRecommendedTime
     */
    @JsonProperty("orderRecommendedTime")
    public void setOrderRecommendedTime(Date orderRecommendedTime) {
        this.orderRecommendedTime = orderRecommendedTime;
    }

    /**
     * @return The customerNameOrderRecommended
     */
    @JsonProperty("customerNameOrderRecommended")
    public Object getCustomerNameOrderRecommended() {
        return customerNameOrderRecommended;
    }

    /**
     * @param customerNameOrderRecommended The customerNameOrderRecommended
     */
    @JsonProperty("customerNameOrderRecommended")
    public void setCustomerNameOrderRecommended(Object customerNameOrderRecommended) {
        this.customerNameOrderRecommended = customerNameOrderRecommended;
    }

    /**
     * @return The orderCreatedTime
     */
    @JsonProperty("orderCreatedTime")
    public Date getOrderCreatedTime() {
        return orderCreatedTime;
    }

    /**
     * @param orderCreatedTime The orderCreatedTime
     */
    @JsonProperty("orderCreatedTime")
    public void setOrderCreatedTime(Date orderCreatedTime) {
        this.orderCreatedTime = orderCreatedTime;
    }

    /**
     * @return The customerNameOrderCreated
     */
    @JsonProperty("customerNameOrderCreated")
    public String getCustomerNameOrderCreated() {
        return customerNameOrderCreated;
    }

    /**
     * @param customerNameOrderCreated The customerNameOrderCreated
     */
    @JsonProperty("customerNameOrderCreated")
    public void setCustomerNameOrderCreated(String customerNameOrderCreated) {
        this.customerNameOrderCreated = customerNameOrderCreated;
    }

    /**
     * @return The customerFreeText
     */
    @JsonProperty("customerFreeText")
    public Object getCustomerFreeText() {
        return customerFreeText;
    }

    /**
     * @param customerFreeText The customerFreeText
     */
    @JsonProperty("customerFreeText")
    public void setCustomerFreeText(Object customerFreeText) {
        this.customerFreeText = customerFreeText;
    }

    /**
     * @return The orderApprovedTime
     */
    @JsonProperty("orderApprovedTime")
    public Date getOrderApprovedTime() {
        return orderApprovedTime;
    }

    /**
     * @param orderApprovedTime The orderApprovedTime
     */
    @JsonProperty("orderApprovedTime")
    public void setOrderApprovedTime(Date orderApprovedTime) {
        this.orderApprovedTime = orderApprovedTime;
    }

    /**
     * @return The managerOrderApprovedName
     */
    @JsonProperty("managerOrderApprovedName")
    public String getManagerOrderApprovedName() {
        return managerOrderApprovedName;
    }

    /**
     * @param managerOrderApprovedName The managerOrderApprovedName
     */
    @JsonProperty("managerOrderApprovedName")
    public void setManagerOrderApprovedName(String managerOrderApprovedName) {
        this.managerOrderApprovedName = managerOrderApprovedName;
    }

    /**
     * @return The managerFreeText
     */
    @JsonProperty("managerFreeText")
    public Object getManagerFreeText() {
        return managerFreeText;
    }

    /**
     * @param managerFreeText The managerFreeText
     */
    @JsonProperty("managerFreeText")
    public void setManagerFreeText(Object managerFreeText) {
        this.managerFreeText = managerFreeText;
    }

    /**
     * @return The numberOfShipments
     */
    @JsonProperty("numberOfShipments")
    public Long getNumberOfShipments() {
        return numberOfShipments;
    }

    /**
     * @param numberOfShipments The numberOfShipments
     */
    @JsonProperty("numberOfShipments")
    public void setNumberOfShipments(Long numberOfShipments) {
        this.numberOfShipments = numberOfShipments;
    }

    /**
     * @return The numberForShipmentNumber
     */
    @JsonProperty("numberForShipmentNumber")
    public Long getNumberForShipmentNumber() {
        return numberForShipmentNumber;
    }

    /**
     * @param numberForShipmentNumber The numberForShipmentNumber
     */
    @JsonProperty("numberForShipmentNumber")
    public void setNumberForShipmentNumber(Long numberForShipmentNumber) {
        this.numberForShipmentNumber = numberForShipmentNumber;
    }

    /**
     * @return The orderDeclinedTime
     */
    @JsonProperty("orderDeclinedTime")
    public Object getOrderDeclinedTime() {
        return orderDeclinedTime;
    }

    /**
     * @param orderDeclinedTime The orderDeclinedTime
     */
    @JsonProperty("orderDeclinedTime")
    public void setOrderDeclinedTime(Object orderDeclinedTime) {
        this.orderDeclinedTime = orderDeclinedTime;
    }

    /**
     * @return The orderStatus
     */
    @JsonProperty("orderStatus")
    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    /**
     * @param orderStatus The orderStatus
     */
    @JsonProperty("orderStatus")
    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * @return The orderItems
     */
    @JsonProperty("orderItems")
    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * @param orderItems The orderItems
     */
    @JsonProperty("orderItems")
    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * @return The shipmentDataEntities
     */
    @JsonProperty("shipmentDataEntities")
    public List<ShipmentDataEntity> getShipmentDataEntities() {
        return shipmentDataEntities;
    }

    /**
     * @param shipmentDataEntities The shipmentDataEntities
     */
    @JsonProperty("shipmentDataEntities")
    public void setShipmentDataEntities(List<ShipmentDataEntity> shipmentDataEntities) {
        this.shipmentDataEntities = shipmentDataEntities;
    }

    /**
     * Returns the live map, not a copy, so anything a caller puts into or removes from it changes
     * what the next serialization writes.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this once for each JSON key that matches no declared property. A repeated key
     * overwrites the earlier value because HashMap.put replaces it, so only the last occurrence is
     * kept.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * JsonPropertyOrder fixes the order of keys on output; properties not listed would follow the
     * listed ones. Here insertDate and shipmentCreatedTime are plain Strings, unlike the
     * Date-typed times on the enclosing order, so no date parsing happens at this level.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "id",
            "shipmentNumber",
            "salesOrderNumberList",
            "shipmentDate",
            "ETA",
            "shipmentArrivalDate",
            "endUserID",
            "shipFrom",
            "shipTo",
            "customerCode",
            "country",
            "region",
            "domain",
            "trackingNumber",
            "isClosed",
            "shipmentCreatedTime",
            "shipmentPackagedTime",
            "workerNameShipmentPackaged",
            "orderNumberExternal",
            "additionalShipmentNumber",
            "shipmentStatus",
            "source",
            "insertDate",
            "shipmentItemList"
    })
    public static class ShipmentDataEntity implements Serializable {

        // A separate stream ID from the outer class, because each nested Serializable class is
        // versioned on its own.
        private static final long serialVersionUID = 1160651785797489913L;
        @JsonProperty("id")
        private Long id;
        @JsonProperty("shipmentNumber")
        private String shipmentNumber;
        @JsonProperty("salesOrderNumberList")
        private Object salesOrderNumberList;
        @JsonProperty("shipmentDate")
        private Object shipmentDate;
        // The JSON key is upper-case ETA while the field is eTA; the explicit name on the field
        // and on both accessors keeps them bound to that key. Without it, Jackson's default bean
        // naming would derive a different, lower-case name from getETA.
        @JsonProperty("ETA")
        private Object eTA;
        @JsonProperty("shipmentArrivalDate")
        private Object shipmentArrivalDate;
        @JsonProperty("endUserID")
        private String endUserID;
        @JsonProperty("shipFrom")
        private String shipFrom;
        @JsonProperty("shipTo")
        private String shipTo;
        @JsonProperty("customerCode")
        private Object customerCode;
        @JsonProperty("country")
        private Object country;
        @JsonProperty("region")
        private Object region;
        @JsonProperty("domain")
        private Object domain;
        @JsonProperty("trackingNumber")
        private Object trackingNumber;
        // A Boolean wrapper, so a missing or null isClosed stays null, which is neither true nor
        // false; callers must handle null before unboxing.
        @JsonProperty("isClosed")
        private Boolean isClosed;
        // Kept as the raw string from the JSON, with no date conversion, so comparing or
        // formatting it is left to the caller.
        @JsonProperty("shipmentCreatedTime")
        private String shipmentCreatedTime;
        @JsonProperty("shipmentPackagedTime")
        private Object shipmentPackagedTime;
        @JsonProperty("workerNameShipmentPackaged")
        private Object workerNameShipmentPackaged;
        @JsonProperty("orderNumberExternal")
        private Object orderNumberExternal;
        @JsonProperty("additionalShipmentNumber")
        private Object additionalShipmentNumber;
        // Uses the same mapping as orderStatus but with ShipmentStatus. Any text that matches none
        // of the five keys ends up as UNKNOWN and is written back as null.
        @JsonProperty("shipmentStatus")
        @JsonDeserialize(using = ShipmentStatusDeserializer.class)
        @JsonSerialize(using = ShipmentStatusSerializer.class)
        private ShipmentStatus shipmentStatus;
        @JsonProperty("source")
        private String source;
        // Stored as text here, while the order-level insertDate is parsed into a Date; the same
        // key therefore has different types at the two levels.
        @JsonProperty("insertDate")
        private String insertDate;
        // The field name differs from the JSON key. The explicit shipmentItemList name on the
        // field, on getShipmentItemList and on setShipmentItem is what ties all three to the same
        // property despite their different names.
        @JsonProperty("shipmentItemList")
        private List<ShipmentItem> shipmentItem = null;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        /**
         * @return The id
         */
        @JsonProperty("id")
        public Long getId() {
            return id;
        }

        /**
         * @param id The id
         */
        @JsonProperty("id")
        public void setId(Long id) {
            this.id = id;
        }

        /**
         * @return The shipmentNumber
         */
        @JsonProperty("shipmentNumber")
        public String getShipmentNumber() {
            return shipmentNumber;
        }

        /**
         * @param shipmentNumber The shipmentNumber
         */
        @JsonProperty("shipmentNumber")
        public void setShipmentNumber(String shipmentNumber) {
            this.shipmentNumber = shipmentNumber;
        }

        /**
         * @return The salesOrderNumberList
         */
        @JsonProperty("salesOrderNumberList")
        public Object getSalesOrderNumberList() {
            return salesOrderNumberList;
        }

        /**
         * @param salesOrderNumberList The salesOrderNumberList
         */
        @JsonProperty("salesOrderNumberList")
        public void setSalesOrderNumberList(Object salesOrderNumberList) {
            this.salesOrderNumberList = salesOrderNumberList;
        }

        /**
         * @return The shipmentDate
         */
        @JsonProperty("shipmentDate")
        public Object getShipmentDate() {
            return shipmentDate;
        }

        /**
         * @param shipmentDate The shipmentDate
         */
        @JsonProperty("shipmentDate")
        public void setShipmentDate(Object shipmentDate) {
            this.shipmentDate = shipmentDate;
        }

        /**
         * @return The eTA
         */
        @JsonProperty("ETA")
        public Object getETA() {
            return eTA;
        }

        /**
         * @param eTA The ETA
         */
        @JsonProperty("ETA")
        public void setETA(Object eTA) {
            this.eTA = eTA;
        }

        /**
         * @return The shipmentArrivalDate
         */
        @JsonProperty("shipmentArrivalDate")
        public Object getShipmentArrivalDate() {
            return shipmentArrivalDate;
        }

        /**
         * @param shipmentArrivalDate The shipmentArrivalDate
         */
        @JsonProperty("shipmentArrivalDate")
        public void setShipmentArrivalDate(Object shipmentArrivalDate) {
            this.shipmentArrivalDate = shipmentArrivalDate;
        }

        /**
         * @return The endUserID
         */
        @JsonProperty("endUserID")
        public String getEndUserID() {
            return endUserID;
        }

        /**
         * @param endUserID The endUserID
         */
        @JsonProperty("endUserID")
        public void setEndUserID(String endUserID) {
            this.endUserID = endUserID;
        }

        /**
         * @return The shipFrom
         */
        @JsonProperty("shipFrom")
        public String getShipFrom() {
            return shipFrom;
        }

        /**
         * @param shipFrom The shipFrom
         */
        @JsonProperty("shipFrom")
        public void setShipFrom(String shipFrom) {
            this.shipFrom = shipFrom;
        }

        /**
         * @return The shipTo
         */
        @JsonProperty("shipTo")
        public String getShipTo() {
            return shipTo;
        }

        /**
         * @param shipTo The shipTo
         */
        @JsonProperty("shipTo")
        public void setShipTo(String shipTo) {
            this.shipTo = shipTo;
        }

        /**
         * @return The customerCode
         */
        @JsonProperty("customerCode")
        public Object getCustomerCode() {
            return customerCode;
        }

        /**
         * @param customerCode The customerCode
         */
        @JsonProperty("customerCode")
        public void setCustomerCode(Object customerCode) {
            this.customerCode = customerCode;
        }

        /**
         * @return The country
         */
        @JsonProperty("country")
        public Object getCountry() {
            return country;
        }

        /**
         * @param country The country
         */
        @JsonProperty("country")
        public void setCountry(Object country) {
            this.country = country;
        }

        /**
         * @return The region
         */
        @JsonProperty("region")
        public Object getRegion() {
            return region;
        }

        /**
         * @param region The region
         */
        @JsonProperty("region")
        public void setRegion(Object region) {
            this.region = region;
        }

        /**
         * @return The domain
         */
        @JsonProperty("domain")
        public Object getDomain() {
            return domain;
        }

        /**
         * @param domain The domain
         */
        @JsonProperty("domain")
        public void setDomain(Object domain) {
            this.domain = domain;
        }

        /**
         * @return The trackingNumber
         */
        @JsonProperty("trackingNumber")
        public Object getTrackingNumber() {
            return trackingNumber;
        }

        /**
         * @param trackingNumber The trackingNumber
         */
        @JsonProperty("trackingNumber")
        public void setTrackingNumber(Object trackingNumber) {
            this.trackingNumber = trackingNumber;
        }

        /**
         * @return The isClosed
         */
        @JsonProperty("isClosed")
        public Boolean getIsClosed() {
            return isClosed;
        }

        /**
         * @param isClosed The isClosed
         */
        @JsonProperty("isClosed")
        public void setIsClosed(Boolean isClosed) {
            this.isClosed = isClosed;
        }

        /**
         * @return The shipmentCreatedTime
         */
        @JsonProperty("shipmentCreatedTime")
        public String getShipmentCreatedTime() {
            return shipmentCreatedTime;
        }

        /**
         * @param shipmentCreatedTime The shipmentCreatedTime
         */
        @JsonProperty("shipmentCreatedTime")
        public void setShipmentCreatedTime(String shipmentCreatedTime) {
            this.shipmentCreatedTime = shipmentCreatedTime;
        }

        /**
         * @return The shipmentPackagedTime
         */
        @JsonProperty("shipmentPackagedTime")
        public Object getShipmentPackagedTime() {
            return shipmentPackagedTime;
        }

        /**
         * @param shipmentPackagedTime The shipmentPackagedTime
         */
        @JsonProperty("shipmentPackagedTime")
        public void setShipmentPackagedTime(Object shipmentPackagedTime) {
            this.shipmentPackagedTime = shipmentPackagedTime;
        }

        /**
         * @return The workerNameShipmentPackaged
         */
        @JsonProperty("workerNameShipmentPackaged")
        public Object getWorkerNameShipmentPackaged() {
            return workerNameShipmentPackaged;
        }

        /**
         * @param workerNameShipmentPackaged The workerNameShipmentPackaged
         */
        @JsonProperty("workerNameShipmentPackaged")
        public void setWorkerNameShipmentPackaged(Object workerNameShipmentPackaged) {
            this.workerNameShipmentPackaged = workerNameShipmentPackaged;
        }

        /**
         * @return The orderNumberExternal
         */
        @JsonProperty("orderNumberExternal")
        public Object getOrderNumberExternal() {
            return orderNumberExternal;
        }

        /**
         * @param orderNumberExternal The orderNumberExternal
         */
        @JsonProperty("orderNumberExternal")
        public void setOrderNumberExternal(Object orderNumberExternal) {
            this.orderNumberExternal = orderNumberExternal;
        }

        /**
         * @return The additionalShipmentNumber
         */
        @JsonProperty("additionalShipmentNumber")
        public Object getAdditionalShipmentNumber() {
            return additionalShipmentNumber;
        }

        /**
         * @param additionalShipmentNumber The additionalShipmentNumber
         */
        @JsonProperty("additionalShipmentNumber")
        public void setAdditionalShipmentNumber(Object additionalShipmentNumber) {
            this.additionalShipmentNumber = additionalShipmentNumber;
        }

        /**
         * @return The shipmentStatus
         */
        @JsonProperty("shipmentStatus")
        public ShipmentStatus getShipmentStatus() {
            return shipmentStatus;
        }

        /**
         * @param shipmentStatus The shipmentStatus
         */
        @JsonProperty("shipmentStatus")
        public void setShipmentStatus(ShipmentStatus shipmentStatus) {
            this.shipmentStatus = shipmentStatus;
        }

        /**
         * @return The source
         */
        @JsonProperty("source")
        public String getSource() {
            return source;
        }

        /**
         * @param source The source
         */
        @JsonProperty("source")
        public void setSource(String source) {
            this.source = source;
        }

        /**
         * @return The insertDate
         */
        @JsonProperty("insertDate")
        public String getInsertDate() {
            return insertDate;
        }

        /**
         * @param insertDate The insertDate
         */
        @JsonProperty("insertDate")
        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        /**
         * @return The shipmentItem
         */
        @JsonProperty("shipmentItemList")
        public List<ShipmentItem> getShipmentItemList() {
            return shipmentItem;
        }

        /**
         * @param shipmentItem The shipmentItem
         */
        @JsonProperty("shipmentItemList")
        public void setShipmentItem(List<ShipmentItem> shipmentItem) {
            this.shipmentItem = shipmentItem;
        }

        // Like the order-level any-getter, this returns the live map, so its entries are flattened
        // into the shipment object when it is written.
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        // Receives every unknown key inside a shipment object; a repeated key keeps only the last
        // value.
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        // Returns the first item whose itemNumberName equals the argument, ignoring case, or null
        // if there is no list or no match. For example, "ab-12" finds an item named "AB-12". A
        // null argument never matches, because equalsIgnoreCase(null) is false.
        public ShipmentItem getShipmentItem(String itemNumberName) {
            // Goes through the getter rather than the field, so it sees the same list Jackson
            // populated from shipmentItemList.
            List<ShipmentItem> shipmentItemList = getShipmentItemList();
            // The list is null when the JSON had no shipmentItemList key, so the search falls
            // straight through to returning null.
            if (shipmentItemList != null) {
                for (ShipmentItem shipmentItem : shipmentItemList) {
                    String shipmentItemItemNumberName = shipmentItem.getItemNumberName();
                    // Items without a name are skipped rather than causing a NullPointerException.
                    // If two items share a name that differs only in case, the earlier one in the
                    // list wins.
                    if (shipmentItemItemNumberName != null && shipmentItemItemNumberName.equalsIgnoreCase(itemNumberName)) {
                        return shipmentItem;
                    }
                }
            }
            // Reached when the list is missing, empty or holds no matching name; callers must
            // null-check the result.
            return null;
        }
    }

    /**
     * trackAndTrace is a declared property but is missing from this order list, so on output it is
     * written after all the listed keys.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "id",
            "itemNumberName",
            "quantityRequiredPackaging",
            "quantityPackaged",
            "checkBox",
            "quantityShipped",
            "quantityArrived",
            "itemNumber",
            "description",
            "MPS",
            "category",
            "mainSupply",
            "pallets"
    })
    public static class ShipmentItem implements Serializable {

        // This nested class has its own stream ID, independent of the enclosing classes.
        private static final long serialVersionUID = 2261233952611573198L;
        @JsonProperty("id")
        private Long id;
        @JsonProperty("itemNumberName")
        private String itemNumberName;
        // The quantity fields use Integer wrappers, so an absent or null value stays null and
        // NON_NULL drops it on output; unboxing without a check throws a NullPointerException.
        @JsonProperty("quantityRequiredPackaging")
        private Integer quantityRequiredPackaging;
        @JsonProperty("quantityPackaged")
        private Integer quantityPackaged;
        // Boolean wrapper, so three states are possible: true, false, or null when the key is
        // missing.
        @JsonProperty("checkBox")
        private Boolean checkBox;
        @JsonProperty("quantityShipped")
        private Integer quantityShipped;
        @JsonProperty("quantityArrived")
        private Integer quantityArrived;
        @JsonProperty("itemNumber")
        private String itemNumber;
        @JsonProperty("description")
        private String description;
        // The JSON key is upper-case MPS; the explicit name keeps field and accessors bound to it,
        // since default bean naming from getMPS would produce a different key.
        @JsonProperty("MPS")
        private Object mPS;
        @JsonProperty("category")
        private Object category;
        @JsonProperty("mainSupply")
        private Object mainSupply;
        // Untyped, so any nested JSON structure is stored as Jackson's generic maps and lists.
        @JsonProperty("trackAndTrace")
        private Object trackAndTrace;
        @JsonProperty("pallets")
        private Object pallets;
        // Collects keys of a shipment item that match none of the declared properties, and feeds
        // them back into the output through the any-getter.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        /**
         * @return The id
         */
        @JsonProperty("id")
        public Long getId() {
            return id;
        }

        /**
         * @param id The id
         */
        @JsonProperty("id")
        public void setId(Long id) {
            this.id = id;
        }

        /**
         * @return The itemNumberName
         */
        @JsonProperty("itemNumberName")
        public String getItemNumberName() {
            return itemNumberName;
        }

        /**
         * @param itemNumberName The itemNumberName
         */
        @JsonProperty("itemNumberName")
        public void setItemNumberName(String itemNumberName) {
            this.itemNumberName = itemNumberName;
        }

        /**
         * @return The quantityRequiredPackaging
         */
        @JsonProperty("quantityRequiredPackaging")
        public Integer getQuantityRequiredPackaging() {
            return quantityRequiredPackaging;
        }

        /**
         * @param quantityRequiredPackaging The quantityRequiredPackaging
         */
        @JsonProperty("quantityRequiredPackaging")
        public void setQuantityRequiredPackaging(Integer quantityRequiredPackaging) {
            this.quantityRequiredPackaging = quantityRequiredPackaging;
        }

        /**
         * @return The quantityPackaged
         */
        @JsonProperty("quantityPackaged")
        public Object getQuantityPackaged() {
            return quantityPackaged;
        }

        /**
         * @param quantityPackaged The quantityPackaged
         */
        @JsonProperty("quantityPackaged")
        public void setQuantityPackaged(Integer quantityPackaged) {
            this.quantityPackaged = quantityPackaged;
        }

        /**
         * @return The checkBox
         */
        @JsonProperty("checkBox")
        public Boolean getCheckBox() {
            return checkBox;
        }

        /**
         * @param checkBox The checkBox
         */
        @JsonProperty("checkBox")
        public void setCheckBox(Boolean checkBox) {
            this.checkBox = checkBox;
        }

        /**
         * @return The quantityShipped
         */
        @JsonProperty("quantityShipped")
        public Integer getQuantityShipped() {
            return quantityShipped;
        }

        /**
         * @param quantityShipped The quantityShipped
         */
        @JsonProperty("quantityShipped")
        public void setQuantityShipped(Integer quantityShipped) {
            this.quantityShipped = quantityShipped;
        }

        /**
         * @return The quantityArrived
         */
        @JsonProperty("quantityArrived")
        public Integer getQuantityArrived() {
            return quantityArrived;
        }

        /**
         * @param quantityArrived The quantityArrived
         */
        @JsonProperty("quantityArrived")
        public void setQuantityArrived(Integer quantityArrived) {
            this.quantityArrived = quantityArrived;
        }

        /**
         * @return The itemNumber
         */
        @JsonProperty("itemNumber")
        public String getItemNumber() {
            return itemNumber;
        }

        /**
         * @param itemNumber The itemNumber
         */
        @JsonProperty("itemNumber")
        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        /**
         * @return The description
         */
        @JsonProperty("description")
        public String getDescription() {
            return description;
        }

        /**
         * @param description The description
         */
        @JsonProperty("description")
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * @return The mPS
         */
        @JsonProperty("MPS")
        public Object getMPS() {
            return mPS;
        }

        /**
         * @param mPS The MPS
         */
        @JsonProperty("MPS")
        public void setMPS(Object mPS) {
            this.mPS = mPS;
        }

        /**
         * @return The category
         */
        @JsonProperty("category")
        public Object getCategory() {
            return category;
        }

        /**
         * @param category The category
         */
        @JsonProperty("category")
        public void setCategory(Object category) {
            this.category = category;
        }

        /**
         * @return The mainSupply
         */
        @JsonProperty("mainSupply")
        public Object getMainSupply() {
            return mainSupply;
        }

        /**
         * @param mainSupply The mainSupply
         */
        @JsonProperty("mainSupply")
        public void setMainSupply(Object mainSupply) {
            this.mainSupply = mainSupply;
        }

        /**
         * @return The trackAndTrace
         */
        @JsonProperty("trackAndTrace")
        public Object getTrackAndTrace() {
            return trackAndTrace;
        }

        /**
         * @param trackAndTrace The trackAndTrace
         */
        @JsonProperty("trackAndTrace")
        public void setTrackAndTrace(Object trackAndTrace) {
            this.trackAndTrace = trackAndTrace;
        }

        /**
         * @return The pallets
         */
        @JsonProperty("pallets")
        public Object getPallets() {
            return pallets;
        }

        /**
         * @param pallets The pallets
         */
        @JsonProperty("pallets")
        public void setPallets(Object pallets) {
            this.pallets = pallets;
        }

        // Live map, so its entries become top-level keys of the item object on output.
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        // Stores one unknown key per call; a repeated key replaces the earlier value.
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
    }

    /**
     * No JsonPropertyOrder here, so key order on output follows Jackson's default ordering for
     * this class.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class OrderItem implements Serializable {

        private static final long serialVersionUID = 2749892540039283830L;
        @JsonProperty("id")
        private Long id;
        @JsonProperty("partNumber")
        private PartNumber partNumber;
        /**
         * The three quantities are primitive ints, so NON_NULL never omits them; a missing key
         * leaves them at 0, and they are written as 0. With Jackson's default settings a JSON null
         * also becomes 0, so 0 cannot be told apart from absent.
         */
        @JsonProperty("quantityRecommended")
        private int quantityRecommended;
        @JsonProperty("quantityOrdered")
        private int quantityOrdered;
        @JsonProperty("exceededReason")
        private String exceededReason;
        @JsonProperty("quantityApproved")
        private int quantityApproved;
        /**
         * Unlike the quantities, checkBox is a wrapper, so it can be null and is omitted from
         * output when null.
         */
        @JsonProperty("checkBox")
        private Boolean checkBox;
        /**
         * Holds the order item's unrecognised keys; it is excluded as a property and re-emitted
         * through the any-getter below.
         */
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        /**
         * @return The id
         */
        @JsonProperty("id")
        public Long getId() {
            return id;
        }

        /**
         * @param id The id
         */
        @JsonProperty("id")
        public void setId(Long id) {
            this.id = id;
        }

        /**
         * @return The partNumber
         */
        @JsonProperty("partNumber")
        public PartNumber getPartNumber() {
            return partNumber;
        }

        /**
         * @param partNumber The partNumber
         */
        @JsonProperty("partNumber")
        public void setPartNumber(PartNumber partNumber) {
            this.partNumber = partNumber;
        }

        /**
         * @return The quantityRecommended
         */
        @JsonProperty("quantityRecommended")
        public int getQuantityRecommended() {
            return quantityRecommended;
        }

        /**
         * @param quantityRecommended The quantityRecommended
         */
        @JsonProperty("quantityRecommended")
        public void setQuantityRecommended(int quantityRecommended) {
            this.quantityRecommended = quantityRecommended;
        }

        /**
         * @return The quantityOrdered
         */
        @JsonProperty("quantityOrdered")
        public int getQuantityOrdered() {
            return quantityOrdered;
        }

        /**
         * @param quantityOrdered The quantityOrdered
         */
        @JsonProperty("quantityOrdered")
        public void setQuantityOrdered(int quantityOrdered) {
            this.quantityOrdered = quantityOrdered;
        }

        /**
         * @return The exceededReason
         */
        @JsonProperty("exceededReason")
        public String getExceededReason() {
            return exceededReason;
        }

        /**
         * @param exceededReason The exceededReason
         */
        @JsonProperty("exceededReason")
        public void setExceededReason(String exceededReason) {
            this.exceededReason = exceededReason;
        }

        /**
         * @return The quantityApproved
         */
        @JsonProperty("quantityApproved")
        public int getQuantityApproved() {
            return quantityApproved;
        }

        /**
         * @param quantityApproved The quantityApproved
         */
        @JsonProperty("quantityApproved")
        public void setQuantityApproved(int quantityApproved) {
            this.quantityApproved = quantityApproved;
        }

        /**
         * @return The checkBox
         */
        @JsonProperty("checkBox")
        public Boolean getCheckBox() {
            return checkBox;
        }

        /**
         * @param checkBox The checkBox
         */
        @JsonProperty("checkBox")
        public void setCheckBox(Boolean checkBox) {
            this.checkBox = checkBox;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
    }

    /**
     * Each key equals its constant's name, so the key string is both the JSON text and the lookup
     * value used by from.
     */
    public enum ShipmentStatus {
        CREATED("CREATED"),
        PACKAGED("PACKAGED"),
        PENDING_EXTERNAL_SOURCE("PENDING_EXTERNAL_SOURCE"),
        DELIVERY("DELIVERY"),
        UNKNOWN("UNKNOWN");

        /**
         * Read directly by ShipmentStatusSerializer; that is allowed because the serializer is
         * nested in the same top-level class.
         */
        private final String key;

        ShipmentStatus(String key) {
            this.key = key;
        }

        /**
         * Exposes the key so code outside this top-level class can produce the same string the
         * serializer writes.
         */
        public String getKey() {
            return key;
        }

        /**
         * Converts text to a constant by a linear scan over values(), returning the first key that
         * matches. For example, "packaged" gives PACKAGED, while "SHIPPED" matches no key and
         * gives UNKNOWN.
         */
        public static ShipmentStatus from(String shipmentStatus) {

            // TextUtils.isEmpty is true for both null and "", so neither one reaches the loop and
            // both yield UNKNOWN.
            if (!TextUtils.isEmpty(shipmentStatus)) {
                for (ShipmentStatus status : ShipmentStatus.values()) {
                    // The comparison ignores case, so mixed-case server values still map to the
                    // right constant.
                    if (status.key.equalsIgnoreCase(shipmentStatus)) {
                        return status;
                    }
                }
            }

            // The fallback makes from total: it never returns null and never throws for unexpected
            // text.
            return UNKNOWN;
        }
    }

    /**
     * Each key equals its constant name. Unlike ShipmentStatus there is no getKey, so only code
     * inside this top-level class, such as OrderStatusSerializer, reads the key.
     */
    public enum OrderStatus {
        CREATED("CREATED"),
        APPROVED("APPROVED"),
        SHIPMENT_PROCESS("SHIPMENT_PROCESS"),
        CLOSED("CLOSED"),
        UNKNOWN("UNKNOWN");

        private final String key;

        OrderStatus(String key) {
            this.key = key;
        }

        /**
         * Works like ShipmentStatus.from: a case-insensitive linear scan that returns the first
         * match. For example, "approved" gives APPROVED, and any unlisted text gives UNKNOWN.
         */
        public static OrderStatus from(String orderStatus) {

            // null and "" both skip the scan and fall through to UNKNOWN.
            if (!TextUtils.isEmpty(orderStatus)) {
                for (OrderStatus status : OrderStatus.values()) {
                    if (status.key.equalsIgnoreCase(orderStatus)) {
                        return status;
                    }
                }
            }

            // Never null, so callers can switch on the result without a null check, as long as
            // they handle UNKNOWN.
            return UNKNOWN;
        }
    }

    /**
     * Wired in only through the annotation on shipmentStatus, so other ShipmentStatus values
     * elsewhere are unaffected.
     */
    static class ShipmentStatusDeserializer extends JsonDeserializer<ShipmentStatus> {
        @Override
        public ShipmentStatus deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // getText returns the current token's text, so a numeric token such as 3 arrives as
            // "3" and maps to UNKNOWN. A JSON null is normally resolved by Jackson to null without
            // calling this method, so the field stays null rather than becoming UNKNOWN.
            return ShipmentStatus.from(p.getText());
        }
    }

    /**
     * Writes the enum back as its key string instead of Jackson's default enum handling.
     */
    static class ShipmentStatusSerializer extends JsonSerializer<ShipmentStatus> {
        @Override
        public void serialize(ShipmentStatus value, JsonGenerator gen,
                              SerializerProvider serializers) throws IOException {
            // Under the class-level NON_NULL rule a null field is dropped before this runs, so in
            // practice UNKNOWN is the case that reaches the else branch.
            if (value != null && value != ShipmentStatus.UNKNOWN) {
                gen.writeString(value.key);
            } else {
                // UNKNOWN is written as an explicit JSON null rather than omitted, because
                // NON_NULL checks the Java value, and UNKNOWN is not null.
                gen.writeNull();
            }
        }
    }

    /**
     * Attached only to the orderStatus field, so parsing goes through OrderStatus.from's
     * case-insensitive matching.
     */
    static class OrderStatusDeserializer extends JsonDeserializer<OrderStatus> {
        @Override
        public OrderStatus deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // A non-null token of any type is read as text and resolved by OrderStatus.from;
            // unexpected text becomes UNKNOWN instead of causing an exception.
            return OrderStatus.from(p.getText());
        }
    }

    /**
     * Mirrors ShipmentStatusSerializer for OrderStatus, writing the key for known constants.
     */
    static class OrderStatusSerializer extends JsonSerializer<OrderStatus> {
        @Override
        public void serialize(OrderStatus value, JsonGenerator gen,
                              SerializerProvider serializers) throws IOException {
            // The value is non-null whenever this runs for a field under NON_NULL, so UNKNOWN is
            // what usually selects the null branch.
            if (value != null && value != OrderStatus.UNKNOWN) {
                gen.writeString(value.key);
            } else {
                // Writes JSON null for UNKNOWN, so a status read as an unrecognised string goes
                // back as null instead of the original text.
                gen.writeNull();
            }
        }
    }
}

/*
 * Holds one printer's extended-statistics record as Java objects that Jackson fills from JSON and
 * can write back out. A root object holds nested objects for printer identity and status, a list
 * of print heads, the print engine with its current activity, calibrations, and several
 * consumables that each report a level. Jackson matches JSON keys to the @JsonProperty names and
 * passes keys with no matching property to each class's setAdditionalProperty. When writing, it
 * drops null fields and emits that map's entries as ordinary top-level keys. Each nested object
 * keeps its own map and shares no state with the others. The CarriageConfiguration enum turns the
 * print engine's carriage_configuration text into a display string resource id.
 */
package com.hp.printosmobile.data.remote.models.ExtendedStatistics;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.DevicesStatisticsData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ignoreUnknown would let Jackson skip keys it cannot map, but because this class also declares an
 * any-setter, those keys are stored in additionalProperties instead. NON_NULL only drops reference
 * fields that are null when writing, so a missing child object produces no key rather than an
 * explicit null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PrinterData {

    /**
     * Stays null when the response has no printer_info key, so callers must null-check before
     * reading status or model fields.
     */
    @JsonProperty("printer_info")
    private PrinterInfo printerInfo;
    @JsonProperty("notifications")
    private Notifications notifications;
    /**
     * Null when the key is absent and an empty list when the JSON holds [], so the two cases are
     * distinguishable. The element order is whatever order the array arrives in.
     */
    @JsonProperty("printheads")
    private List<PrintHead> printHeads;
    @JsonProperty("print_engine")
    private PrintEngine printEngine;
    @JsonProperty("monocassette_info")
    private MonocassetteInfo monocassetteInfo;
    @JsonProperty("distilled_water_tank")
    private DistilledWaterTank distilledWaterTank;
    @JsonProperty("wiper_and_container_cartridge")
    private WiperAndContainer wiperAndContainer;
    @JsonProperty("maintenance_cartridge")
    private MaintenanceCartridge maintenanceCartridge;
    @JsonProperty("cleaning_container")
    private CleaningContainer cleaningContainer;
    @JsonProperty("condensation_collector")
    private CondensationCollector condensationCollector;
    @JsonProperty("airflow_filters")
    private AirflowFilter airflowFilter;
    /**
     * Element type comes from DevicesStatisticsData, so calibration entries here deserialize
     * exactly as they do in that model.
     */
    @JsonProperty("calibrations")
    private List<DevicesStatisticsData.Calibration> calibrations;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("printer_info")
    public PrinterInfo getPrinterInfo() {
        return printerInfo;
    }

    @JsonProperty("printer_info")
    public void setPrinterInfo(PrinterInfo printerInfo) {
        this.printerInfo = printerInfo;
    }

    @JsonProperty("notifications")
    public Notifications getNotifications() {
        return notifications;
    }

    @JsonProperty("notifications")
    public void setNotifications(Notifications notifications) {
        this.notifications = notifications;
    }

    @JsonProperty("printheads")
    public List<PrintHead> getPrintHeads() {
        return printHeads;
    }

    @JsonProperty("printheads")
    public void setPrintHeads(List<PrintHead> printHeads) {
        this.printHeads = printHeads;
    }

    @JsonProperty("print_engine")
    public PrintEngine getPrintEngine() {
        return printEngine;
    }

    @JsonProperty("print_engine")
    public void setPrintEngine(PrintEngine printEngine) {
        this.printEngine = printEngine;
    }

    /**
     * Returns the live map, not a copy, so entries a caller adds or removes change both this
     * object and what Jackson writes next. Each entry is written as a sibling key of printer_info
     * and the others, not nested under a wrapper.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this once per JSON key that matches no declared property. A repeated key
     * overwrites the earlier value because HashMap.put replaces it, so only the last value is
     * kept.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonGetter
    public DistilledWaterTank getDistilledWaterTank() {
        return distilledWaterTank;
    }

    @JsonSetter
    public void setDistilledWaterTank(DistilledWaterTank distilledWaterTank) {
        this.distilledWaterTank = distilledWaterTank;
    }

    @JsonGetter
    public MonocassetteInfo getMonocassetteInfo() {
        return monocassetteInfo;
    }

    @JsonSetter
    public void setMonocassetteInfo(MonocassetteInfo monocassetteInfo) {
        this.monocassetteInfo = monocassetteInfo;
    }

    @JsonGetter
    public WiperAndContainer getWiperAndContainer() {
        return wiperAndContainer;
    }

    @JsonSetter
    public void setWiperAndContainer(WiperAndContainer wiperAndContainer) {
        this.wiperAndContainer = wiperAndContainer;
    }

    @JsonGetter
    public MaintenanceCartridge getMaintenanceCartridge() {
        return maintenanceCartridge;
    }

    @JsonSetter
    public void setMaintenanceCartridge(MaintenanceCartridge maintenanceCartridge) {
        this.maintenanceCartridge = maintenanceCartridge;
    }

    @JsonGetter
    public CleaningContainer getCleaningContainer() {
        return cleaningContainer;
    }

    @JsonSetter
    public void setCleaningContainer(CleaningContainer cleaningContainer) {
        this.cleaningContainer = cleaningContainer;
    }

    @JsonGetter
    public AirflowFilter getAirflowFilter() {
        return airflowFilter;
    }

    @JsonSetter
    public void setAirflowFilter(AirflowFilter airflowFilter) {
        this.airflowFilter = airflowFilter;
    }

    public void setCondensationCollector(CondensationCollector condensationCollector) {
        this.condensationCollector = condensationCollector;
    }

    public CondensationCollector getCondensationCollector() {
        return this.condensationCollector;
    }

    @JsonProperty("calibrations")
    public List<DevicesStatisticsData.Calibration> getCalibrations() {
        return calibrations;
    }

    @JsonProperty("calibrations")
    public void setCalibrations(List<DevicesStatisticsData.Calibration> calibrations) {
        this.calibrations = calibrations;
    }

    /**
     * Identity and status text for the printer. Every value is kept as a string exactly as
     * received, apart from printerServiceId. Nothing in this class parses, validates or combines
     * these values.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class PrinterInfo {

        /**
         * Both timestamps are raw strings, so any comparison or formatting needs a caller to parse
         * them. An unparseable value still deserializes without error here.
         */
        @JsonProperty("last_update_at")
        private String lastUpdateAt;
        @JsonProperty("server_timestamp_utc")
        private String serverTimestampUtc;
        /**
         * This JSON key is written in camel case, unlike its neighbours, so renaming it to match
         * the snake_case keys would stop the value from being read.
         */
        @JsonProperty("deviceStatus")
        private String deviceStatus;
        @JsonProperty("status")
        private String status;
        @JsonProperty("alerts_status")
        private String alertsStatus;
        @JsonProperty("computed_status")
        private String computedStatus;
        @JsonProperty("status_message")
        private String statusMessage;
        @JsonProperty("printer_model")
        private String printerModel;
        @JsonProperty("printer_serial_number")
        private String printerSerialNumber;
        @JsonProperty("printer_product_number")
        private String printerProductNumber;
        /**
         * Declared as Object, so Jackson stores whatever JSON type arrives: a String, a number, a
         * Map for an object or a List for an array. Callers must check the runtime type before
         * casting.
         */
        @JsonProperty("printer_service_id")
        private Object printerServiceId;
        @JsonProperty("printer_firmware_version")
        private String printerFirmwareVersion;
        /**
         * Separate from the root object's map. Unrecognized keys inside printer_info are collected
         * here, not at the root.
         */
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonProperty("last_update_at")
        public String getLastUpdateAt() {
            return lastUpdateAt;
        }

        @JsonProperty("last_update_at")
        public void setLastUpdateAt(String lastUpdateAt) {
            this.lastUpdateAt = lastUpdateAt;
        }

        @JsonProperty("server_timestamp_utc")
        public String getServerTimestampUtc() {
            return serverTimestampUtc;
        }

        @JsonProperty("server_timestamp_utc")
        public void setServerTimestampUtc(String serverTimestampUtc) {
            this.serverTimestampUtc = serverTimestampUtc;
        }

        @JsonProperty("deviceStatus")
        public String getDeviceStatus() {
            return deviceStatus;
        }

        @JsonProperty("deviceStatus")
        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        @JsonProperty("status")
        public String getStatus() {
            return status;
        }

        @JsonProperty("status")
        public void setStatus(String status) {
            this.status = status;
        }

        @JsonProperty("alerts_status")
        public String getAlertsStatus() {
            return alertsStatus;
        }

        @JsonProperty("alerts_status")
        public void setAlertsStatus(String alertsStatus) {
            this.alertsStatus = alertsStatus;
        }

        @JsonProperty("computed_status")
        public String getComputedStatus() {
            return computedStatus;
        }

        @JsonProperty("computed_status")
        public void setComputedStatus(String computedStatus) {
            this.computedStatus = computedStatus;
        }

        @JsonProperty("status_message")
        public String getStatusMessage() {
            return statusMessage;
        }

        @JsonProperty("status_message")
        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }

        @JsonProperty("printer_model")
        public String getPrinterModel() {
            return printerModel;
        }

        @JsonProperty("printer_model")
        public void setPrinterModel(String printerModel) {
            this.printerModel = printerModel;
        }

        @JsonProperty("printer_serial_number")
        public String getPrinterSerialNumber() {
            return printerSerialNumber;
        }

        @JsonProperty("printer_serial_number")
        public void setPrinterSerialNumber(String printerSerialNumber) {
            this.printerSerialNumber = printerSerialNumber;
        }

        @JsonProperty("printer_product_number")
        public String getPrinterProductNumber() {
            return printerProductNumber;
        }

        @JsonProperty("printer_product_number")
        public void setPrinterProductNumber(String printerProductNumber) {
            this.printerProductNumber = printerProductNumber;
        }

        @JsonProperty("printer_service_id")
        public Object getPrinterServiceId() {
            return printerServiceId;
        }

        @JsonProperty("printer_service_id")
        public void setPrinterServiceId(Object printerServiceId) {
            this.printerServiceId = printerServiceId;
        }

        @JsonProperty("printer_firmware_version")
        public String getPrinterFirmwareVersion() {
            return printerFirmwareVersion;
        }

        @JsonProperty("printer_firmware_version")
        public void setPrinterFirmwareVersion(String printerFirmwareVersion) {
            this.printerFirmwareVersion = printerFirmwareVersion;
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
     * Consumable whose status is an Integer, unlike WiperAndContainer and similar classes that use
     * int. A missing status therefore stays null here, and NON_NULL leaves it out of the output.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class DistilledWaterTank implements Serializable {

        /**
         * A boxed Double, so an absent level is null rather than 0.0. Callers doing arithmetic
         * must check for null first or auto-unboxing will throw a NullPointerException.
         */
        @JsonProperty("level")
        private Double level;
        @JsonProperty("level_digest")
        private String levelDigest;
        @JsonProperty("part_number")
        private String partNumber;
        @JsonProperty("status")
        private Integer status;
        @JsonProperty("manufacturer")
        private String manufacturer;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonGetter
        public Double getLevel() {
            return level;
        }

        @JsonGetter
        public String getLevelDigest() {
            return levelDigest;
        }

        @JsonGetter
        public String getPartNumber() {
            return partNumber;
        }

        @JsonGetter
        public Integer getStatus() {
            return status;
        }

        @JsonSetter
        public void setLevel(Double level) {
            this.level = level;
        }

        @JsonSetter
        public void setLevelDigest(String levelDigest) {
            this.levelDigest = levelDigest;
        }

        @JsonSetter
        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        @JsonSetter
        public void setStatus(Integer status) {
            this.status = status;
        }

        @JsonGetter
        public String getManufacturer() {
            return manufacturer;
        }

        @JsonSetter
        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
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
     * Unlike its sibling consumables, this class carries its state as the string consumable_state
     * rather than a numeric status, and it reads product_number rather than part_number.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class MonocassetteInfo implements Serializable {

        @JsonProperty("level")
        private Double level;
        @JsonProperty("consumable_state")
        private String consumableState;
        @JsonProperty("product_number")
        private String productNumber;
        @JsonProperty("manufacturer")
        private String manufacturer;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonGetter
        public Double getLevel() {
            return level;
        }

        @JsonGetter
        public String getConsumableState() {
            return consumableState;
        }

        @JsonGetter
        public String getProductNumber() {
            return productNumber;
        }

        @JsonSetter
        public void setLevel(Double level) {
            this.level = level;
        }

        @JsonSetter
        public void setConsumableState(String consumableState) {
            this.consumableState = consumableState;
        }

        @JsonSetter
        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        @JsonGetter
        public String getManufacturer() {
            return manufacturer;
        }

        @JsonSetter
        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        /**
         * Replaces the backing map with the caller's map instead of copying its entries. Any
         * entries collected earlier are dropped, and later setAdditionalProperty calls write into
         * the caller's map object. Passing null would make the next put throw a
         * NullPointerException.
         */
        @JsonAnySetter
        public void setAdditionalProperties(Map<String, Object> extensionFields) {
            additionalProperties = extensionFields;
        }
    }

    /**
     * The Java names differ from the JSON keys: the JSON status fills consumableState and
     * part_number fills productNumber. Code that reads the raw JSON and code that uses these
     * getters must allow for that mapping.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class WiperAndContainer implements Serializable {

        @JsonProperty("level")
        private Double level;
        /**
         * A primitive int, so a response without status leaves 0. Because NON_NULL never applies
         * to primitives, a serialized copy always contains a status key, even when the source JSON
         * had none.
         */
        @JsonProperty("status")
        private int consumableState;
        @JsonProperty("part_number")
        private String productNumber;
        @JsonProperty("manufacturer")
        private String manufacturer;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonGetter
        public Double getLevel() {
            return level;
        }

        @JsonGetter
        public int getConsumableState() {
            return consumableState;
        }

        @JsonGetter
        public String getProductNumber() {
            return productNumber;
        }

        @JsonSetter
        public void setLevel(Double level) {
            this.level = level;
        }

        @JsonSetter
        public void setConsumableState(int consumableState) {
            this.consumableState = consumableState;
        }

        @JsonSetter
        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        @JsonGetter
        public String getManufacturer() {
            return manufacturer;
        }

        @JsonSetter
        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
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
     * Has the same shape and key mapping as WiperAndContainer: status goes to the int
     * consumableState, which defaults to 0, and part_number goes to productNumber.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class MaintenanceCartridge implements Serializable {

        @JsonProperty("level")
        private Double level;
        /**
         * Absent status reads back as 0, so a real status of 0 cannot be told apart from a missing
         * one.
         */
        @JsonProperty("status")
        private int consumableState;
        @JsonProperty("part_number")
        private String productNumber;
        @JsonProperty("manufacturer")
        private String manufacturer;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonGetter
        public Double getLevel() {
            return level;
        }

        @JsonGetter
        public int getConsumableState() {
            return consumableState;
        }

        @JsonGetter
        public String getProductNumber() {
            return productNumber;
        }

        @JsonSetter
        public void setLevel(Double level) {
            this.level = level;
        }

        @JsonSetter
        public void setConsumableState(int consumableState) {
            this.consumableState = consumableState;
        }

        @JsonSetter
        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        @JsonGetter
        public String getManufacturer() {
            return manufacturer;
        }

        @JsonSetter
        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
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
     * The field is named partNumber, but its accessors are named getProductNumber and
     * setProductNumber. The accessor names therefore match the other consumables, while the JSON
     * key stays part_number.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class CleaningContainer implements Serializable {

        @JsonProperty("level")
        private Double level;
        @JsonProperty("status")
        private int consumableState;
        @JsonProperty("part_number")
        private String partNumber;
        @JsonProperty("manufacturer")
        private String manufacturer;

        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonGetter
        public Double getLevel() {
            return level;
        }

        @JsonGetter
        public int getConsumableState() {
            return consumableState;
        }

        /**
         * Returns the partNumber field. The name was chosen to match the other consumables'
         * accessor names, not a separate product_number key.
         */
        @JsonGetter
        public String getProductNumber() {
            return partNumber;
        }

        @JsonSetter
        public void setLevel(Double level) {
            this.level = level;
        }

        @JsonSetter
        public void setConsumableState(int consumableState) {
            this.consumableState = consumableState;
        }

        @JsonSetter
        public void setProductNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        @JsonGetter
        public String getManufacturer() {
            return manufacturer;
        }

        @JsonSetter
        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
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
     * Has no part number. Its status is a nullable Integer, unlike the int used by
     * CondensationCollector, so a missing status stays null rather than becoming 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class AirflowFilter implements Serializable {

        @JsonProperty("level")
        private Double level;
        @JsonProperty("status")
        private Integer consumableState;
        @JsonProperty("manufacturer")
        private String manufacturer;

        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonGetter
        public Double getLevel() {
            return level;
        }

        @JsonGetter
        public Integer getConsumableState() {
            return consumableState;
        }

        @JsonSetter
        public void setLevel(Double level) {
            this.level = level;
        }

        @JsonSetter
        public void setConsumableState(Integer consumableState) {
            this.consumableState = consumableState;
        }

        @JsonGetter
        public String getManufacturer() {
            return manufacturer;
        }

        @JsonSetter
        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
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
     * Like AirflowFilter, this class has no part number, but its status is an int, so a missing
     * value becomes 0 and is always written out.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class CondensationCollector implements Serializable {

        @JsonProperty("level")
        private Double level;
        @JsonProperty("status")
        private int consumableState;
        @JsonProperty("manufacturer")
        private String manufacturer;

        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonGetter
        public Double getLevel() {
            return level;
        }

        @JsonGetter
        public int getConsumableState() {
            return consumableState;
        }

        @JsonSetter
        public void setLevel(Double level) {
            this.level = level;
        }

        @JsonSetter
        public void setConsumableState(int consumableState) {
            this.consumableState = consumableState;
        }

        @JsonGetter
        public String getManufacturer() {
            return manufacturer;
        }

        @JsonSetter
        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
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
     * One entry of the printheads array. Most values are kept as raw strings or boxed numbers, and
     * the three is_* flags are primitive booleans.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class PrintHead implements Serializable {

        @JsonProperty("id")
        private String id;
        /**
         * The numeric status_id and the free-text status_description are read independently.
         * Nothing here checks that they agree.
         */
        @JsonProperty("status_id")
        private Integer statusID;
        @JsonProperty("status_description")
        private String statusDescription;
        /**
         * Another camel-case key among snake_case ones. The exact spelling supplyState must be
         * kept for it to bind.
         */
        @JsonProperty("supplyState")
        private String supplyState;
        @JsonProperty("color")
        private String color;
        @JsonProperty("installation_date")
        private String installationDate;
        @JsonProperty("expiration_date")
        private String expirationDate;
        /**
         * A boxed Boolean, so it has three states: true, false, or null when the key is absent. An
         * if statement on the unboxed value throws a NullPointerException when it is null.
         */
        @JsonProperty("used_with_nonhp_ink")
        private Boolean usedWithNonHpInk;
        @JsonProperty("ink_consumed")
        private Double inkConsumed;
        /**
         * A bare count whose unit arrives separately in time_used_units. Any conversion must read
         * both fields, for example 120 with unit hours.
         */
        @JsonProperty("time_used")
        private Integer timeUsed;
        @JsonProperty("time_used_units")
        private String timeUsedUnit;
        /**
         * Primitive flags default to false when their key is missing, and they are always written
         * out, so an absent flag and an explicit false look the same.
         */
        @JsonProperty("is_altered")
        private boolean isAltered;
        @JsonProperty("is_dummy")
        private boolean isDummy;
        @JsonProperty("is_wrong")
        private boolean isWrong;
        @JsonProperty("product_name")
        private String productName;
        @JsonProperty("product_number")
        private String productNumber;
        @JsonProperty("serial_number")
        private String serialNumber;
        @JsonProperty("health_gauge_status")
        private String healthGaugeStatus;
        @JsonProperty("warranty_status")
        private String warrantyStatus;
        @JsonProperty("warranty_expiration_date")
        private String warrantyExpirationDate;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonProperty("id")
        public String getId() {
            return id;
        }

        @JsonProperty("id")
        public void setId(String id) {
            this.id = id;
        }

        @JsonProperty("color")
        public String getColor() {
            return color;
        }

        @JsonProperty("color")
        public void setColor(String color) {
            this.color = color;
        }

        @JsonProperty("status_id")
        public Integer getStatusID() {
            return statusID;
        }

        @JsonProperty("status_id")
        public void setStatusID(Integer statusID) {
            this.statusID = statusID;
        }

        @JsonProperty("status_description")
        public String getStatusDescription() {
            return statusDescription;
        }

        @JsonProperty("status_description")
        public void setStatusDescription(String statusDescription) {
            this.statusDescription = statusDescription;
        }

        @JsonProperty("expiration_date")
        public String getExpirationDate() {
            return expirationDate;
        }

        @JsonProperty("expiration_date")
        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        @JsonProperty("used_with_nonhp_ink")
        public Boolean getUsedWithNonHpInk() {
            return usedWithNonHpInk;
        }

        @JsonProperty("used_with_nonhp_ink")
        public void setUsedWithNonHpInk(Boolean usedWithNonHpInk) {
            this.usedWithNonHpInk = usedWithNonHpInk;
        }

        @JsonProperty("warranty_status")
        public String getWarrantyStatus() {
            return warrantyStatus;
        }

        @JsonProperty("warranty_status")
        public void setWarrantyStatus(String warrantyStatus) {
            this.warrantyStatus = warrantyStatus;
        }

        @JsonProperty("health_gauge_status")
        public String getHealthGaugeStatus() {
            return healthGaugeStatus;
        }

        @JsonProperty("health_gauge_status")
        public void setHealthGaugeStatus(String healthGaugeStatus) {
            this.healthGaugeStatus = healthGaugeStatus;
        }

        @JsonProperty("warranty_expiration_date")
        public String getWarrantyExpirationDate() {
            return warrantyExpirationDate;
        }

        @JsonProperty("warranty_expiration_date")
        public void setWarrantyExpirationDate(String warrantyExpirationDate) {
            this.warrantyExpirationDate = warrantyExpirationDate;
        }

        @JsonProperty("product_name")
        public String getProductName() {
            return productName;
        }

        @JsonProperty("product_name")
        public void setProductName(String productName) {
            this.productName = productName;
        }

        @JsonProperty("is_dummy")
        public boolean isDummy() {
            return isDummy;
        }

        @JsonProperty("is_dummy")
        public void setDummy(boolean dummy) {
            isDummy = dummy;
        }

        @JsonProperty("is_wrong")
        public boolean isWrong() {
            return isWrong;
        }

        @JsonProperty("is_wrong")
        public void setWrong(boolean wrong) {
            isWrong = wrong;
        }

        @JsonProperty("is_altered")
        public boolean isAltered() {
            return isAltered;
        }

        @JsonProperty("is_altered")
        public void setAltered(boolean altered) {
            isAltered = altered;
        }

        @JsonProperty("time_used")
        public Integer getTimeUsed() {
            return timeUsed;
        }

        @JsonProperty("time_used")
        public void setTimeUsed(Integer timeUsed) {
            this.timeUsed = timeUsed;
        }

        @JsonProperty("time_used_units")
        public String getTimeUsedUnit() {
            return timeUsedUnit;
        }

        @JsonProperty("time_used_units")
        public void setTimeUsedUnit(String timeUsedUnit) {
            this.timeUsedUnit = timeUsedUnit;
        }

        @JsonProperty("ink_consumed")
        public Double getInkConsumed() {
            return inkConsumed;
        }

        @JsonProperty("ink_consumed")
        public void setInkConsumed(Double inkConsumed) {
            this.inkConsumed = inkConsumed;
        }

        @JsonProperty("serial_number")
        public String getSerialNumber() {
            return serialNumber;
        }

        @JsonProperty("serial_number")
        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        @JsonProperty("product_number")
        public String getProductNumber() {
            return productNumber;
        }

        @JsonProperty("product_number")
        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        @JsonProperty("installation_date")
        public String getInstallationDate() {
            return installationDate;
        }

        @JsonProperty("installation_date")
        public void setInstallationDate(String installationDate) {
            this.installationDate = installationDate;
        }

        @JsonProperty("supplyState")
        public String getSupplyState() {
            return supplyState;
        }

        @JsonProperty("supplyState")
        public void setSupplyState(String supplyState) {
            this.supplyState = supplyState;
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
     * Engine-level state. It includes the raw carriage_configuration text, which
     * CarriageConfiguration.from can turn into an enum constant, and a nested Activity.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class PrintEngine implements Serializable {

        /**
         * A fixed ID keeps Java serialization of this class readable across field changes. Nested
         * classes here that declare none get a computed ID that shifts whenever their members
         * change.
         */
        private static final long serialVersionUID = 7301678710677837192L;
        @JsonProperty("status")
        private String status;
        @JsonProperty("print_readiness_level")
        private String printReadinessLevel;
        /**
         * A primitive boolean, so it is false when the key is absent and is always written out.
         */
        @JsonProperty("require_account_id")
        private boolean requireAccountId;
        /**
         * Kept as the raw string. Pass it to CarriageConfiguration.from to get an enum constant,
         * and expect null from that method for any text that no constant's key matches.
         */
        @JsonProperty("carriage_configuration")
        private String carriageConfiguration;
        /**
         * Null when the response has no activity key. When present, its unrecognized keys go to
         * Activity's own map, not to this one.
         */
        @JsonProperty("activity")
        private Activity activity;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonProperty("activity")
        public Activity getActivity() {
            return activity;
        }

        @JsonProperty("activity")
        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        @JsonProperty("print_readiness_level")
        public String getPrintReadinessLevel() {
            return printReadinessLevel;
        }

        @JsonProperty("print_readiness_level")
        public void setPrintReadinessLevel(String printReadinessLevel) {
            this.printReadinessLevel = printReadinessLevel;
        }

        @JsonProperty("require_account_id")
        public boolean isRequireAccountId() {
            return requireAccountId;
        }

        @JsonProperty("require_account_id")
        public void setRequireAccountId(boolean requireAccountId) {
            this.requireAccountId = requireAccountId;
        }

        @JsonProperty("status")
        public String getStatus() {
            return status;
        }

        @JsonProperty("status")
        public void setStatus(String status) {
            this.status = status;
        }

        @JsonProperty("carriage_configuration")
        public String getCarriageConfiguration() {
            return carriageConfiguration;
        }

        @JsonProperty("carriage_configuration")
        public void setCarriageConfiguration(String carriageConfiguration) {
            this.carriageConfiguration = carriageConfiguration;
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
     * There are six mode of carriage configuration. The following class maps the same to each configuration
     */
    public enum CarriageConfiguration {
        /**
         * Each constant pairs the exact text expected from carriage_configuration with a string
         * resource to show the user. Adding a configuration means adding a constant with both its
         * key and its resource id, or from will not recognise the new text.
         */
        WHITE_OVERFLOOD("WhiteOverflood", R.string.printhead_carriage_configuration_white_overflood), WHITE_UNDERFLOOD("WhiteUnderflood", R.string.printhead_carriage_configuration_white_underflood), TURBO("Turbo", R.string.printhead_carriage_configuration_turbo), OTHER("Other", R.string.printhead_carriage_configuration_other), NOT_INSTALLED("NotInstalled", R.string.printhead_carriage_configuration_not_installed), UNKNOWN("Unknown", R.string.printhead_carriage_configuration_unknown);

        /**
         * Package-private and not final, so code in this package could reassign them. from relies
         * on key staying as set by the constructor.
         */
        String key;
        int displayTextResourceId;

        CarriageConfiguration(String key, int displayTextResourceId) {
            this.key = key;
            this.displayTextResourceId = displayTextResourceId;
        }

        /**
         * Corresponding key for the carriage configuration
         *
         * @return key
         */
        public String getKey() {
            return key;
        }

        /**
         * Corresponding resource id for the display text of the carriage configuration
         *
         * @return display text resource id
         */
        public int getDisplayTextResourceId() {
            return displayTextResourceId;
        }

        /**
         * Converts string key to {@link CarriageConfiguration} enum, ignoring case
         *
         * @param key key ie NotInstalled
         * @return {@link CarriageConfiguration}, null if key is empty or no type found
         */
        public static CarriageConfiguration from(String key) {
            // TextUtils.isEmpty is true for both null and a zero-length string. Either one returns
            // before the loop runs.
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            // Scans the constants in declaration order and stops at the first match. Since every
            // key is distinct, the order does not change the result.
            for (CarriageConfiguration carriageConfiguration : CarriageConfiguration.values()) {
                // For example, "notinstalled" or "NOTINSTALLED" both match NOT_INSTALLED's key
                // "NotInstalled" and return that constant. "Not Installed" with a space matches
                // nothing.
                if (carriageConfiguration.getKey().equalsIgnoreCase(key)) {
                    return carriageConfiguration;
                }
            }
            // Text that matches no key returns null, not UNKNOWN. UNKNOWN comes back only when the
            // input itself is "Unknown" in any case, so callers must handle null separately.
            return null;
        }
    }

    /**
     * Holds the name and type of the engine's current activity as free text, plus any extra keys
     * in its own map.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Activity implements Serializable {
        /**
         * A fixed serialization ID, declared for the same reason as the one in PrintEngine, so
         * serialized copies stay readable when fields change.
         */
        private static final long serialVersionUID = 7904260860616086906L;
        @JsonProperty("name")
        private String name;
        @JsonProperty("type")
        private String type;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonProperty("name")
        public String getName() {
            return name;
        }

        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }

        @JsonProperty("type")
        public String getType() {
            return type;
        }

        @JsonProperty("type")
        public void setType(String type) {
            this.type = type;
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

}

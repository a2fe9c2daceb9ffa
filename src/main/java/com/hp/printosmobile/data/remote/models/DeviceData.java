/*
 * Describes one device of the organization for Jackson, which fills the fields from their
 * @JsonProperty keys and skips unknown properties. NAME_COMPARATOR orders lists of devices by
 * name. SiteData and Message are nested value objects bound the same way. The class and both
 * nested classes implement Serializable, so a device with its site and message can go through Java
 * serialization as one graph. deviceCanBeUpdated is kept out of JSON and changes only through its
 * setter.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A device of the organization as the dashboard's device configuration lists it: its business
 * unit, names, site, groups and what it measures. The device id and whether it can be updated are
 * filled in from the organization's device list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceData implements Serializable {

    /**
     * By device name ignoring case; devices without a name last.
     */
    public static final Comparator<DeviceData> NAME_COMPARATOR = (first, second) -> {
        // This branch runs when either name is null. If both are null they compare equal;
        // otherwise the null one sorts after. For a null first and a second named P1 the result is
        // 1, so the named device comes first.
        if (first.getDeviceName() == null || second.getDeviceName() == null) {
            return first.getDeviceName() == second.getDeviceName() ? 0 : (first.getDeviceName() == null ? 1 : -1);
        }
        // Case-insensitive, so press 2 and Press 2 compare as 0 and a stable sort such as
        // Collections.sort keeps their input order.
        return first.getDeviceName().compareToIgnoreCase(second.getDeviceName());
    };

    @JsonProperty("deviceId")
    private String deviceId;
    @JsonProperty("serialNumber")
    private String serialNumber;
    @JsonProperty("businessUnit")
    private String businessUnit;
    @JsonProperty("deviceName")
    private String deviceName;
    @JsonProperty("deviceNickName")
    private String deviceNickName;
    @JsonProperty("endUserId")
    private String endUserId;
    /**
     * Starts as an empty list, so a device parsed without groups, or built in code, has no null
     * list; a JSON null or setGroups(null) still sets it to null.
     */
    @JsonProperty("groups")
    private List<String> groups = new ArrayList<>();
    @JsonProperty("series")
    private String series;
    @JsonProperty("measureType")
    private String measureType;
    @JsonProperty("aaaModel")
    private String aaaModel;
    /**
     * A nested object that is null when the configuration leaves site out, so callers reading its
     * id, name or time zone must check for null first.
     */
    @JsonProperty("site")
    private SiteData site;
    @JsonProperty("impressionType")
    private String impressionType;
    /**
     * The key is organizationId while the Java name ends in ID. Jackson links the field with
     * getOrganizationID and setOrganizationID by their shared implicit name, so the annotation
     * renames all three.
     */
    @JsonProperty("organizationId")
    private String organizationID;
    /**
     * Primitive, so a device whose configuration omits it reads as not supported.
     */
    @JsonProperty("rtSupported")
    private boolean rtSupported;
    @JsonProperty("pressModel")
    private String pressModel;
    @JsonProperty("pressDescription")
    private String pressDescription;
    /**
     * Primitive, so devices without a position all share 0; nothing in this class sorts by it.
     */
    @JsonProperty("sortPosition")
    private int sortPosition;
    /**
     * Ignored by JSON in both directions, so parsing leaves it false until setDeviceCanBeUpdated
     * is called; Java serialization still keeps it, since it is not transient.
     */
    @JsonIgnore
    private boolean deviceCanBeUpdated;
    @JsonProperty("serialNumberDisplay")
    private String serialNumberDisplay;
    /**
     * The getter and setter are getIsColorbeatSupported and setIsColorbeatSupported, whose
     * implicit name matches the field, so the key stays isColorbeatSupported.
     */
    @JsonProperty("isColorbeatSupported")
    private boolean isColorbeatSupported;
    @JsonProperty("message")
    private Message message;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
    }

    public String getEndUserId() {
        return endUserId;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }

    public List<String> getGroups() {
        return groups;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getAaaModel() {
        return aaaModel;
    }

    public void setAaaModel(String aaaModel) {
        this.aaaModel = aaaModel;
    }

    public SiteData getSite() {
        return site;
    }

    public void setSite(SiteData site) {
        this.site = site;
    }

    public String getImpressionType() {
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public void setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
    }

    public boolean isRtSupported() {
        return rtSupported;
    }

    public void setRtSupported(boolean rtSupported) {
        this.rtSupported = rtSupported;
    }

    public String getPressModel() {
        return pressModel;
    }

    public void setPressModel(String pressModel) {
        this.pressModel = pressModel;
    }

    public String getPressDescription() {
        return pressDescription;
    }

    public void setPressDescription(String pressDescription) {
        this.pressDescription = pressDescription;
    }

    public int getSortPosition() {
        return sortPosition;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    public boolean isDeviceCanBeUpdated() {
        return deviceCanBeUpdated;
    }

    public void setDeviceCanBeUpdated(boolean deviceCanBeUpdated) {
        this.deviceCanBeUpdated = deviceCanBeUpdated;
    }

    /**
     * The site a device stands in: its id, name and time zone.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SiteData implements Serializable {

        /**
         * The key is siteId while the Java name ends in ID; the field and its accessors share the
         * implicit name, so the annotation renames all three.
         */
        @JsonProperty("siteId")
        private String siteID;
        @JsonProperty("siteName")
        private String siteName;
        /**
         * The time zone as the raw string sent; nothing here parses or checks it.
         */
        @JsonProperty("siteTZ")
        private String siteTZ;

        /**
         * The no-arg constructor Jackson calls to create the object before it fills the fields.
         */
        public SiteData() {
        }

        public String getSiteID() {
            return siteID;
        }

        public void setSiteID(String siteID) {
            this.siteID = siteID;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getSiteTZ() {
            return siteTZ;
        }

        public void setSiteTZ(String siteTZ) {
            this.siteTZ = siteTZ;
        }
    }

    /**
     * The serial number as the device shows it, when it differs from the serial number.
     */
    public String getSerialNumberDisplay() {
        return serialNumberDisplay;
    }

    public void setSerialNumberDisplay(String serialNumberDisplay) {
        this.serialNumberDisplay = serialNumberDisplay;
    }

    public boolean getIsColorbeatSupported() {
        return isColorbeatSupported;
    }

    public void setIsColorbeatSupported(boolean isColorbeatSupported) {
        this.isColorbeatSupported = isColorbeatSupported;
    }

    /**
     * A message the backend has for the device, or null.
     */
    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * A message for a device: its id and its text in the user's language.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Message implements Serializable {

        @JsonProperty("msgId")
        private String msgId;
        /**
         * The text as the backend localized it; nothing here picks a language.
         */
        @JsonProperty("localizedMsg")
        private String localizedMsg;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getLocalizedMsg() {
            return localizedMsg;
        }

        public void setLocalizedMsg(String localizedMsg) {
            this.localizedMsg = localizedMsg;
        }
    }
}

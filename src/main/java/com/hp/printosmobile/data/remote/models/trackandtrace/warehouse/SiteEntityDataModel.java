/*
 * Maps one site entry of warehouse JSON onto typed fields through Jackson, with one getter/setter
 * pair per JSON key. Every key is pinned by @JsonProperty, so renaming a Java member does not
 * change the wire format. Keys the class does not declare land in additionalProperties through the
 * any-setter and are emitted again through the any-getter. WarehouseEntity holds a list of these
 * under siteEntities. The class is Serializable, so instances can be passed whole where Java
 * serialization is used.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.warehouse;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops only the String fields when they are null. The int, double and boolean fields are
 * primitives and are always written, as 0, 0.0 or false when the JSON lacked them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SiteEntityDataModel implements Serializable {

    /**
     * A missing id key leaves the default 0, which reads the same as a real id of 0.
     */
    @JsonProperty("id")
    private int id;
    @JsonProperty("endUserID")
    private String endUserID;
    @JsonProperty("siteName")
    private String siteName;
    /**
     * The double fields default to 0.0 when their keys are absent, and no range is checked on read
     * or write.
     */
    @JsonProperty("minMOI")
    private double minMOI;
    @JsonProperty("warningMOI")
    private double warningMOI;
    @JsonProperty("frequencyOfOrder")
    private double frequencyOfOrder;
    @JsonProperty("leadTime")
    private double leadTime;
    /**
     * The boolean flags default to false when absent, so an absent key and an explicit false look
     * the same.
     */
    @JsonProperty("approved")
    private boolean approved;
    @JsonProperty("rampup")
    private boolean rampup;
    @JsonProperty("pspType")
    private String pspType;
    @JsonProperty("warehouseName")
    private String warehouseName;
    @JsonProperty("displayName")
    private String displayName;
    @JsonProperty("channelUserId")
    private String channelUserId;
    @JsonProperty("active")
    private boolean active;
    @JsonProperty("moi")
    private double moi;
    @JsonProperty("orderSource")
    private String orderSource;
    @JsonProperty("serialsFeature")
    private boolean serialsFeature;
    @JsonProperty("serialsCycleCountFeature")
    private boolean serialsCycleCountFeature;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("id")
    public int getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    @JsonProperty("endUserID")
    public String getEndUserID() {
        return endUserID;
    }

    @JsonProperty("endUserID")
    public void setEndUserID(String endUserID) {
        this.endUserID = endUserID;
    }

    @JsonProperty("siteName")
    public String getSiteName() {
        return siteName;
    }

    @JsonProperty("siteName")
    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    @JsonProperty("minMOI")
    public double getMinMOI() {
        return minMOI;
    }

    @JsonProperty("minMOI")
    public void setMinMOI(double minMOI) {
        this.minMOI = minMOI;
    }

    @JsonProperty("warningMOI")
    public double getWarningMOI() {
        return warningMOI;
    }

    @JsonProperty("warningMOI")
    public void setWarningMOI(double warningMOI) {
        this.warningMOI = warningMOI;
    }

    @JsonProperty("frequencyOfOrder")
    public double getFrequencyOfOrder() {
        return frequencyOfOrder;
    }

    @JsonProperty("frequencyOfOrder")
    public void setFrequencyOfOrder(double frequencyOfOrder) {
        this.frequencyOfOrder = frequencyOfOrder;
    }

    @JsonProperty("leadTime")
    public double getLeadTime() {
        return leadTime;
    }

    @JsonProperty("leadTime")
    public void setLeadTime(double leadTime) {
        this.leadTime = leadTime;
    }

    @JsonProperty("approved")
    public boolean isApproved() {
        return approved;
    }

    @JsonProperty("approved")
    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    @JsonProperty("rampup")
    public boolean isRampup() {
        return rampup;
    }

    @JsonProperty("rampup")
    public void setRampup(boolean rampup) {
        this.rampup = rampup;
    }

    @JsonProperty("pspType")
    public String getPspType() {
        return pspType;
    }

    @JsonProperty("pspType")
    public void setPspType(String pspType) {
        this.pspType = pspType;
    }

    @JsonProperty("warehouseName")
    public String getWarehouseName() {
        return warehouseName;
    }

    @JsonProperty("warehouseName")
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    @JsonProperty("displayName")
    public String getDisplayName() {
        return displayName;
    }

    @JsonProperty("displayName")
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @JsonProperty("channelUserId")
    public String getChannelUserId() {
        return channelUserId;
    }

    @JsonProperty("channelUserId")
    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    @JsonProperty("active")
    public boolean isActive() {
        return active;
    }

    @JsonProperty("active")
    public void setActive(boolean active) {
        this.active = active;
    }

    @JsonProperty("orderSource")
    public String getOrderSource() {
        return orderSource;
    }

    @JsonProperty("orderSource")
    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    @JsonProperty("moi")
    public double getMoi() {
        return moi;
    }

    @JsonProperty("moi")
    public void setMoi(double moi) {
        this.moi = moi;
    }

    @JsonProperty("serialsFeature")
    public boolean isSerialsFeature() {
        return serialsFeature;
    }

    @JsonProperty("serialsFeature")
    public void setSerialsFeature(boolean serialsFeature) {
        this.serialsFeature = serialsFeature;
    }

    @JsonProperty("serialsCycleCountFeature")
    public boolean isSerialsCycleCountFeature() {
        return serialsCycleCountFeature;
    }

    @JsonProperty("serialsCycleCountFeature")
    public void setSerialsCycleCountFeature(boolean serialsCycleCountFeature) {
        this.serialsCycleCountFeature = serialsCycleCountFeature;
    }

    /**
     * Returns the live map, not a copy, so entries a caller adds here are written as extra
     * top-level keys on the next serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this once per unrecognized key. Values arrive as plain Jackson structures such
     * as maps, lists, strings and numbers, and a repeated key replaces the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

/*
 * Maps one warehouse from JSON through Jackson and nests its sites as a list of
 * SiteEntityDataModel under siteEntities, so one read of a warehouse object also binds all its
 * site entries. Each JSON key is pinned by @JsonProperty on both the field and its accessors. Keys
 * not declared here are collected in additionalProperties and written back by the any-getter.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.warehouse;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL omits siteEntities, country, city and the other String fields when they are null. The
 * numeric and boolean fields are primitives and are always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WarehouseEntity {

    @JsonProperty("id")
    private int id;
    @JsonProperty("endUserID")
    private String endUserID;
    /**
     * Starts null, not empty, and stays null when the JSON has no siteEntities key, so callers of
     * getSiteEntities must handle null. While null it is also left out of the output.
     */
    @JsonProperty("siteEntities")
    private List<SiteEntityDataModel> siteEntities = null;
    @JsonProperty("siteName")
    private String siteName;
    /**
     * The doubles default to 0.0, and approved to false, when their keys are absent, so absence
     * and a real zero or false read alike.
     */
    @JsonProperty("minMOI")
    private double minMOI;
    @JsonProperty("warningMOI")
    private double warningMOI;
    @JsonProperty("frequencyOfOrder")
    private double frequencyOfOrder;
    @JsonProperty("leadTime")
    private double leadTime;
    @JsonProperty("approved")
    private boolean approved;
    @JsonProperty("country")
    private String country;
    @JsonProperty("city")
    private String city;
    @JsonProperty("moi")
    private double moi;

    /**
     * Ignored as a property so that its entries appear as top-level keys through the any-getter,
     * instead of under a nested additionalProperties key.
     */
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

    @JsonProperty("country")
    public String getCountry() {
        return country;
    }

    @JsonProperty("country")
    public void setCountry(String country) {
        this.country = country;
    }

    @JsonProperty("city")
    public String getCity() {
        return city;
    }

    @JsonProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change what this entity
     * serializes.
     */
    @JsonProperty("siteEntities")
    public List<SiteEntityDataModel> getSiteEntities() {
        return siteEntities;
    }

    @JsonProperty("siteEntities")
    public void setSiteEntities(List<SiteEntityDataModel> siteEntities) {
        this.siteEntities = siteEntities;
    }

    @JsonProperty("moi")
    public double getMoi() {
        return moi;
    }

    @JsonProperty("moi")
    public void setMoi(double moi) {
        this.moi = moi;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this for each undeclared key; a later value for the same key replaces an
     * earlier one.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

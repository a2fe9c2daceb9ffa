/*
 * Holds a notification's target as four text fields that Jackson fills through the setters by bean
 * property name. Unknown keys are skipped, and any field missing from the JSON stays null.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Where a notification of the user points: business unit, site, organization and press.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PBNotificationData {
    private String businessUnit;
    private String siteId;
    private String orgId;
    private String serialNumber;


    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}

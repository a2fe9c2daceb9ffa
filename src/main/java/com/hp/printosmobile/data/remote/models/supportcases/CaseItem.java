/*
 * Maps one support case from the cases answers onto three objects. The case's own ids and
 * timestamp sit at the top level, a nested Crm holds the CRM-side fields, and a nested CaseEntries
 * holds the form fields. Jackson creates the nested objects only when their keys appear, so crm
 * and caseEntries can be null, and reading getCrm().getCaseStatus() needs a null check on crm
 * first. Every class ignores unknown keys and omits nulls on write. All values, including dates
 * and status, stay raw strings that nothing here parses, validates or normalises.
 */
package com.hp.printosmobile.data.remote.models.supportcases;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One support case: the device it concerns, the CRM record (number, status, dates) and the case
 * entries the user filled in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CaseItem {

    /**
     * A separate field from Crm.caseNumber. Both are kept exactly as received, and nothing in this
     * class ties one to the other.
     */
    @JsonProperty("caseInternalId")
    private String caseInternalId;
    @JsonProperty("deviceId")
    private String deviceId;
    /**
     * Unparsed timestamp string. Crm carries its own caseCreatedAt, and the two are independent
     * fields that nothing here keeps in step.
     */
    @JsonProperty("createdAt")
    private String createdAt;
    /**
     * Null when the answer carries no crm object.
     */
    @JsonProperty("crm")
    private Crm crm;
    /**
     * Null when the answer carries no caseEntries object.
     */
    @JsonProperty("caseEntries")
    private CaseEntries caseEntries;

    @JsonProperty("caseInternalId")
    public String getCaseInternalId() {
        return caseInternalId;
    }

    @JsonProperty("caseInternalId")
    public void setCaseInternalId(String caseInternalId) {
        this.caseInternalId = caseInternalId;
    }

    @JsonProperty("deviceId")
    public String getDeviceId() {
        return deviceId;
    }

    @JsonProperty("deviceId")
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @JsonProperty("createdAt")
    public String getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("createdAt")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @JsonProperty("crm")
    public Crm getCrm() {
        return crm;
    }

    @JsonProperty("crm")
    public void setCrm(Crm crm) {
        this.crm = crm;
    }

    @JsonProperty("caseEntries")
    public CaseEntries getCaseEntries() {
        return caseEntries;
    }

    @JsonProperty("caseEntries")
    public void setCaseEntries(CaseEntries caseEntries) {
        this.caseEntries = caseEntries;
    }

    /**
     * Every field is a plain string, so callers compare values as text, and nothing here checks
     * them against a known set.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Crm {

        @JsonProperty("caseNumber")
        private String caseNumber;
        /**
         * Raw status text with no enum or allowed set, so any new value the server sends passes
         * through unchanged.
         */
        @JsonProperty("caseStatus")
        private String caseStatus;
        @JsonProperty("caseCreatedAt")
        private String caseCreatedAt;
        /**
         * Unparsed timestamp string in whatever format the server sends.
         */
        @JsonProperty("caseModifiedAt")
        private String caseModifiedAt;

        @JsonProperty("caseNumber")
        public String getCaseNumber() {
            return caseNumber;
        }

        @JsonProperty("caseNumber")
        public void setCaseNumber(String caseNumber) {
            this.caseNumber = caseNumber;
        }

        @JsonProperty("caseStatus")
        public String getCaseStatus() {
            return caseStatus;
        }

        @JsonProperty("caseStatus")
        public void setCaseStatus(String caseStatus) {
            this.caseStatus = caseStatus;
        }

        @JsonProperty("caseCreatedAt")
        public String getCaseCreatedAt() {
            return caseCreatedAt;
        }

        @JsonProperty("caseCreatedAt")
        public void setCaseCreatedAt(String caseCreatedAt) {
            this.caseCreatedAt = caseCreatedAt;
        }

        @JsonProperty("caseModifiedAt")
        public String getCaseModifiedAt() {
            return caseModifiedAt;
        }

        @JsonProperty("caseModifiedAt")
        public void setCaseModifiedAt(String caseModifiedAt) {
            this.caseModifiedAt = caseModifiedAt;
        }
    }

    /**
     * All ten fields are strings, including warranty and serviceContract. Whatever text the server
     * puts there is kept unconverted, and a field is null when its key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class CaseEntries {

        @JsonProperty("subject")
        private String subject;
        @JsonProperty("description")
        private String description;
        @JsonProperty("callType")
        private String callType;
        @JsonProperty("createdBy")
        private String createdBy;
        @JsonProperty("serialNumber")
        private String serialNumber;
        @JsonProperty("productNumber")
        private String productNumber;
        @JsonProperty("supportProvider")
        private String supportProvider;
        @JsonProperty("supportModel")
        private String supportModel;
        @JsonProperty("warranty")
        private String warranty;
        @JsonProperty("serviceContract")
        private String serviceContract;

        @JsonProperty("subject")
        public String getSubject() {
            return subject;
        }

        @JsonProperty("subject")
        public void setSubject(String subject) {
            this.subject = subject;
        }

        @JsonProperty("description")
        public String getDescription() {
            return description;
        }

        @JsonProperty("description")
        public void setDescription(String description) {
            this.description = description;
        }

        @JsonProperty("callType")
        public String getCallType() {
            return callType;
        }

        @JsonProperty("callType")
        public void setCallType(String callType) {
            this.callType = callType;
        }

        @JsonProperty("createdBy")
        public String getCreatedBy() {
            return createdBy;
        }

        @JsonProperty("createdBy")
        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        @JsonProperty("serialNumber")
        public String getSerialNumber() {
            return serialNumber;
        }

        @JsonProperty("serialNumber")
        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        @JsonProperty("productNumber")
        public String getProductNumber() {
            return productNumber;
        }

        @JsonProperty("productNumber")
        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        @JsonProperty("supportProvider")
        public String getSupportProvider() {
            return supportProvider;
        }

        @JsonProperty("supportProvider")
        public void setSupportProvider(String supportProvider) {
            this.supportProvider = supportProvider;
        }

        @JsonProperty("supportModel")
        public String getSupportModel() {
            return supportModel;
        }

        @JsonProperty("supportModel")
        public void setSupportModel(String supportModel) {
            this.supportModel = supportModel;
        }

        @JsonProperty("warranty")
        public String getWarranty() {
            return warranty;
        }

        @JsonProperty("warranty")
        public void setWarranty(String warranty) {
            this.warranty = warranty;
        }

        @JsonProperty("serviceContract")
        public String getServiceContract() {
            return serviceContract;
        }

        @JsonProperty("serviceContract")
        public void setServiceContract(String serviceContract) {
            this.serviceContract = serviceContract;
        }
    }
}

/*
 * Builds the JSON body for opening a support case. Callers fill a CaseCreationBody with the device
 * id and type, attach a CaseCreationEntries, and Jackson writes both levels. Both classes omit
 * null fields, so any property left unset, including the whole caseEntries object, is absent from
 * the request rather than sent as null. The setters do no validation, and nothing here checks that
 * any field has been set before sending.
 */
package com.hp.printosmobile.data.remote.models.supportcases.creation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A new support case: the device, the support channel (type) and what the user filled in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CaseCreationBody {

    @JsonProperty("deviceId")
    private String deviceId;
    /**
     * Free-form string, with no set of allowed values enforced in this class.
     */
    @JsonProperty("type")
    private String type;
    @JsonProperty("caseEntries")
    private CaseCreationEntries caseEntries;

    @JsonProperty("deviceId")
    public String getDeviceId() {
        return deviceId;
    }

    @JsonProperty("deviceId")
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("caseEntries")
    public CaseCreationEntries getCaseEntries() {
        return caseEntries;
    }

    @JsonProperty("caseEntries")
    public void setCaseEntries(CaseCreationEntries caseEntries) {
        this.caseEntries = caseEntries;
    }

    /**
     * Null values are left out, so a press-down value is sent only when the user could give one.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class CaseCreationEntries {

        @JsonProperty("subject")
        private String subject;
        @JsonProperty("description")
        private String description;
        /**
         * Boxed like pressDown, so leaving kci null drops the key entirely instead of sending
         * false.
         */
        @JsonProperty("kci")
        private Boolean kci;
        /**
         * Three states: null leaves the key out, while Boolean.FALSE is sent as false. Setting
         * false when the user gave no answer would therefore report a value they never chose.
         */
        @JsonProperty("pressDown")
        private Boolean pressDown;
        /**
         * Omitted when null, and otherwise sent exactly as given with no format check.
         */
        @JsonProperty("channelOrganization")
        private String channelOrganization;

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

        @JsonProperty("kci")
        public Boolean getKci() {
            return kci;
        }

        @JsonProperty("kci")
        public void setKci(Boolean kci) {
            this.kci = kci;
        }

        @JsonProperty("pressDown")
        public Boolean getPressDown() {
            return pressDown;
        }

        @JsonProperty("pressDown")
        public void setPressDown(Boolean pressDown) {
            this.pressDown = pressDown;
        }

        @JsonProperty("channelOrganization")
        public String getChannelOrganization() {
            return channelOrganization;
        }

        @JsonProperty("channelOrganization")
        public void setChannelOrganization(String channelOrganization) {
            this.channelOrganization = channelOrganization;
        }
    }
}

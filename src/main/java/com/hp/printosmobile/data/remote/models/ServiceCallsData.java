/*
 * Maps the service calls answer into a list of ServiceCall objects. Reading skips unknown keys,
 * and because of the NON_NULL setting, any null field is left out when these objects are written
 * back to JSON. ServiceCall has only getters, so Jackson fills its private fields directly through
 * their @JsonProperty names, and callers cannot change a call through its methods once it is read.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Service calls of the organization's presses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ServiceCallsData {

    @JsonProperty("serviceCalls")
    private List<ServiceCall> serviceCalls;

    public List<ServiceCall> getServiceCalls() {
        return serviceCalls;
    }

    public void setServiceCalls(List<ServiceCall> serviceCalls) {
        this.serviceCalls = serviceCalls;
    }

    /**
     * One call: dates as ISO-8601 text, state OPEN, CLOSED or CANCELED.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class ServiceCall {

        /**
         * Every field except machineDown is a string, so the dates and the state arrive as raw
         * text that callers must parse or compare themselves. A missing one is null.
         */
        @JsonProperty("id")
        private String id;
        @JsonProperty("serialNumber")
        private String serialNumber;
        @JsonProperty("pressName")
        private String pressName;
        @JsonProperty("state")
        private String state;
        @JsonProperty("dateOpened")
        private String dateOpened;
        @JsonProperty("dateClosed")
        private String dateClosed;
        @JsonProperty("contact")
        private String contact;
        @JsonProperty("category")
        private String category;
        @JsonProperty("description")
        private String description;
        /**
         * A primitive boolean, so a call sent without machineDown reads false. NON_NULL still
         * writes this field out, since a primitive is never null.
         */
        @JsonProperty("machineDown")
        private boolean machineDown;
        @JsonProperty("manageUrl")
        private String manageUrl;

        public String getId() {
            return id;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getPressName() {
            return pressName;
        }

        public String getState() {
            return state;
        }

        public String getDateOpened() {
            return dateOpened;
        }

        public String getDateClosed() {
            return dateClosed;
        }

        public String getContact() {
            return contact;
        }

        public String getCategory() {
            return category;
        }

        public String getDescription() {
            return description;
        }

        public boolean isMachineDown() {
            return machineDown;
        }

        public String getManageUrl() {
            return manageUrl;
        }
    }
}

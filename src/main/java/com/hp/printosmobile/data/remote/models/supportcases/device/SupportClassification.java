/*
 * Maps a device's support classification: the support type as a raw string, and the serving
 * organizations, each reduced to its id and name.
 */
package com.hp.printosmobile.data.remote.models.supportcases.device;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * How a device is supported (supportType DIRECT, MANAGED or INDIRECT) and by which
 * organizations.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SupportClassification {

    /**
     * Kept as a plain string, so any value the server sends is accepted without checking.
     */
    @JsonProperty("supportType")
    private String supportType;
    /**
     * The field name differs from the JSON key servedBy. It is null when the key is absent,
     * because no default list is set.
     */
    @JsonProperty("servedBy")
    private List<ServedBy> servedByList;

    @JsonProperty("supportType")
    public String getSupportType() {
        return supportType;
    }

    @JsonProperty("servedBy")
    public List<ServedBy> getServedByList() {
        return servedByList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ServedBy {

        @JsonProperty("organizationId")
        private String organizationId;
        @JsonProperty("name")
        private String name;

        @JsonProperty("organizationId")
        public String getOrganizationId() {
            return organizationId;
        }

        @JsonProperty("name")
        public String getName() {
            return name;
        }
    }
}

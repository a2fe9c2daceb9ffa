/*
 * Maps one carrier entry to three strings that can be read and written under the same JSON keys.
 * It is Serializable, so the whole entry can be passed between components.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.outbound;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A carrier a shipment can be sent with: its key, the name shown and its tracking site.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TTShipmentCarrierData implements Serializable {

    /**
     * The carrier's key, kept apart from displayName so the text shown can differ from the value
     * used to identify the carrier.
     */
    @JsonProperty("name")
    private String name;
    @JsonProperty("displayName")
    private String displayName;
    /**
     * Kept as a raw string, so nothing here checks that it is a valid URL.
     */
    @JsonProperty("link")
    private String link;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("displayName")
    public String getDisplayName() {
        return displayName;
    }

    @JsonProperty("displayName")
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @JsonProperty("link")
    public String getLink() {
        return link;
    }

    @JsonProperty("link")
    public void setLink(String link) {
        this.link = link;
    }
}

/*
 * Holds the shipment-number answer as a bare list of strings under members. Jackson binds it,
 * skips unknown keys, and leaves the list null if the key is missing.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The numbers of the organization's open shipments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SuppliesShippersSuggestionsData implements Serializable {

    @JsonProperty("members")
    private List<String> members;

    @JsonProperty("members")
    public List<String> getMembers() {
        return members;
    }

    @JsonProperty("members")
    public void setMembers(List<String> members) {
        this.members = members;
    }
}

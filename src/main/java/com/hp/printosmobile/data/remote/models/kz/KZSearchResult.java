package com.hp.printosmobile.data.remote.models.kz;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the items that match a search, with the number of matches in all pages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KZSearchResult implements Serializable {

    @JsonProperty("results")
    private List<KZItem> results;

    @JsonProperty("total")
    private int total;

    public List<KZItem> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }
}

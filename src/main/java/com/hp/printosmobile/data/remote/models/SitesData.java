/*
 * Holds the list of SiteData objects found under the "sites" key of a response. The list stays
 * null when the key is absent, and NON_NULL then leaves it out on output; other keys land in
 * additionalProperties and are written back beside "sites".
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SitesData {

    @JsonProperty("sites")
    private List<SiteData> sites;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("sites")
    public List<SiteData> getSites() {
        return sites;
    }

    @JsonProperty("sites")
    public void setSites(List<SiteData> sites) {
        this.sites = sites;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated key replaces the earlier value, since this is a plain HashMap put.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

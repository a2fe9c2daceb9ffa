/*
 * Reads a sites response with a "_links" block: a list of SiteData plus a Links object whose "add"
 * entry holds a Link with an href. Each of the three classes has its own additionalProperties map
 * and any-setter, so an unknown key is stored at the level where it appears, not passed up to the
 * outer object. On output, null members are omitted at every level. For example,
 * {"_links":{"add":{"href":"x"}}} makes getLinks().getAdd().getHref() return "x".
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
public class SiteCreationSitePermissionData {

    /**
     * The field has the same name as the nested type Links. Java keeps field and type names apart,
     * so the declaration compiles, but inside this class the bare name Links in an expression
     * means the field.
     */
    @JsonProperty("_links")
    private Links Links;
    @JsonProperty("sites")
    private List<SiteData> sites;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The Links
     */
    @JsonProperty("_links")
    public Links getLinks() {
        // Returns null when the response had no _links key, so chained calls such as
        // getLinks().getAdd() need a null check at each step.
        return Links;
    }

    /**
     * @param Links The _links
     */
    @JsonProperty("_links")
    public void setLinks(Links Links) {
        this.Links = Links;
    }

    /**
     * @return The sites
     */
    @JsonProperty("sites")
    public List<SiteData> getSites() {
        return sites;
    }

    /**
     * @param sites The sites
     */
    @JsonProperty("sites")
    public void setSites(List<SiteData> sites) {
        this.sites = sites;
    }


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Links {

        @JsonProperty("add")
        private Link add;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<>();

        /**
         * @return The add
         */
        @JsonProperty("add")
        public Link getAdd() {
            return add;
        }

        /**
         * @param add The add
         */
        @JsonProperty("add")
        public void setAdd(Link add) {
            this.add = add;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }


        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class Link {

            /**
             * Kept as the raw string; nothing here resolves or validates it.
             */
            @JsonProperty("href")
            private String href;
            @JsonIgnore
            private Map<String, Object> additionalProperties = new HashMap<String, Object>();

            /**
             * @return The href
             */
            @JsonProperty("href")
            public String getHref() {
                return href;
            }

            /**
             * @param href The href
             */
            @JsonProperty("href")
            public void setHref(String href) {
                this.href = href;
            }

            @JsonAnyGetter
            public Map<String, Object> getAdditionalProperties() {
                return this.additionalProperties;
            }

            @JsonAnySetter
            public void setAdditionalProperty(String name, Object value) {
                this.additionalProperties.put(name, value);
            }

        }

    }

}

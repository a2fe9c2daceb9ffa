/*
 * Reads the inventory-sites response: a members array where each entry becomes an InventorySite
 * with an id, a name, a ramp-up flag, a type and two feature flags. Jackson fills both levels
 * through the keys on fields and accessors and skips any others. Both classes are Serializable, so
 * the whole list can be carried by Java serialization.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The inventory sites of the organization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SuppliesInventorySiteData implements Serializable {

    /**
     * Null when the response has no members key, not an empty list; the setter stores the list
     * given without copying it.
     */
    @JsonProperty("members")
    private List<InventorySite> members;

    @JsonProperty("members")
    public List<InventorySite> getMembers() {
        return members;
    }

    @JsonProperty("members")
    public void setMembers(List<InventorySite> members) {
        this.members = members;
    }

    /**
     * rampUp is boxed: the server may leave it out.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InventorySite implements Serializable {

        @JsonProperty("id")
        private String id;
        @JsonProperty("name")
        private String name;
        /**
         * The JSON key is all lower case, rampup, while the Java name is rampUp; the annotation
         * bridges the two and must stay if the member is renamed, and callers unboxing the
         * getter's result must handle null.
         */
        @JsonProperty("rampup")
        private Boolean rampUp;
        @JsonProperty("pspType")
        private String pspType;
        /**
         * Both feature flags are primitives, so a site whose entry omits them reads as having the
         * feature off.
         */
        @JsonProperty("serialsFeature")
        private boolean serialsFeature;
        @JsonProperty("serialsCycleCountFeature")
        private boolean serialsCycleCountFeature;

        @JsonProperty("id")
        public String getId() {
            return id;
        }

        @JsonProperty("id")
        public void setId(String id) {
            this.id = id;
        }

        @JsonProperty("name")
        public String getName() {
            return name;
        }

        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }

        @JsonProperty("rampup")
        public Boolean getRampUp() {
            return rampUp;
        }

        @JsonProperty("rampup")
        public void setRampUp(Boolean rampUp) {
            this.rampUp = rampUp;
        }

        @JsonProperty("pspType")
        public String getPspType() {
            return pspType;
        }

        @JsonProperty("pspType")
        public void setPspType(String pspType) {
            this.pspType = pspType;
        }

        @JsonProperty("serialsFeature")
        public boolean isSerialsFeature() {
            return serialsFeature;
        }

        @JsonProperty("serialsFeature")
        public void setSerialsFeature(boolean serialsFeature) {
            this.serialsFeature = serialsFeature;
        }

        @JsonProperty("serialsCycleCountFeature")
        public boolean isSerialsCycleCountFeature() {
            return serialsCycleCountFeature;
        }

        @JsonProperty("serialsCycleCountFeature")
        public void setSerialsCycleCountFeature(boolean serialsCycleCountFeature) {
            this.serialsCycleCountFeature = serialsCycleCountFeature;
        }
    }
}

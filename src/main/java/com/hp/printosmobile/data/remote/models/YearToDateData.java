/*
 * Maps a year-to-date response: the top-level "data" object becomes a Data holding a list of Value
 * entries plus an impressionsType string, and each Value pairs a previousYear and currentYear
 * figure with a resolutionIndex. Callers go through getData() and then getValues() to reach the
 * numbers, and either step may yield null when its key was missing. At every level, keys that are
 * not modelled are caught by the any-setter and written back by the any-getter.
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
public class YearToDateData {

    @JsonProperty("data")
    private Data data;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("data")
    public Data getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(Data data) {
        this.data = data;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Declared without static, so each instance keeps a reference to an enclosing YearToDateData
     * and must be created from one, for example outer.new Data().
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public class Data {

        /**
         * Null when "values" is missing, while an empty JSON array gives an empty list, so callers
         * should check for both.
         */
        @JsonProperty("values")
        private List<Value> values;
        @JsonProperty("impressionsType")
        private String impressionsType;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("values")
        public List<Value> getValues() {
            return values;
        }

        @JsonProperty("values")
        public void setValues(List<Value> values) {
            this.values = values;
        }

        @JsonProperty("impressionsType")
        public String getImpressionsType() {
            return impressionsType;
        }

        @JsonProperty("impressionsType")
        public void setImpressionsType(String impressionsType) {
            this.impressionsType = impressionsType;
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

    /**
     * Static, so it can be built without a YearToDateData instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Value {

        /**
         * These boxed Double fields stay null when the key is absent or null in the JSON, and
         * unboxing such a value into a double throws NullPointerException.
         */
        @JsonProperty("previousYear")
        private Double previousYear;
        @JsonProperty("currentYear")
        private Double currentYear;
        @JsonProperty("resolutionIndex")
        private Double resolutionIndex;
        /**
         * Catch-all for keys other than the three figures; each Value has its own map.
         */
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("currentYear")
        public Double getCurrentYear() {
            return currentYear;
        }

        @JsonProperty("currentYear")
        public void setCurrentYear(Double currentYear) {
            this.currentYear = currentYear;
        }

        @JsonProperty("previousYear")
        public Double getPreviousYear() {
            return previousYear;
        }

        @JsonProperty("previousYear")
        public void setPreviousYear(Double previousYear) {
            this.previousYear = previousYear;
        }

        @JsonProperty("resolutionIndex")
        public Double getResolutionIndex() {
            return resolutionIndex;
        }

        @JsonProperty("resolutionIndex")
        public void setResolutionIndex(Double resolutionIndex) {
            this.resolutionIndex = resolutionIndex;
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

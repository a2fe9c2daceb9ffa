/*
 * Maps the substrate breakdown response: a "data" object whose "dataMap" keys each name an Item.
 * Jackson fills the private fields directly through @JsonProperty, since there are no setters, and
 * skips unknown keys at every level.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * The LF substrate use: per substrate, its share of the period and its total.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Top5SubstratesData {

    @JsonProperty("data")
    private Data data;

    public Data getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {

        /**
         * Null when "dataMap" is missing. Jackson builds a LinkedHashMap for a Map field, so the
         * entries keep the order of the response.
         */
        @JsonProperty("dataMap")
        private Map<String, Item> dataMap;

        public Map<String, Item> getDataMap() {
            return dataMap;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Item {

        /**
         * Like totalForPeriod, a missing key reads as 0.0 rather than null.
         */
        @JsonProperty("percentage")
        private double percentage;

        public double getPercentage() {
            return percentage;
        }

        @JsonProperty("totalForPeriod")
        private double totalForPeriod;

        public double getTotalForPeriod() {
            return totalForPeriod;
        }

        @JsonProperty("type")
        private String type;

        public String getType() {
            return type;
        }
    }
}

/*
 * Maps the ink consumption answer onto private fields that Jackson sets directly through their
 * @JsonProperty names, since no setters exist. The data object holds a map from series key to
 * item, and each item holds its dated events. Unknown keys are skipped at every level.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Map;

/**
 * The LF ink consumption graph: one series per key of dataMap (the total of the selection under
 * "TotalValuesPB") and the average consumption of the period.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InkConsumptionData {

    @JsonProperty("data")
    private Data data;

    public Data getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {

        /**
         * Jackson's default map keeps the keys in JSON order, so series come out in the order the
         * server sent them; an absent key leaves null.
         */
        @JsonProperty("dataMap")
        private Map<String, Item> dataMap;

        public Map<String, Item> getDataMap() {
            return dataMap;
        }

        /**
         * Primitive double, so a missing average reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        @JsonProperty("average")
        private double average;

        public double getAverage() {
            return average;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Item {

        @JsonProperty("eventsList")
        private ArrayList<EventList> eventsList;

        public ArrayList<EventList> getEventsList() {
            return eventsList;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventList {

        @JsonProperty("date")
        private String date;

        public String getDate() {
            return date;
        }

        /**
         * Both numbers are primitives; an event without them reads as 0.0.
         */
        @JsonProperty("percentage")
        private double percentage;

        public double getPercentage() {
            return percentage;
        }

        @JsonProperty("value")
        private double value;

        public double getValue() {
            return value;
        }
    }
}

/*
 * Wraps the availability response as data, then a dataMap of named items, then each item's
 * eventsList of points. Jackson fills the private fields straight from their @JsonProperty names,
 * because the classes expose getters and no setters. Unknown properties are skipped at every
 * level.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Map;

/**
 * The LF availability (up time) graph: one series per key of dataMap (the total of the selection
 * under "TotalValuesPB"), each point with its shares and hours of printing, ready and up time.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailabilityData {

    @JsonProperty("data")
    private Data data;

    public Data getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {

        /**
         * Null when dataMap is absent; callers look items up by key.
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
         * Declared as ArrayList, so Jackson builds that concrete type; null when the item has no
         * eventsList.
         */
        @JsonProperty("eventsList")
        private ArrayList<EventList> eventsList;

        public ArrayList<EventList> getEventsList() {
            return eventsList;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventList {

        /**
         * The point's date as the raw string the backend sends; nothing here parses it.
         */
        @JsonProperty("date")
        private String date;

        public String getDate() {
            return date;
        }

        /**
         * Every numeric value of a point is a primitive double, so an absent value reads as 0.0
         * and cannot be told apart from a real zero.
         */
        @JsonProperty("percentage")
        private double percentage;

        public double getPercentage() {
            return percentage;
        }

        @JsonProperty("printingHours")
        private double printingHours;

        public double getPrintingHours() {
            return printingHours;
        }

        @JsonProperty("readyPercents")
        private double readyPercents;

        public double getReadyPercents() {
            return readyPercents;
        }

        @JsonProperty("printingPercents")
        private double printingPercents;

        public double getPrintingPercents() {
            return printingPercents;
        }

        @JsonProperty("uptimeHours")
        private double uptimeHours;

        public double getUptimeHours() {
            return uptimeHours;
        }

        @JsonProperty("readyHours")
        private double readyHours;

        public double getReadyHours() {
            return readyHours;
        }
    }
}

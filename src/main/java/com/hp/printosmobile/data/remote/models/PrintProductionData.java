/*
 * Maps the production graph answer, data.dataMap, onto nested objects: each map key names a
 * series, and its Item carries an eventsList of points with a date, a value and a trend. The
 * classes have only getters, so Jackson fills the private fields directly through their
 * @JsonProperty annotations. Unknown keys are skipped at every level.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Map;

/**
 * The LF print production graph: one series per key of dataMap (the total of the selection under
 * "TotalValuesPB"), each a list of dated values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrintProductionData {

    @JsonProperty("data")
    private Data data;

    public Data getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {

        @JsonProperty("dataMap")
        private Map<String, Item> dataMap;

        public Map<String, Item> getDataMap() {
            return dataMap;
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
         * value and trend are primitives, so a point whose JSON lacks either one reads as 0.0
         * rather than null. date stays as text and is not parsed here.
         */
        @JsonProperty("value")
        private double value;

        public double getValue() {
            return value;
        }

        @JsonProperty("trend")
        private double trend;

        public double getTrend() {
            return trend;
        }
    }
}

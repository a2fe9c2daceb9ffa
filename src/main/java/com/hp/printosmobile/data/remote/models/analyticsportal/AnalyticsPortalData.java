/*
 * Carries one portal graph as Jackson reads it: categories label the axis and each named series
 * supplies values for it, with unknown JSON properties skipped.
 */
package com.hp.printosmobile.data.remote.models.analyticsportal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A graph of the analytics portal: its categories (the x axis) and its named series of values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnalyticsPortalData {

    @JsonProperty("categories")
    private List<String> categories;

    public List<String> getCategories() {
        return categories;
    }

    @JsonProperty("series")
    private List<Series> series;

    public List<Series> getSeries() {
        return series;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Series {

        @JsonProperty("name")
        private String name;

        public String getName() {
            return name;
        }

        /**
         * Boxed doubles, so a JSON null entry stays null in the list and must be checked before
         * unboxing.
         */
        @JsonProperty("data")
        private List<Double> data;

        public List<Double> getData() {
            return data;
        }
    }
}

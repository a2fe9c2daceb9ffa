/*
 * Reads one KPI's insight answer into private fields that Jackson fills through their
 * @JsonProperty names. The KPI carries a total and a list of reason items, and each item carries a
 * count and a list of action texts. Unknown keys are ignored.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The top reasons of one KPI (jams or failures) over a period: each reason with its count and the
 * corrective actions that help against it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InsightsData {

    @JsonProperty("kpi")
    private String kpi;

    /**
     * Primitive int, so a missing total reads as 0; nothing here checks it against the item
     * counts.
     */
    @JsonProperty("total")
    private int total;

    @JsonProperty("items")
    private List<Item> items;

    public String getKpi() {
        return kpi;
    }

    public int getTotal() {
        return total;
    }

    public List<Item> getItems() {
        return items;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Item {

        @JsonProperty("name")
        private String name;

        @JsonProperty("description")
        private String description;

        @JsonProperty("count")
        private int count;

        /**
         * Stays null when a reason has no correctiveActions key.
         */
        @JsonProperty("correctiveActions")
        private List<String> correctiveActions;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getCount() {
            return count;
        }

        public List<String> getCorrectiveActions() {
            return correctiveActions;
        }
    }
}
